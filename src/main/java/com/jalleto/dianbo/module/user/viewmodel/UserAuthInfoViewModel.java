/*
 * Collects supplementary registration data: a birthday from a date picker, a gender, a live room
 * title, and avatar and cover images. The images are compressed, uploaded, and kept as the
 * returned server paths in headerUrl and coverUrl. Each input change calls setBtnAlpha, which dims
 * or lights the commit button according to canClick. commit validates every field in a fixed order
 * and posts them with the cover ratio. On success it caches the avatar, opens the auth-schedule
 * route with status 0 and pops the current activity.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.FileInfo;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthInfoBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.UserAuthModel;
import com.jalleto.dianbo.module.user.views.DzShowImageDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 补充注册信息
 */
public class UserAuthInfoViewModel extends BaseViewModel<UserActivityAuthInfoBinding> {

    /**
     * Underlines tvTop, binds the user model, and sets the replace buttons according to whether
     * the image views already hold a drawable.
     */
    public UserAuthInfoViewModel(UserActivityAuthInfoBinding binding, UserAuthModel user) {
        super(binding);
        this.user = user;
        getBinding().tvTop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getBinding().tvTop.getPaint().setAntiAlias(true);
        getBinding().setUser(user);
        setImageBottonVisibility();
    }

    /**
     * Server paths of the uploaded avatar and cover; they stay empty until an upload succeeds, and
     * both canClick and commit require them.
     */
    public String headerUrl = "";
    public String coverUrl = "";

    private UserAuthModel user;
    /**
     * Cover ratio sent with commit; it stays 1 unless uploadCover sets it. It is stored before
     * compression starts, so a failed upload still changes it.
     */
    private float raito = 1;

