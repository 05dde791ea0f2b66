/*
 * Shows a centred version-update prompt built from a VersionInfo that newInstance puts into the
 * fragment arguments. bindView reads that object and fills the bound layout. It also decides
 * whether the dialog can be cancelled, and the base class applies that choice to the window in
 * onStart. onClick handles three controls: update starts DownLoadService with the download
 * address, cancel on a forced update calls finishAllActivity, and the check row toggles the stored
 * ignore flag and app_version string in SPUtil.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.databinding.DialogAppUpdateLayoutBinding;
import com.jalleto.dianbo.module.common.models.VersionInfo;
import com.jalleto.dianbo.module.common.service.DownLoadService;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;

/**
 * 更新Dialog
 */
public class AppUpdateDialog extends BaseFragmentDialog<DialogAppUpdateLayoutBinding> {

    /**
     * Defaults to true, so a dialog without arguments stays cancellable; getCancelable and
     * getCancelOutside both return it.
     */
    private boolean mCancelable = true;
    /**
     * Type value that makes the dialog non-cancellable and makes cancel call finishAllActivity.
     */
    private static final int VERSION_UPDATE_FORCED = 3;
    private VersionInfo mVersionInfo;
    /**
     * Starts false on every new instance and is never read from storage, so the first tap on the
     * check row always stores ignore as true.
     */
    private boolean mIsChecked;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_app_update_layout;
    }

    @Override
    protected void bindView() {
        super.bindView();
        if (EmptyUtil.isNotEmpty(getArguments())) {
            mVersionInfo = (VersionInfo) getArguments().getSerializable("version_info");
            if (EmptyUtil.isNotEmpty(mVersionInfo)) {
                // For example, type 3 gives false (no back, no outside touch); any other type
                // gives true.
                mCancelable = mVersionInfo.getType() == VERSION_UPDATE_FORCED ? false : true;
                boolean ignore = (boolean) SPUtil.getData("ignore", false);
                // If ignore was never stored, update is true straight away; otherwise the row
                // shows only when AppUtils.isUpdateVersion returns true for the offered version
                // against the stored one.
                boolean update = !ignore || AppUtils.isUpdateVersion(mVersionInfo.getNow(), (String) SPUtil.getData("app_version", ""));
                mBinding.appVersionTvChecked.setVisibility(mCancelable && update ? View.VISIBLE : View.GONE);
                // The remark is rendered as HTML, so tags in it become styled text.
                mBinding.txtContent.setText(Html.fromHtml(mVersionInfo.getRemark()));
                mBinding.setModel(mVersionInfo);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.app_version_btn_update) {
            dismiss();
            DownLoadService.startDownLoadService(mContext, mVersionInfo.getAddress());
        } else if (id == R.id.app_version_btn_cancel) {
            dismiss();
            // Only a forced update ends the activity stack; an optional update just closes the
            // dialog.
            if (mVersionInfo.getType() == VERSION_UPDATE_FORCED)
                ActivityStackManager.getInstance().finishAllActivity();
        } else if (id == R.id.app_version_tv_checked) {
            // The drawable shows the new state, so when mIsChecked was false the pressed checkbox
            // appears.
            mBinding.appVersionTvChecked.setCompoundDrawablesWithIntrinsicBounds(mIsChecked ? R.drawable.login_checkbox : R.drawable.login_checkbox_press , 0, 0, 0);
            SPUtil.setData("ignore", !mIsChecked);
            // Both writes use the old mIsChecked negated, and the flag flips only afterwards;
            // unchecking stores an empty version.
            SPUtil.setData("app_version", !mIsChecked ? mVersionInfo.getNow() : "");
            mIsChecked = !mIsChecked;
        }
    }

    public static AppUpdateDialog newInstance(VersionInfo versionInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("version_info", versionInfo);
        AppUpdateDialog fragment = new AppUpdateDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelable;
    }

    @Override
    protected int getWidth() {
        // Three quarters of the screen width, e.g. 1080 px gives 810 px; because it is positive,
        // the base class uses it as is.
        return UIUtil.getScreenWidth() * 3 / 4;
    }

    @Override
    protected int getAnim() {
        // Zero makes the base class skip setWindowAnimations and keep the style's animations.
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
