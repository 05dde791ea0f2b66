/*
 * Drives the salesman personal-info screen: it loads the profile from the server, fills the bound
 * layout, gathers the user's edits and submits them. The fields avatar, cover_pic, birthday,
 * marketingTitle and nickName hold pending edits. Image uploads, the birthday picker and the title
 * watcher fill them, and salesmanInfoEditAfter reads them into paramas and then resets them. Edits
 * that touch the avatar, cover or title go through a confirmation dialog before salesmanInfoEdit
 * sends them. A successful save reloads the profile through getSalesmanInfo, which renders it
 * again with setViewData. Image upload copies the chosen pictures into a cache folder with Luban,
 * posts the first one as multipart, and then deletes that folder.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.flowlayout.TagAdapter;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalInfoBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.ImpressTagModel;
import com.jalleto.dianbo.module.user.model.PersonInfoModel;
import com.jalleto.dianbo.module.user.model.RefreshUserEvent;
import com.jalleto.dianbo.module.user.model.UserUploadImgModel;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * View model for UserActivityPersonalInfoBinding; views are reached through getBinding(), and
 * mContext and getContext() come from BaseViewModel.
 */
public class PersonalInfoViewModel extends BaseViewModel<UserActivityPersonalInfoBinding> {
    public PersonalInfoViewModel(UserActivityPersonalInfoBinding mBinding) {
        super(mBinding);
    }

    public static final int REQUESTCODE = 1;
    /**
     * Pending edits. An empty or null value means unchanged, and that key is left out of the
     * request. salesmanInfoEditAfter resets avatar, cover_pic, birthday and nickName to "" once it
     * has built the map.
     */
    public String avatar, cover_pic, birthday, marketingTitle, nickName;
    /**
     * Reused for every submission and cleared at the start of salesmanInfoEditAfter. The same
     * object goes to the dialog and the request, and the success callback reads nickname back from
     * it.
     */
    Map<String, String> paramas = new HashMap<>();
    TimePickerView birthdayTime;
    /**
     * Cover aspect ratio, sent with every edit as cover_ratio. It starts at 1.0 and is replaced on
     * each uploadeadPortrait call.
     */
    private float raito = 1.0f;