    /**
     * 根据图片是否已加载显示或隐藏替换按钮
     */
    public void setImageBottonVisibility() {
        // A replace button shows only once its image view holds a drawable, so it appears after
        // Glide delivers the uploaded image.
        if (EmptyUtil.isEmpty(getBinding().rivHeader.getDrawable())) {
            getBinding().btnReplaceHeader.setVisibility(View.GONE);
        } else {
            getBinding().btnReplaceHeader.setVisibility(View.VISIBLE);
        }
        if (EmptyUtil.isEmpty(getBinding().rivCover.getDrawable())) {
            getBinding().btnReplaceCover.setVisibility(View.GONE);
        } else {
            getBinding().btnReplaceCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 压缩图片 @param  picPath 头像的本地地址
     */
    public void uploadAvatar(String picPath) {
        File originalFile = new File(picPath);
        TipDialog tipDialog = getTipDialog();
        // Luban reports through the listener, and only its onSuccess starts the upload, so a
        // compression error never reaches the server.
        Luban.with(mContext)
                .load(originalFile)
                .ignoreBy(1024)                                        // 忽略小于 1024的图片的压缩(单位为 kb)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File zipFile) {
                        // The compressed file is sent as a multipart part named "file" with type
                        // image/jpg.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), zipFile);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", zipFile.getName(), requestFile);
                        RxHttpUtils.createApi(UserApiService.class)
                                .uploadAvatar(body)
                                .compose(CommonTransformer.<BaseModel<FileInfo>>switchSchedulers(tipDialog))
                                .subscribe(new AbstractCommonObserver<BaseModel<FileInfo>>(getContext(), tipDialog, "") {
                                    @Override
                                    protected void onSuccess(BaseModel<FileInfo> result) {
                                        if (result.isSuccess()) {
                                            // canClick and commit test this stored path, not the
                                            // loaded drawable.
                                            headerUrl = result.getData().getPath();
                                            Glide.with(mContext)
                                                    .load(headerUrl)
                                                    .into(new SimpleTarget<Drawable>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Drawable resource,
                                                                                    @Nullable Transition<? super Drawable> transition) {
                                                            getBinding().rivHeader.setImageDrawable(resource);
                                                            // Visibility is rechecked here because the new
                                                            // drawable is set on the view only in this callback.
                                                            getBinding().getViewModel().setImageBottonVisibility();
                                                        }
                                                    });
                                            // Runs right after the image load is queued rather
                                            // than inside the Glide callback; this is enough
                                            // because canClick reads headerUrl.
                                            setBtnAlpha();
                                        } else {
                                            showToast(result.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged and toasted, and headerUrl keeps
                        // its previous value.
                        System.out.println("错误信息： " + e.getMessage());
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 将图片压缩后上传
     * 直播封面上传
     *
     * @param picPath 封面的本地地址
     */
    public void uploadCover(String picPath, float raito) {
        this.raito = raito;
        File originalFile = new File(picPath);
        TipDialog tipDialog = getTipDialog();
        // Same pipeline as uploadAvatar, but the result goes to coverUrl and rivCover.
        Luban.with(mContext)
                .load(originalFile)
                .ignoreBy(1024)                                        // 忽略小于 1024的图片的压缩(单位为 kb)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File zipFile) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), zipFile);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", zipFile.getName(), requestFile);
                        RxHttpUtils.createApi(UserApiService.class)
                                .uploadCover(body)
                                .compose(CommonTransformer.<BaseModel<FileInfo>>switchSchedulers(tipDialog))
                                .subscribe(new AbstractCommonObserver<BaseModel<FileInfo>>(getContext(), tipDialog, "") {
                                    @Override
                                    protected void onSuccess(BaseModel<FileInfo> result) {
                                        if (result.isSuccess()) {
                                            coverUrl = result.getData().getPath();
                                            Glide.with(mContext)
                                                    .load(coverUrl)
                                                    .into(new SimpleTarget<Drawable>() {
                                                        @Override
                                                        public void onResourceReady(@NonNull Drawable resource,
                                                                                    @Nullable Transition<? super Drawable> transition) {
                                                            getBinding().rivCover.setImageDrawable(resource);
                                                            getBinding().getViewModel().setImageBottonVisibility();
                                                        }
                                                    });
                                            setBtnAlpha();
                                        } else {
                                            showToast(result.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("错误信息： " + e.getMessage());
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     *是否可以提交
     *
     * @return true为可以提交，false不能提交
     */
    private boolean canClick() {
        // Checks only that fields are present: the birthday text, the title text and both upload
        // paths. Gender and title length are checked only in commit, so a fully opaque button does
        // not mean commit will pass.
        return !EmptyUtil.isEmpty(getBinding().tvBirthday.getText().toString())
                && !EmptyUtil.isEmpty(getBinding().etLivingTitle.getText().toString())
                && !EmptyUtil.isEmpty(headerUrl)
                && !EmptyUtil.isEmpty(coverUrl);
    }

    /**
     * 设置按钮透明度
     */
    public void setBtnAlpha() {
        // Purely visual: commit runs its own validation and is not blocked by a dimmed button.
        if (canClick()) {
            getBinding().btnCommit.setAlpha(1);
        } else {
            getBinding().btnCommit.setAlpha(.5f);
        }
    }

    public void showBirthdayDialog() {
        // Starts at today and moves to the bound user's birthday if it parses as yyyy-MM-dd; an
        // empty or unparsable value leaves today.
        Calendar selectedDate = Calendar.getInstance();
        if (EmptyUtil.isNotEmpty(getBinding().getUser().getBirthday())) {
            Date date = TimeUtils.string2Date(getBinding().getUser().getBirthday(), "yyyy-MM-dd");
            if (date != null) {
                selectedDate.setTime(date);
            }
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written only to tvBirthday, in yyyy-MM-dd form; that text is
                // what commit sends.
                String s = TimeUtils.dateYearMonthDay(date, "yyyy-MM-dd");
                getBinding().tvBirthday.setText(s);
                setBtnAlpha();
            }
        });
        TimePickerView build1 = timePickerBuilder
                .setDate(selectedDate)
                .setRangDate(getStartDate(), Calendar.getInstance())
                .setSubCalSize(15)
                .build();
        build1.show();
    }

    private Calendar getStartDate() {
        // Lower bound of the picker: year 1900, with the month and day fields set to 1 and the
        // time of day left at the current time.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, 1900);
        instance.set(Calendar.MONTH, 1);
        instance.set(Calendar.DATE, 1);
        return instance;
    }

    public void commit() {
        // Checks run in this order, and the first failure toasts and returns, so only one message
        // shows per attempt.
        if (EmptyUtil.isEmpty(getBinding().getUser().getBirthday())) {
            ToastUtils.showToast("请选择生日！");
            return;
        }
        // Gender must be 1 or 2; any other value stored by selectSex stops the commit here.
        if (getBinding().getUser().getGender() != 1 && getBinding().getUser().getGender() != 2) {
            ToastUtils.showToast("请选择性别！");
            return;
        }
        if (EmptyUtil.isEmpty(getBinding().etLivingTitle.getText().toString())) {
            ToastUtils.showToast("请填写直播间标题！");
            return;
        }
        // Example: "abcd" (4 characters) is rejected, while "abcde" (5) and a 16-character title
        // pass; textWatcher already caps input at 16.
        if (getBinding().etLivingTitle.getText().toString().length() < 5 ||
                getBinding().etLivingTitle.getText().toString().length() > 16) {
            ToastUtils.showToast("直播间标题长度必须大于5小于16！");
            return;
        }
        if (EmptyUtil.isEmpty(headerUrl)) {
            ToastUtils.showToast("请上传头像！");
            return;
        }
        if (EmptyUtil.isEmpty(coverUrl)) {
            ToastUtils.showToast("请上传直播间封面图！");
            return;
        }
        // Sends both paths, the title, the gender, the birthday text and raito; no tip dialog is
        // passed for this request.
        RxHttpUtils.createApi(UserApiService.class)
                .authInfoAdd(headerUrl, getBinding().etLivingTitle.getText().toString(), coverUrl, user.getGender(), getBinding().tvBirthday.getText().toString(), raito)
                .compose(CommonTransformer.<BaseModel<Object>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<Object> result) {
                        if (result.isSuccess()) {
                            ToastUtils.showToast("录入成功");
                            // Caches headerUrl as the user's head image before navigating away.
                            UserInfoCache.getInstance().setHeadImageUrl(mContext, headerUrl);
                            ARouter.getInstance()
                                    .build("/user/authSchedule")
                                    .withInt("status", 0)
                                    .navigation();

                            // Pops only when the context is an Activity; otherwise this screen
                            // stays on the stack.
                            if (mContext instanceof Activity) {
                                ActivityStackManager.getInstance().popActivityToStack(((Activity) mContext));
                            }
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Only stores the gender on the model; it is not validated until commit.
     */
    public void selectSex(int gender) {
        user.setGender(gender);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trims on every change, so a typed leading or trailing space is removed at once; for
            // example "my room " becomes "my room". Text over 16 characters is cut to 16 with a
            // toast.
            String editable = s.toString().trim();
            if (editable.length() > 16) {
                ToastUtils.showToast("超出字数限制！");
                editable = editable.substring(0, 16);
            }
            // The watcher removes itself before setText, because setText would fire onTextChanged
            // again and recurse. It is re-added afterwards, and the cursor is moved to the end.
            getBinding().etLivingTitle.removeTextChangedListener(textWatcher);
            getBinding().etLivingTitle.setText(editable);
            getBinding().etLivingTitle.setSelection(editable.length());
            getBinding().etLivingTitle.addTextChangedListener(textWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after the outer edit, so the button state reflects the final text.
            setBtnAlpha();
        }
    };

    public void showDialog() {
        // The transparent window background and match-parent width and height let the dialog's own
        // layout fill the screen; the attributes are applied before show.
        DzShowImageDialog dialog = new DzShowImageDialog(mContext);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
