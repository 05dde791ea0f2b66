/*
 * Drives a two-sided ID card verification screen and its final real-name submission. uploadIdCard
 * compresses a picked photo, uploads it, keeps the returned file id in cardImageId or
 * cardImageId2, and then calls authIdCard. authIdCard asks the server to recognise that side,
 * fills the name, card number, birth, sex and expiry fields, shows the photo and deletes the local
 * file. setBtnAlpha dims the commit button until both ids and both text fields are present.
 * toUserInfo checks the same inputs again, sends everything with the stored birth and
 * expiration_time, and on success routes to the auth info screen.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.FileInfo;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.FileUtils;
import com.jalleto.dianbo.module.common.utils.TimeUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.AuthIdCardModel;
import com.jalleto.dianbo.module.user.utils.ValidationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 身份证实名认证
 */
public class UserAuthViewModel extends BaseViewModel<UserActivityAuthBinding> {

    /**
     * Server file ids of the front and back photos; -1 means that side has not been uploaded yet,
     * and canClick and toUserInfo both treat any negative value as missing.
     */
    public int cardImageId = -1;
    public int cardImageId2 = -1;
    /**
     * Set only by a recognised front side, already reformatted to the "yyyy-MM-dd" pattern; it
     * stays empty until then and is sent and routed as is.
     */
    private String birth = "";
    /**
     * 有效期
     */
    private String expiration_time = "";
    /**
     * 0 until a front side is recognised, then 1 or 2; it is only passed on when navigating after
     * a successful submit.
     */
    private int sex = 0;

