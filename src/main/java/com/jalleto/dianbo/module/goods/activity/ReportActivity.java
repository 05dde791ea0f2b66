/*
 * Hosts the report screen reached through the "/goods/report" route, building a ReportViewModel
 * for the target user and feeding it images picked with the TakePhoto library. The TakePhoto
 * instance is created lazily and wrapped in a permission-checking proxy. It must receive the
 * activity's create, result and save-state callbacks for a pick to complete. Permission checks go
 * through invoke, which keeps a waiting call so onRequestPermissionsResult can resume it. Each
 * successful pick is appended to the view model's image list, and a click on btn_cancel sends the
 * report through the view model.
 */
package com.jalleto.dianbo.module.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityReportBinding;
import com.jalleto.dianbo.module.goods.viewmodel.ReportViewModel;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

@Route(path = "/goods/report")
public class ReportActivity extends BaseBindingActivity<GoodsActivityReportBinding> implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_report;
    }

    @Override
    protected ReportViewModel getViewModel() {
        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
        // The view model gets the binding and the "userId" intent extra; the extra is null if the
        // launching intent did not put it.
        return new ReportViewModel(getBinding(), getIntent().getStringExtra("userId"));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs the base class's setup.
        getTakePhoto().onCreate(savedInstanceState);
        StatusBarUtil.setDarkMode(this, ContextCompat.getColor(this, R.color.app_bg_black));
        super.onCreate(savedInstanceState);
    }

    //以下为takephoto必须要加的代码
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy from TakePhotoInvocationHandler calls invoke before the TakePhoto methods
            // it guards, which is why the activity passes itself as the InvokeListener; this one
            // instance is reused for every later callback.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded first so camera or gallery results reach TakePhoto, which then reports through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its in-progress state when the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is worked out from the grant results and handed back with the
        // stored invokeParam, so TakePhoto can act on the call that was waiting.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a runtime permission request is outstanding; only then is the call stored for
        // onRequestPermissionsResult to pick up.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Cancelled and failed picks are ignored and leave the image list unchanged.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the single image carried by the result is added to the list held by the view model.
        getBinding().getViewModel().addImageList(result.getImage());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.btn_cancel){
           getBinding().getViewModel().reportRequest();

        }
    }
}