    /**
     * Fetches the profile. On success the model is stored in the binding, where textWatcher
     * compares against its title, and then rendered. On failure the server message is shown as a
     * toast.
     */
    public void getSalesmanInfo() {
        RxHttpUtils.createApi(UserApiService.class)
                .getSalesmanInfo()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<PersonInfoModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<PersonInfoModel> mBaseModel) {
                        if (mBaseModel.isSuccess()) {
                            getBinding().setPersonInfoModel(mBaseModel.getData());
                            setViewData(mBaseModel.getData());
                        } else {
                            ToastUtils.showToast(mBaseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Validates the form and builds the edit map. The nickname is read from its TextView on every
     * call. The title must be non-empty and 5 to 16 characters inclusive, checked after the other
     * keys are added.
     */
    public void salesmanInfoEditAfter() {
        nickName = getBinding().userNicknameTv.getText().toString();
        // Clearing drops keys left from an earlier submission, such as a birthday that is no
        // longer pending.
        paramas.clear();
        if (!TextUtils.isEmpty(avatar)) {
            paramas.put("avatar", avatar);
        }
        if (EmptyUtil.isEmpty(getBinding().userMarketingTitleEt.getText().toString())) {
            ToastUtils.showToast("请填写直播间标题！");
            return;
        }
        // Worked example: a 4-character title fails and shows the length toast, while a
        // 5-character or 16-character title passes.
        if (getBinding().userMarketingTitleEt.getText().toString().length() >= 5 && getBinding().userMarketingTitleEt.getText().toString().length() <= 16) {
            // The title is sent only when marketingTitle is non-empty. The watcher leaves it empty
            // when the text equals the loaded title, so an unchanged title neither goes out nor
            // triggers review.
            if (!TextUtils.isEmpty(marketingTitle)) {
                paramas.put("live_streaming_title", getBinding().userMarketingTitleEt.getText().toString());
            }
            if (!TextUtils.isEmpty(cover_pic)) {
                paramas.put("cover_pic", cover_pic);
            }
            if (!TextUtils.isEmpty(birthday)) {
                paramas.put("birthday", birthday);
            }
            if (!TextUtils.isEmpty(nickName)) {
                paramas.put("nickname", nickName);
            }

            // Always added, so the map is never empty. A raito of 1.0 becomes the string "1.0".
            paramas.put("cover_ratio", "" + raito);
            // Reset before the dialog appears, so cancelling the dialog discards these pending
            // values. A later save does not resend the same upload.
            avatar = "";
            cover_pic = "";
            birthday = "";
            nickName = "";
            //修改头像、封面或直播间标题需平台审核
            if (paramas.containsKey("avatar") || paramas.containsKey("cover_pic") || paramas.containsKey("live_streaming_title")) {
                showEditRequiredFieldsDialog(paramas);
            } else {
                salesmanInfoEdit(paramas);
            }

        } else {
            ToastUtils.showToast("直播间标题长度必须大于5小于16！");
        }

    }


    /**
     * Posts the map. On success it shows a toast and posts RefreshUserEvent for other EventBus
     * subscribers. It then passes the nickname to IMUtils and UserInfoCache and reloads the
     * profile.
     */
    public void salesmanInfoEdit(Map<String, String> paramas) {
        RxHttpUtils.createApi(UserApiService.class)
                .salesmanInfoEdit(paramas)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel mBaseModel) {
                        if (mBaseModel.isSuccess()) {
                            showToast("成功提交审核");
                            EventBus.getDefault().post(new RefreshUserEvent());
                            IMUtils.updateUserNickName(paramas.get("nickname"));
                            UserInfoCache.getInstance().setNickName(mContext, paramas.get("nickname"));
                            //修改头像、封面或直播间标题需平台审核
                            if (paramas.containsKey("avatar") || paramas.containsKey("cover_pic") || paramas.containsKey("live_streaming_title")) {
                                // INVISIBLE keeps the button's layout space. The reload that
                                // follows runs setViewData, which sets this visibility again from
                                // the server's check info.
                                getBinding().userSaveTv.setVisibility(View.INVISIBLE);
                            } else {
                                getBinding().userSaveTv.setVisibility(View.VISIBLE);
                            }
                            getSalesmanInfo();
                        } else {
                            ToastUtils.showToast(mBaseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Renders a profile. A null model returns before any view is touched. The title field is set
     * once here and then overwritten by whichever check-info branch runs.
     */
    public void setViewData(PersonInfoModel personInfoModel) {
        if (personInfoModel == null) {
            return;
        }
        if (!EmptyUtil.isEmpty(personInfoModel.getBirthday())) {
            // The server gives yyyy-MM-dd and the screen shows the Chinese form, so "1990-05-03"
            // becomes "1990年05月03日". showBirthdayDialog parses this displayed form back.
            Date date = TimeUtils.string2Date(personInfoModel.getBirthday(), "yyyy-MM-dd");//转为日期
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
            String dd = sdf2.format(date); //转为字符串
            getBinding().userBirthdayTv.setText(dd);
        }
        if (TextUtils.isEmpty(personInfoModel.getDescription())) {
            getBinding().userPersonalityLabelTv.setText("描述一下自己的特色");
        } else {
            getBinding().userPersonalityLabelTv.setText(personInfoModel.getDescription());
        }
        // Inflates one TextView per impression tag. attachToRoot is false so that FlowLayout adds
        // the view itself.
        getBinding().userTag.setAdapter(new TagAdapter<ImpressTagModel>(personInfoModel.getImpressionTag()) {
            @Override
            public View getView(FlowLayout parent, int position, ImpressTagModel tagDTO) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.user_presonal_info_tag_item,
                        getBinding().userTag, false);
                tv.setText(EmptyUtil.emptyDefault(tagDTO.getTagName()));
                return tv;
            }
        });
        // Only 1 and 2 are mapped; any other value leaves the text as it was.
        if (personInfoModel.getGender() == 1) {
            getBinding().userSexTv.setText("男");
        } else if (personInfoModel.getGender() == 2) {
            getBinding().userSexTv.setText("女");
        }
        getBinding().userMarketingTitleEt.setText(EmptyUtil.emptyDefault(personInfoModel.getLiveStreamingTitle()));
        // There are three video states. A video under review shows the audit badge and no change
        // option. Otherwise an existing live video shows the change option, and with no video at
        // all the empty layout is shown.
        if (personInfoModel.getVideoCheckInfo() != null && !EmptyUtil.isEmpty(personInfoModel.getVideoCheckInfo().getVideoUrl())) {

            getBinding().rlVideoNoUp.setVisibility(View.GONE);
            getBinding().rlVideoHasUp.setVisibility(View.VISIBLE);
            getBinding().imgFirstVideoC.setVisibility(View.VISIBLE);
            getBinding().userAuditVideo.setVisibility(View.VISIBLE);
            getBinding().userExchangeVideo.setVisibility(View.GONE);
            BindingConfig.loadImage(getBinding().imgFirstVideoC, personInfoModel.getVideoCheckInfo().getVideoUrl(), R.drawable.user_default_light_round, DensityUtil.dp2px(6f), 0, 0, 0);

        } else {
            if (EmptyUtil.isEmpty(personInfoModel.getVideoUrl())) {
                getBinding().rlVideoHasUp.setVisibility(View.GONE);
                getBinding().rlVideoNoUp.setVisibility(View.VISIBLE);
            } else {
                getBinding().rlVideoNoUp.setVisibility(View.GONE);
                getBinding().rlVideoHasUp.setVisibility(View.VISIBLE);
                getBinding().userExchangeVideo.setVisibility(View.VISIBLE);
                BindingConfig.loadImage(getBinding().imgFirstVideoC, personInfoModel.getVideoUrl(), R.drawable.user_default_light_round, DensityUtil.dp2px(6f), 0, 0, 0);

            }
        }
        // No pending review: the live avatar, cover and title are shown, both change buttons are
        // enabled and save is visible.
        if (personInfoModel.getCheckInfo() == null || personInfoModel.getCheckInfo().size() == 0) {
            BindingConfig.loadImage(getBinding().userIcon, personInfoModel.avatar, R.mipmap.user_default_avatar, true);
            getBinding().userAuditIcon.setVisibility(View.GONE);
            getBinding().userExchangeIcon.setVisibility(View.VISIBLE);
            BindingConfig.loadImage(getBinding().userMarketingIconIv, EmptyUtil.emptyDefault(personInfoModel.coverPic),R.drawable.user_default_light_round, DensityUtil.dp2px(6f), 0, 0, 0);

            getBinding().userAuditMarketing.setVisibility(View.GONE);
            getBinding().userExchangeMarketing.setVisibility(View.VISIBLE);
            getBinding().userMarketingTitleEt.setText(EmptyUtil.emptyDefault(personInfoModel.liveStreamingTitle));
            getBinding().userSaveTv.setVisibility(View.VISIBLE);
        } else {
            // Only the first pending entry is read. Each field falls back to the live value when
            // its pending value is empty, and a pending avatar of "0" also counts as empty.
            PersonInfoModel.CheckInfoBean checkInfoBean = personInfoModel.getCheckInfo().get(0);
            if (checkInfoBean == null || TextUtils.isEmpty(checkInfoBean.avatar) || "0".equals(checkInfoBean.avatar)) {
                BindingConfig.loadImage(getBinding().userIcon, EmptyUtil.emptyDefault(personInfoModel.avatar), R.mipmap.user_default_avatar, true);
            } else {
                BindingConfig.loadImage(getBinding().userIcon, EmptyUtil.emptyDefault(checkInfoBean.avatar), R.mipmap.user_default_avatar, true);
            }
            getBinding().userAuditIcon.setVisibility(View.VISIBLE);
            getBinding().userExchangeIcon.setVisibility(View.GONE);
            if (checkInfoBean == null || TextUtils.isEmpty(checkInfoBean.coverPic)) {
                BindingConfig.loadImage(getBinding().userMarketingIconIv, EmptyUtil.emptyDefault(personInfoModel.coverPic),R.drawable.user_default_light_round, DensityUtil.dp2px(6f), 0, 0, 0);
            } else {
                BindingConfig.loadImage(getBinding().userMarketingIconIv, EmptyUtil.emptyDefault(checkInfoBean.coverPic),R.drawable.user_default_light_round, DensityUtil.dp2px(6f), 0, 0, 0);
            }
            getBinding().userAuditMarketing.setVisibility(View.VISIBLE);
            getBinding().userExchangeMarketing.setVisibility(View.GONE);
            //审核中
            if (checkInfoBean == null || TextUtils.isEmpty(checkInfoBean.getLiveStreamingTitle())) {
                getBinding().userMarketingTitleEt.setText(EmptyUtil.emptyDefault(personInfoModel.liveStreamingTitle));
            } else {
                getBinding().userMarketingTitleEt.setText(EmptyUtil.emptyDefault(checkInfoBean.getLiveStreamingTitle()));
            }
            // While a review is pending, the audit badges replace the change buttons and save is
            // hidden.
            getBinding().userEditTitile.setVisibility(View.VISIBLE);
            getBinding().userSaveTv.setVisibility(View.INVISIBLE);


        }
    }

    /**
     * 普通图片上传
     *
     * @param mList     选中的图片
     * @param judgement 触发上传的控件 id
     * @param raito     比例
     */
    public void uploadeadPortrait(ArrayList<CharSequence> mList, final int judgement, float raito) {
        // Stored here and sent as cover_ratio on the next edit submission, whichever view
        // triggered the upload.
        this.raito = raito;
        // Observable.just runs getSelectImages right away on the caller's thread. Compression and
        // upload run on io threads, and the result comes back on the main thread.
        Observable.just(getSelectImages(mList))
                .observeOn(Schedulers.io())
                .map(list -> {
                    try {
                        // Writes copies into the getPath folder. Luban's ignoreBy is in kilobytes,
                        // so files under about 2 MB are left uncompressed.
                        return Luban.with(getContext())
                                .setTargetDir(getPath())
                                .ignoreBy(2 * 1024)
                                .load(list)
                                .get();
                    } catch (IOException e) {
                    }
                    return null;
                })
                .observeOn(Schedulers.io())
                .flatMap(list -> {

                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), list.get(0));
                    Log.e("uploadeadPortrait==",list.get(0).getAbsolutePath());
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", list.get(0).getName(), requestBody);
                    // The cover view id selects the cover endpoint, and every other id selects the
                    // avatar endpoint. onSuccess records a path only for the avatar and cover ids.
                    if (judgement == R.id.user_marketing_icon_iv) {
                        return RxHttpUtils.createApi(UserApiService.class).uploadCoverPic(body);
                    }else {
                        return RxHttpUtils.createApi(UserApiService.class).uploadAvatarData(body);
                    }
                }).doOnNext(it -> Schedulers.io().createWorker().schedule(() -> deleteFileOrDirectory(new File(getPath()))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractCommonObserver<BaseModel<UserUploadImgModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<UserUploadImgModel> model) {
                        // The returned server path is kept in avatar or cover_pic and previewed at
                        // once. It is sent only when the user saves.
                        if (model.isSuccess()) {
                            if (judgement == R.id.user_icon_rl) {
                                avatar = model.getData().path;
                                BindingConfig.loadImage(getBinding().userIcon, model.getData().path, R.mipmap.user_default_avatar, true);
                            } else if (judgement == R.id.user_marketing_icon_iv) {
                                cover_pic = model.getData().path;
                                BindingConfig.loadImage(getBinding().userMarketingIconIv, model.getData().path,R.drawable.user_default_light_round, DensityUtil.dp2px(6f), 0, 0, 0);
                            }
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });

    }

    private List<String> getSelectImages(List<CharSequence> uriList) {
        List<String> list = new ArrayList<>();
        for (CharSequence item : uriList) {
            String fileUriString = item.toString();

            if (fileUriString.startsWith("file:///")) {
                list.add(fileUriString.substring(7));
            } else if (fileUriString.startsWith(ConstantUtil.AUTHORITY_TYPE)) {
                try {
                    list.add(Objects.requireNonNull(getContext().getExternalCacheDir())
                            .getAbsolutePath() + fileUriString.substring(fileUriString.lastIndexOf("/")));
                } catch (Exception ignore) {
                }
            } else {
                list.add(item.toString());
            }
        }

        return list;
    }


    /**
     * Builds the images folder under the external cache dir. mkdirs creates it when missing, and
     * the same path is returned whether or not mkdirs succeeds.
     */
    private String getPath() {
        String path = getContext().getExternalCacheDir() + "/images";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Deletes depth-first so each directory is already empty when delete runs, because File.delete
     * does not remove a non-empty directory.
     */
    public static void deleteFileOrDirectory(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                deleteFileOrDirectory(f);
            }
            file.delete();//如要保留文件夹，只删除文件，请注释这行
        } else if (file.isFile()) {
            file.delete();
        }
    }


    /**
     * Opens the birthday picker, preset to the displayed birthday. It falls back to now when the
     * text is empty or does not parse in the Chinese format.
     */
    public void showBirthdayDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (EmptyUtil.isNotEmpty(getBinding().userBirthdayTv.getText().toString())) {
            Date oldTime = TimeUtils.string2Date(getBinding().userBirthdayTv.getText().toString(), "yyyy年MM月dd日");
            if (oldTime != null) {
                selectedDate.setTime(oldTime);
            }
        }
        Calendar endDate = Calendar.getInstance();
        int month = endDate.get(Calendar.MONTH) + 1;
        int year = endDate.get(Calendar.YEAR);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        endDate.set(Calendar.YEAR, year - 16);
        endDate.set(Calendar.DAY_OF_MONTH, day);
        endDate.set(Calendar.MONTH, month - 1);
        // The picker range runs from getStartDate() to now. A pick of 3 May 1990 shows
        // "1990年05月03日" and stores "1990-05-03" in birthday for the next save.
        birthdayTime = new TimePickerBuilder(getContext(), (date, v) -> {
            String dd = TimeUtils.dateYearMonthDay(date, "yyyy年MM月dd日");
            getBinding().userBirthdayTv.setText(dd);
            getBinding().getViewModel().birthday = TimeUtils.dateYearMonthDay(date, "yyyy-MM-dd");
        }).setDate(selectedDate)
                .setRangDate(getStartDate(), Calendar.getInstance())
                .setSubCalSize(15)
                .build();
        birthdayTime.show();//弹出时间选择器


    }

    /**
     * Calendar months are zero-based, so set(1900, 1, 1) gives 1 February 1900, with the time of
     * day kept from now.
     */
    private Calendar getStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1900, 1, 1);
        return calendar;
    }

    /**
     * Keeps the title field at no more than 16 trimmed characters and records in marketingTitle
     * whether it differs from the loaded title.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trims on every change and truncates to 16 characters. A 20-character paste shows the
            // toast and keeps the first 16, and a leading space typed in is removed at once.
            String editable = s.toString().trim();
            if (editable.length() > 16) {
                ToastUtils.showToast("超出字数限制！");
                editable = editable.substring(0, 16);
            }
            // Detaching before setText stops the rewrite from calling onTextChanged again
            // recursively. Moving the cursor to the end keeps typing at the end of the new text.
            getBinding().userMarketingTitleEt.removeTextChangedListener(this);
            getBinding().userMarketingTitleEt.setText(editable);
            getBinding().userMarketingTitleEt.setSelection(editable.length());
            getBinding().userMarketingTitleEt.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Matching the loaded title leaves marketingTitle empty, so salesmanInfoEditAfter
            // omits live_streaming_title and no review is triggered.
            if (getBinding().getPersonInfoModel() != null && s.toString().equals(getBinding().getPersonInfoModel().liveStreamingTitle)) {
                marketingTitle = "";
            } else {
                marketingTitle = s.toString();
            }
        }
    };


    /**
     * Confirmation before review-bound edits. A tap outside does not close it, cancel does
     * nothing, and confirm sends the already-built map.
     */
    private void showEditRequiredFieldsDialog(Map<String, String> paramas) {
        CommonPopDialog.create()
                .setBodyMessage(getContext().getString(R.string.user_required_fields_content))
                .setTitleTextSize(17)
                .setTitleColor(getColor(R.color.user_dialog_title_color))
                .setTitle("需要平台审核")
                .titleIsBoldStyle(true)
                .setCancelOutsideEnable(false)
                .setSureContent(getContext().getString(R.string.user_dialog_sure))
                .setSureContentColor(getColor(R.color.red_bg))
                .setCancelContentColor(getColor(R.color.user_dialog_cancle_color))
                .setCancelContent(getContext().getString(R.string.user_termination_cancle))
                .setCancelButtonListener(v -> {
                })
                .setSureButtonListener(v -> salesmanInfoEdit(paramas))
                .show(getFragmentManager());
    }

    /**
     * Bottom sheet with a select-video entry. Tapping it starts the permission request and closes
     * the sheet.
     */
    public void showBottomSheetDialog(Context context, String goodsId, int videoFrom, int videoType, int videoMinTime, int videoMaxTime) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.user_BottomSheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.user_bottom_sheet_dialog, null);
        bottomSheetDialog.setContentView(view);
        view.findViewById(R.id.tv_select_video).setOnClickListener(v -> {
            requestLocationPermission(context, goodsId, videoFrom, videoType, videoMinTime, videoMaxTime);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Asks for external storage read and write. On grant it opens the video picker route with
     * fixed extras: empty goods id, from 0, type 2, and 10 to 120 as the min and max time. No
     * onDenied handler is registered.
     */
    public void requestLocationPermission(Context context, String goodsId, int videoFrom, int videoType, int videoMinTime, int videoMaxTime) {
        AndPermission.with(getContext())
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE").onGranted(permissions -> {
            ARouter.getInstance().build("/goods/video/picker")
                    .withString(Constants.Goods.GOODS_ID, "")
                    .withInt(Constants.Goods.VIDEO_FROM, 0)
                    .withInt(Constants.Goods.VIDEO_TYPE, 2)
                    .withInt(Constants.Goods.VIDEO_MIN_TIME, 10)
                    .withInt(Constants.Goods.VIDEO_MAX_TIME, 120)
                    .navigation();
        })
                .start();
    }
}
