/*
 * Shows and edits a salesman's profile. initView registers for EventBus events and asks the view
 * model to load the profile into the bound person info model. Clicks on the profile rows open the
 * nickname, impression-tag and signature editors for a result, the birthday dialog, an image
 * picker or a video preview. onActivityResult writes each editor's returned value into both the
 * visible view and the bound model. There are two image paths: the portrait row uses
 * PictureSelectProxyActivity and uploads at ratio 1, while the marketing icon goes through
 * TakePhoto capture or gallery, then a UCrop crop, then an upload with the crop's ratio. TakePhoto
 * is created lazily and must be forwarded onCreate, onSaveInstanceState, onActivityResult and
 * permission results.
 */
package com.jalleto.dianbo.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.FileUtils;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.flowlayout.FlowLayout;
import com.jalleto.dianbo.module.common.views.flowlayout.TagAdapter;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalInfoBinding;
import com.jalleto.dianbo.module.user.model.ImpressTagModel;
import com.jalleto.dianbo.module.user.viewmodel.PersonalInfoViewModel;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.pick.pickimage.TakePictureVH;
import com.pick.pickimage.album.activity.PictureSelectProxyActivity;
import com.pick.pickimage.dialogView.DialogPlus;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseBindingActivity<UserActivityPersonalInfoBinding> implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Set by takeSuccess from the captured or picked file, then read by startUCrop as the crop
     * source.
     */
    private Uri originUri;
    /**
     * The crop output always uses the same file name in the cache directory, so each crop replaces
     * the previous file.
     */
    private Uri mDestinationUri;
    private TakePhoto takePhoto;
    /**
     * Stored by invoke when TakePhoto's permission check answers WAIT. It is handed back to
     * PermissionManager in onRequestPermissionsResult so the library can complete the pending
     * call.
     */
    private InvokeParam invokeParam;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto creates the instance here, before super.onCreate, so TakePhoto exists and
        // has seen the saved state before the rest of the activity is set up.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_bg_black));
        // Needed for refreshlist to receive events; the matching unregister is in onDestroy.
        EventBusUtils.register(this);
        getBinding().userTag.setSelected(false);
        getBinding().getViewModel().getSalesmanInfo();
        // Edits to the marketing title are observed by the view model's own watcher.
        getBinding().userMarketingTitleEt.addTextChangedListener(getBinding().getViewModel().textWatcher);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_personal_info;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new PersonalInfoViewModel(getBinding());
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps TakePhotoImpl so its calls pass through invoke for the
            // permission check. The activity serves both as the result listener and as the
            // InvokeListener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // For the avatar and marketing-icon rows, nothing happens until the profile is loaded, and
        // nothing happens while checkInfo has any entries.
        if (v.getId() == R.id.user_icon_rl) {
            if (getBinding().getPersonInfoModel() == null) {
                return;
            }
            if (getBinding().getPersonInfoModel().checkInfo == null || getBinding().getPersonInfoModel().checkInfo.size() == 0) {
                requestPermission(R.id.user_icon_rl);
            }
        } else if (v.getId() == R.id.user_nickname_rl) {
            if (getBinding().getPersonInfoModel() != null) {
                // Passes the current nickname, or "" before the profile loads.
                // USER_NICKNAME_RESULT_CODE is matched again in onActivityResult.
                NickNameActivity.start(this, ConstantUtil.USER_NICKNAME_RESULT_CODE, getBinding().getPersonInfoModel().nickname);
            } else {
                NickNameActivity.start(this, ConstantUtil.USER_NICKNAME_RESULT_CODE, "");
            }
        } else if (v.getId() == R.id.user_birthday_rl) {
            getBinding().getViewModel().showBirthdayDialog();
        } else if (v.getId() == R.id.user_tag_rl) {
            if (getBinding().getPersonInfoModel() != null) {
                // The current tags travel through a static field on ImpressLabelActivity rather
                // than the Intent. When the model is null, whatever value was set earlier stays in
                // place.
                ImpressLabelActivity.selectTag = getBinding().getPersonInfoModel().impressionTag;
            }
            ImpressLabelActivity.startForResult(this, ConstantUtil.USER_IMPRESS_LABEL_REQUEST_RESULT_CODE);
        } else if (v.getId() == R.id.user_personality_label_rl) {
            if (getBinding().getPersonInfoModel() != null) {
                PersonalSignatureActivity.start(this, ConstantUtil.USER_PERSONALITY_LABEL_RESULT_CODE, getBinding().getPersonInfoModel().description);
            } else {
                PersonalSignatureActivity.start(this, ConstantUtil.USER_PERSONALITY_LABEL_RESULT_CODE, "");
            }
        } else if (v.getId() == R.id.user_marketing_icon_iv) {
            if (getBinding().getPersonInfoModel() == null) {
                return;
            }
            if (getBinding().getPersonInfoModel().checkInfo == null || getBinding().getPersonInfoModel().checkInfo.size() == 0) {
                requestPermission(R.id.user_marketing_icon_iv);
            }
        } else if (v.getId() == R.id.user_save_tv) {
            getBinding().getViewModel().salesmanInfoEditAfter();
        } else if (v.getId() == R.id.user_cancel_tv) {
            finish();
        } else if (v.getId() == R.id.rl_video_no_up || v.getId() == R.id.img_first_video_c) {
            if (getBinding().getPersonInfoModel() == null) {
                return;
            }

            // The URL from getVideoCheckInfo takes precedence over the model's own getVideoUrl.
            // When both are empty, a bottom sheet dialog opens instead of the preview.
            if (getBinding().getPersonInfoModel() != null && !EmptyUtil.isEmpty(getBinding().getPersonInfoModel().getVideoCheckInfo().getVideoUrl())) {
                ARouter.getInstance().build("/liver/videoPreview")
                        .withString(Constants.Goods.VIDEO_URL, getBinding().getPersonInfoModel().getVideoCheckInfo().getVideoUrl())
                        .withBoolean("isShowSureButoon", false)
                        .navigation();
            } else if (!EmptyUtil.isEmpty( getBinding().getPersonInfoModel().getVideoUrl())){
                ARouter.getInstance().build("/liver/videoPreview")
                        .withString(Constants.Goods.VIDEO_URL, getBinding().getPersonInfoModel().getVideoUrl())
                        .withBoolean("isShowSureButoon", false)
                        .navigation();
            }else {
                getBinding().getViewModel().showBottomSheetDialog(this, "", 0, 2,10,120);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, including the UCrop and editor results. A null data
        // Intent then ends handling, so results without data are ignored below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Each editor branch requires requestCode and resultCode to both equal the same constant,
        // so an editor must set its result with that exact code to be picked up.
        if (requestCode == ConstantUtil.USER_IMPRESS_LABEL_REQUEST_RESULT_CODE && resultCode == ConstantUtil.USER_IMPRESS_LABEL_REQUEST_RESULT_CODE) {
            String impressData = data.getStringExtra("selectImpressTagList");
            // The parsed list replaces the model's tags, and the FlowLayout gets a fresh adapter
            // built from it.
            List<ImpressTagModel> list = JSONObject.parseArray(impressData, ImpressTagModel.class);
            // This and the two assignments below are skipped while the person info model is not
            // loaded yet.
            if (getBinding().getPersonInfoModel() != null) {
                getBinding().getPersonInfoModel().impressionTag = list;
            }
            getBinding().userTag.setAdapter(new TagAdapter<ImpressTagModel>(list) {

                @Override
                public View getView(FlowLayout parent, int position, ImpressTagModel item) {
                    // Inflated with a null parent and attachToRoot false, so the view is returned
                    // unattached and the FlowLayout adds it itself.
                    TextView tv = (TextView) LayoutInflater.from(PersonalInfoActivity.this).inflate(R.layout.user_presonal_info_tag_item, null, false);
                    tv.setText(item.tagName);
                    return tv;
                }
            });
        } else if (requestCode == ConstantUtil.USER_PERSONALITY_LABEL_RESULT_CODE && resultCode == ConstantUtil.USER_PERSONALITY_LABEL_RESULT_CODE) {
            String personalityLabelValue = data.getStringExtra("personalityLabelValue");
            getBinding().userPersonalityLabelTv.setText(personalityLabelValue);
            if (getBinding().getPersonInfoModel() != null) {
                getBinding().getPersonInfoModel().description = personalityLabelValue;
            }
        } else if (requestCode == ConstantUtil.USER_NICKNAME_RESULT_CODE && resultCode == ConstantUtil.USER_NICKNAME_RESULT_CODE) {
            String nickname = data.getStringExtra("nicknameValue");
            getBinding().userNicknameTv.setText(nickname);
            if (getBinding().getPersonInfoModel() != null) {
                getBinding().getPersonInfoModel().nickname = nickname;
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The cropped file's path is recovered through java.net.URI. If that conversion
            // throws, images stays empty and the upload is still called with an empty list.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {

                ArrayList<CharSequence> images = new ArrayList<>();
                try {
                    File file = new File(new URI(resultUri.toString()));
                    images.add(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For the 3:4 option this ratio is 3/4 = 0.75; for 1:1 it is 1.
                final float targetRatio = UCrop.getOutputCropAspectRatio(data);
                Logger.e("封面输出的比例"+targetRatio);
                // The marketing icon's view id is passed so the view model knows which image this
                // upload belongs to.
                getBinding().getViewModel().uploadeadPortrait(images, R.id.user_marketing_icon_iv,targetRatio);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshlist(Event event) {
        switch (event.getEventCode()) {
            // For event code 65633 the profile is reloaded at once and again 5 seconds later
            // through message 17.
            case 65633:
                Logger.e("列表刷新成功--PersonalInfoActivity");
                getBinding().getViewModel().getSalesmanInfo();
                handler.sendEmptyMessageDelayed(17, 5 * 1000);
                break;
        }
    }

    /**
     * Only message 17 is handled, and each one triggers a profile reload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 17) {
                Logger.e("列表刷新成功--handleMessage");
                getBinding().getViewModel().getSalesmanInfo();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Removing pending messages stops a delayed reload from running after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 权限控制
     */
    private void requestPermission(final int viewId) {

        // All three permissions are requested together and only the granted case is handled; a
        // denial does nothing here. The avatar row leads to the picker, and any other id leads to
        // the TakePhoto dialog.
        AndPermission
                .with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                        if (viewId == R.id.user_icon_rl) {
                            showPickImageDialog(viewId);
                        } else {
                            showDialog();
                        }
                    }
                }).start();
    }

    private void showDialog() {
        TakePictureVH takePictureVH = new TakePictureVH(this);
        takePictureVH.setFinish(true);
        /* 创建File对象，用于存储拍照后的图片 */
        File outputImage = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(outputImage);
        final DialogPlus dialog = DialogPlus
                .newDialog(this)
                .setContentHolder(takePictureVH)
                .setCancelable(false)
                .setMargin(0, 100, 0, 0)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();

        takePictureVH
                .setCameraAndPhotoListener(new TakePictureVH.ICameraAndPhotoListener() {
                    @Override
                    public void takePhoto() {
                        // Uses the takePhoto field directly; it was already created by
                        // getTakePhoto in onCreate.
                        takePhoto.onPickFromCapture(imageUri);
                    }

                    @Override
                    public void selectAlbum() {
                        takePhoto.onPickFromGallery();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }


    /**
     * 选择图片
     */
    public void showPickImageDialog(final int viewId) {
        // Requests one image under "head_portrait". The callback's Intent carries the chosen paths
        // under "images", and an empty or missing list uploads nothing.
        PictureSelectProxyActivity.selectImage(this, "head_portrait", 1, data -> {

            if (data == null) {
                return;
            }
            ArrayList<CharSequence> images = data.getCharSequenceArrayListExtra("images");
            if (images != null && images.size() > 0) {
                getBinding().getViewModel().uploadeadPortrait(images, viewId,1f);
            }

        });
    }

    private void startUCrop() {
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));
        UCrop uCrop = UCrop.of(originUri, mDestinationUri);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg_black));
        // Index 0 makes 1:1 the default ratio, with 3:4 offered as the alternative. The result
        // comes back to onActivityResult under UCrop.REQUEST_CROP.
        options.setAspectRatioOptions(0,
                new AspectRatio(null, 1, 1),
                new AspectRatio(null, 3, 4));
        uCrop.withOptions(options);

        uCrop.start(this);


    }

    @Override
    public void takeSuccess(TResult result) {

        String path = result.getImage().getOriginalPath();
        File f = new File(path);
        // The original file path is turned into a FileProvider Uri before cropping starts.
        originUri = FileUtils.getUriByFileProvider(this, f);
        startUCrop();

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw result into a TakePhoto permission type and passes it on together with
        // the stored invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // invokeParam is stored only while the permission is pending; any other type is returned
        // without being stored.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