    public UserAuthViewModel(UserActivityAuthBinding authBinding) {
        super(authBinding);
    }

    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);
    }

    /**
     * Recomputes the commit button's look after every edit; the first two callbacks have nothing
     * to do.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnAlpha();
        }
    };

    /**
     * True only when both text fields are non-empty and both photo ids are non-negative, the same
     * inputs toUserInfo requires before it checks the card number format.
     */
    private boolean canClick(){
        return !EmptyUtil.isEmpty(getBinding().etCard.getText().toString()) &&
                !EmptyUtil.isEmpty(getBinding().etRealName.getText().toString())&&
                cardImageId >= 0 && cardImageId2 >= 0;
    }

    /**
     * Changes only the alpha, not clickability, so a dimmed button can still be pressed and
     * toUserInfo does the blocking with a toast.
     */
    public void setBtnAlpha() {
        if(canClick()){
            getBinding().btnCommit.setAlpha(1f);
        }else{
            getBinding().btnCommit.setAlpha(0.3f);
        }
    }

    /**
     * url is the local path of the picked photo and type must be Constants.User.CARD_FRONT or
     * CARD_BACK; any other type uploads the file but stores no id. The same TipDialog is handed to
     * the scheduler transformer and to the observer of the upload.
     */
    public void uploadIdCard(final String url, int type) {
        File file = new File(url);
        TipDialog dialog = getTipDialog();
        // Luban's ignoreBy is in kilobytes, so photos under about 1024 KB are passed through
        // without compression; onSuccess then receives a file that may differ from url.
        Luban.with(mContext)
                .load(file)                     //传入要压缩的图片
                .ignoreBy(1024)                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        // The upload sends the compressed file under form field "file" with its
                        // own file name, while url is kept for recognition, preview and deletion.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                        RxHttpUtils
                                .createApi(UserApiService.class)
                                .uploadIdCard(filePart)
                                .compose(CommonTransformer.switchSchedulers(dialog))
                                .subscribe(new AbstractCommonObserver<BaseModel<FileInfo>>(getContext(), dialog, "") {
                                    @Override
                                    protected void onSuccess(BaseModel<FileInfo> o) {
                                        // A failed upload leaves the stored id unchanged, so a
                                        // previously accepted photo of the same side still counts.
                                        if (!o.isSuccess()){
                                            showToast(o.getMessage());
                                            return;
                                        }
                                        FileInfo fileInfo = o.getData();
                                        // The id is stored before recognition runs, so the side
                                        // counts as uploaded even if recognition later fails.
                                        if (type == Constants.User.CARD_FRONT) {
                                            cardImageId = fileInfo.getId();
                                        }else if (type == Constants.User.CARD_BACK) {
                                            cardImageId2 = fileInfo.getId();
                                        }
                                        //有两个图片上传成功之后则可以提交
                                        setBtnAlpha();
                                        authIdCard(type, url);
                                    }
                                });
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A compression failure stops the flow: nothing is uploaded, no id changes
                        // and the original file is not deleted.
                        System.out.println("错误信息： "+e.getMessage());
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Looks up the id stored for type and sends it with "FRONT" or "BACK"; for an unknown type the
     * request goes out with -1 and an empty side. imagePath is the uncompressed picked photo,
     * which is decoded for the preview and then deleted.
     */
    private void authIdCard(int type, String imagePath) {
        int imageId = -1;
        String side = "";
        if (type == Constants.User.CARD_FRONT) {
            imageId = cardImageId;
            side = "FRONT";
        }else if (type == Constants.User.CARD_BACK) {
            imageId = cardImageId2;
            side = "BACK";
        }
        // No dialog is passed here, unlike the upload and submit calls.
        RxHttpUtils
                .createApi(UserApiService.class)
                .authIdCard(imageId, side)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<AuthIdCardModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<AuthIdCardModel> model) {
                        // Both outcomes fall through to the file deletion at the end of onSuccess,
                        // so the local photo is removed whether recognition passed or not.
                        if (model.isSuccess()) {
                            //圆角
                            RoundedCorners roundedCorners= new RoundedCorners(DensityUtil.dp2px(8));
                            //通过RequestOptions扩展功能
                            RequestOptions options = new RequestOptions().fitCenter();
                            // The fitCenter options above are built but never used; the card is
                            // fitted here instead, so it shows whole within the override size.
                            MultiTransformation multi = new MultiTransformation<Bitmap>(new FitCenter(), roundedCorners);
                            // Sizing to ivCard's current width and height is applied to both
                            // sides, including the back image shown in ivCard2.
                            RequestOptions requestOptions= RequestOptions.bitmapTransform(multi)
                                    .override(getBinding().ivCard.getWidth(),getBinding().ivCard.getHeight());
                            if(type == Constants.User.CARD_FRONT){
                                //成功配置
                                getBinding().tvErrorCard.setVisibility(View.INVISIBLE);
                                // Writing the recognised name and number into the fields replaces
                                // whatever the user typed.
                                getBinding().etRealName.setText(model.getData().getRealName());
                                getBinding().etCard.setText(model.getData().getIdCard());
                                // Birth arrives as "yyyy/MM/dd" and is stored as "yyyy-MM-dd"; for
                                // example a value in the first pattern with slashes is kept with
                                // the slashes turned into hyphens.
                                Date date = TimeUtils.string2Date(model.getData().getBirth(),"yyyy/MM/dd");
                                birth = TimeUtils.dateYearMonthDay(date,"yyyy-MM-dd");
                                // 1 only when the returned sex equals the literal compared here, 2
                                // for any other value.
                                sex = model.getData().getSex().equals("男")?1:2;
                                // Caches are skipped because the same local path can hold a
                                // different photo on the next pick; it is decoded here, before the
                                // file is deleted below.
                                Glide.with(mContext).load(BitmapFactory.decodeFile(imagePath)).apply(requestOptions)
                                        .skipMemoryCache(true)//不使用内存缓存
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                //回调的方法，传入的Drawable 是图片显示的对象
                                                getBinding().ivCard.setImageDrawable(resource);
                                            }
                                        });
                                // The name and number rows are revealed only after a successful
                                // front recognition.
                                getBinding().llName.setVisibility(View.VISIBLE);
                                getBinding().llCardNum.setVisibility(View.VISIBLE);
                            }
                            if(type == Constants.User.CARD_BACK){
                                //成功配置
                                getBinding().tvErrorCard2.setVisibility(View.INVISIBLE);

                                // The validity string is taken after its first hyphen and parsed
                                // as "yyyy.MM.dd", then stored as "yyyy-MM-dd"; for a value shaped
                                // "yyyy.MM.dd-yyyy.MM.dd" only the second, end date survives.
                                StringBuffer stringBuffer = new StringBuffer(model.getData().getValidDate());
                                Date date = TimeUtils.string2Date(stringBuffer.substring(stringBuffer.indexOf("-") + 1),"yyyy.MM.dd");

                                expiration_time = TimeUtils.dateYearMonthDay(date,"yyyy-MM-dd");
                                Glide.with(mContext).load(BitmapFactory.decodeFile(imagePath)).apply(requestOptions)
                                        .skipMemoryCache(true)//不使用内存缓存
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                //回调的方法，传入的Drawable 是图片显示的对象
                                                getBinding().ivCard2.setImageDrawable(resource);
                                            }
                                        });
                            }
                        } else {
                            // On failure the fields and previews are left as they were and only
                            // that side's error label is shown.
                            showToast("识别身份证失败：" + model.getMessage());
                            //错误配置
                            if(type == Constants.User.CARD_FRONT){
                                getBinding().tvErrorCard.setVisibility(View.VISIBLE);
                            }
                            if(type == Constants.User.CARD_BACK){
                                getBinding().tvErrorCard2.setVisibility(View.VISIBLE);
                            }

                        }
                        // Runs after the Glide requests are started; the bitmap has already been
                        // decoded from this path, so the preview does not depend on the file still
                        // existing.
                        FileUtils.deleteFile(new File(imagePath));
                    }
                });
    }

    /**
     * Checks are ordered name, card number present, card number valid, front id, back id, and the
     * first failure shows its toast and returns before any request.
     */
    public void toUserInfo() {
        if (EmptyUtil.isEmpty(getBinding().etRealName.getText().toString())){
            ToastUtils.showToast("真实姓名不能为空！");
            return;
        }
        if (EmptyUtil.isEmpty(getBinding().etCard.getText().toString())){
            ToastUtils.showToast("身份证号不能为空！");
            return;
        }
        if (!ValidationUtils.validate_effective(getBinding().etCard.getText().toString())){
            ToastUtils.showToast("身份证号错误！");
            return;
        }
        // An id exists only after a successful upload, so a side whose upload failed blocks
        // submission even if its preview is showing.
        if (cardImageId < 0){
            ToastUtils.showToast("身份证正面图不能为空！");
            return;
        }
        if (cardImageId2 < 0){
            ToastUtils.showToast("身份证背面图不能为空！");
            return;
        }
        // Blocks repeated taps while the request is pending; both onSuccess and onError make the
        // button clickable again.
        getBinding().btnCommit.setClickable(false);

        TipDialog dialog = getTipDialog();
        RxHttpUtils
                .createApi(UserApiService.class)
                .realNameAuth(cardImageId,cardImageId2, getBinding().etCard.getText().toString(), getBinding().etRealName.getText().toString(), expiration_time,birth)
                .compose(CommonTransformer.switchSchedulers(dialog))
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext, dialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<Object> info) {
                        // Re-enabled before the result is examined, so a rejected submit can be
                        // retried at once.
                        getBinding().btnCommit.setClickable(true);
                        if(info.isSuccess()) {
                            ARouter.getInstance().build("/user/authInfo")
                                    .withString("birth",birth)
                                    .withInt("sex",sex)
                                    .navigation();
                            // Only an Activity context can be removed from the stack after
                            // routing; otherwise the current screen stays.
                            if (mContext instanceof Activity){
                                ActivityStackManager.getInstance().popActivityToStack((Activity) mContext);
                            }
                        }else{
                            //身份证已过期
                            if (info.getCode() == -2){
                                // Code -2 shows a dialog with only a cancel button that cannot be
                                // dismissed by tapping outside; every other failure code just
                                // shows the server message.
                                CommonPopDialog.create().setBodyMessage("您的身份证信息已过期，请上传新的身份证信息，否则将无法正常营业")
                                        .setTitleTextSize(17f)
                                        .setTitleColor(mContext.getResources().getColor(R.color.user_dialog_title_color))
                                        .setTitle("身份证过期提醒")
                                        .hideSureButton()
                                        .setCancelOutsideEnable(false)
                                        .setCancelContentColor(mContext.getResources().getColor(R.color.user_dialog_cancle_color))
                                        .setSureContentColor(mContext.getResources().getColor(R.color.user_dialog_sure_color))
                                        .setCancelContent(R.string.user_home_dialog_cancle_text)
                                        .show(getFragmentManager());
                            }else{
                                ToastUtils.showToast(info.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Calls the base error handling first, then restores the button.
                        getBinding().btnCommit.setClickable(true);
                    }
                });
    }
}
