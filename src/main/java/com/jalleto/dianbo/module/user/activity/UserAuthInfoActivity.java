/*
 * Collects a user's authentication profile and lets them pick an avatar or a cover image, handing
 * every result to UserAuthInfoViewModel. The gender and birthday extras seed a UserAuthModel, and
 * the form clicks are forwarded to the view model. Tapping the header sets type to 201, and
 * tapping the cover sets it to 202, before storage and camera permissions are requested. An avatar
 * is chosen through PictureSelectProxyActivity and sent to uploadAvatar. A cover goes through
 * TakePhoto capture or gallery, then takeSuccess, then UCrop, then onActivityResult, which reads
 * the crop path and aspect ratio for uploadCover. TakePhoto is built lazily, and its onCreate,
 * onSaveInstanceState and onActivityResult calls are forwarded here.
 */
package com.jalleto.dianbo.module.user.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.FileUtils;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityAuthInfoBinding;
import com.jalleto.dianbo.module.user.model.UserAuthModel;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthInfoViewModel;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.pick.pickimage.Interface.PictureSelectResultIm;
import com.pick.pickimage.TakePictureVH;
import com.pick.pickimage.album.activity.PictureSelectProxyActivity;
import com.pick.pickimage.dialogView.DialogPlus;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

@Route(path = "/user/authInfo")
public class UserAuthInfoActivity extends BaseBindingActivity<UserActivityAuthInfoBinding> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Content Uri of the image TakePhoto returned; takeSuccess sets it and startUCrop reads it as
     * the crop source.
     */
    private Uri originUri;
    /**
     * Crop output; the file name is fixed, so each crop overwrites the previous one in the cache
     * directory.
     */
    private Uri mDestinationUri;
    private TakePhoto takePhoto;
    /**
     * Held only when a TakePhoto permission check answers WAIT, so onRequestPermissionsResult can
     * resume that pending call.
     */
    private InvokeParam invokeParam;
    /**
     * Which image slot was tapped: 0 initially, 201 for the avatar, 202 for the cover; the
     * permission callback reads it to choose a picker.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = 0;
        // Creating TakePhoto here matters because showDialog's listener reads the takePhoto field
        // directly rather than through getTakePhoto.
        this.getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
    }

    /**
     * Wrapping TakePhotoImpl with TakePhotoInvocationHandler routes each TakePhoto call through
     * invoke() for a permission check; this activity is passed as both context and result
     * listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_auth_info;
    }

    @Override
    protected BaseViewModel getViewModel() {
        UserAuthModel userAuthModel = new UserAuthModel();
        // Gender falls back to -1 and birthday to null when the caller supplied no extras.
        userAuthModel.setGender(getIntent().getIntExtra("sex", -1));
        userAuthModel.setBirthday(getIntent().getStringExtra("birth"));
        return new UserAuthInfoViewModel(getBinding(), userAuthModel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();      // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            SoftKeyBoardUtil.hideKeyboard(ev, v, this); //调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    //------------------- 记录拍照路径 --------------------//
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getBinding().etLivingTitle.addTextChangedListener(getBinding().getViewModel().textWatcher);
        // Captured for the listener below: a title bar child click opens /user/auth and pops this
        // screen off the activity stack.
        UserAuthInfoActivity _this = this;
        getBinding().authinfoCommontitlebar.addChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/auth")
                        .navigation();
                ActivityStackManager.getInstance().popActivityToStack(_this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_birthday) {
            getBinding().getViewModel().showBirthdayDialog();
        } else if (view.getId() == R.id.btn_commit) {
            getBinding().getViewModel().commit();
        } else if (view.getId() == R.id.rb_male) {
            getBinding().getViewModel().selectSex(1);
        } else if (view.getId() == R.id.rb_female) {
            getBinding().getViewModel().selectSex(2);
        } else if (view.getId() == R.id.fl_header) {
            type = 201;
            requestPermission();
        } else if (view.getId() == R.id.fl_cover) {
            type = 202;
            requestPermission();
        } else if (view.getId() == R.id.tv_top) {
            getBinding().getViewModel().showDialog();
        }
    }

    private void requestPermission() {
        UserAuthInfoActivity _this = this;
        // Only the granted branch is handled, so a denial does nothing; type 201 opens the avatar
        // picker and any other value opens the cover dialog.
        AndPermission.with(this).runtime().
                permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).
                onGranted(permissions -> {
                    if (_this.type == 201) {
                        _this.showPickImageDialog();
                    } else {
                        _this.showDialog();
                    }
                }).start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded before the null check so TakePhoto also sees results whose data Intent is
        // null, as camera captures writing to a given Uri can be.
        this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            // Ratio of the area the user chose, e.g. 1.0 for 1:1 or 0.75 for 3:4, sent with the
            // path to uploadCover.
            float  ratio=UCrop.getOutputCropAspectRatio(data);
            Logger.e("封面输出的比例"+ratio);
            if (resultUri != null) {
                try {
                    String path = new File(new URI(resultUri.toString())).getPath();
                    getBinding().getViewModel().uploadCover(path,ratio);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bottom dialog offering camera or album for the cover; the camera writes to a
     * millisecond-named file under external storage /temp/, while the album ignores it, and both
     * report back through takeSuccess.
     */
    private void showDialog() {
        TakePictureVH takePictureVH = new TakePictureVH(this);
        takePictureVH.setFinish(true);
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder may not exist yet, and the capture needs its parent directory present.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(takePictureVH)
                .setCancelable(false)
                .setMargin(0, 100, 0, 0)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();

        takePictureVH.setCameraAndPhotoListener(new TakePictureVH.ICameraAndPhotoListener() {
            @Override
            public void takePhoto() {
                UserAuthInfoActivity.this.takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void selectAlbum() {
                UserAuthInfoActivity.this.takePhoto.onPickFromGallery();
            }

            @Override
            public void cancel() {

            }

        });
    }


    /**
     * Avatar flow: requests one image under the "head_portrait" key and uploads the first path
     * from the "images" list, ignoring a null Intent or an empty list.
     */
    public void showPickImageDialog() {
        PictureSelectProxyActivity.selectImage(this, "head_portrait", 1, new PictureSelectResultIm() {
            @Override
            public void onImgSelectResult(Intent data) {
                if (data == null) {
                    return;
                }
                ArrayList<CharSequence> stringExtra = data.getCharSequenceArrayListExtra("images");
                if (stringExtra == null || stringExtra.size() <= 0) {
                    return;
                }
                getBinding().getViewModel().uploadAvatar(stringExtra.get(0).toString());
            }
        });
    }

    /**
     * Crops originUri into mDestinationUri; the leading 0 makes the first ratio (1:1) the default,
     * with 3:4 as the alternative, and the result returns through onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    private void startUCrop() {
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));
        UCrop crop = UCrop.of(originUri, mDestinationUri);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg_black));
        options.setAspectRatioOptions(0,
                new AspectRatio(null, 1, 1),
                new AspectRatio(null, 3, 4));
        crop.withOptions(options);
        crop.start(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        String cameraPath = result.getImage().getOriginalPath();
        // The original file path is wrapped in a FileProvider Uri before being handed to UCrop as
        // its source.
        originUri = FileUtils.getUriByFileProvider(this, new File(cameraPath));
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
        // TakePhoto's PermissionManager interprets the grant, and handlePermissionsResult uses the
        // stored invokeParam to continue or abandon the pending call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method being invoked; WAIT means a
        // request was started and its answer arrives in onRequestPermissionsResult.
        PermissionManager.TPermissionType permissionType = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            this.invokeParam = invokeParam;
        }
        return permissionType;
    }
}
