/*
 * Lets the user pick personal impression tags and save them. ImpressLabelViewModel loads the
 * available tags into impressTagList on every resume, and the userTag view shows them for
 * selection. Save turns the view's selected positions into tag models and passes them to
 * editImpressionTag. An empty selection only shows a prompt.
 */
package com.jalleto.dianbo.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityImpressLabelBinding;
import com.jalleto.dianbo.module.user.model.ImpressTagModel;
import com.jalleto.dianbo.module.user.viewmodel.ImpressLabelViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 个人印象标签
 */
public class ImpressLabelActivity extends BaseBindingActivity<UserActivityImpressLabelBinding> {

    public static List<ImpressTagModel> selectTag = new ArrayList<>();

    /**
     * Rebuilt on every save, so tapping save again never adds duplicates.
     */
    public List<ImpressTagModel> selectImpressTagList = new ArrayList<>();

    /**
     * Launches the screen for a result under requestCode, so the caller hears back through
     * onActivityResult.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImpressLabelActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_impress_label;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new ImpressLabelViewModel(getBinding());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the tag list each time the screen returns to the foreground, not only when it is
        // first created.
        getBinding().getViewModel().getImpressLabelData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_impress_save_btn) {
            // With nothing selected, shows "please choose a tag" and sends no request.
            if (getBinding().userTag.getSelectedList().size() == 0) {
                ToastUtils.showToast("请选择标签~");
                return;
            }

            selectImpressTagList.clear();
            // Selected positions index into the view model's impressTagList. For example, a
            // selection of {0, 2} adds the first and third loaded tags. This relies on userTag
            // listing the tags in the same order as impressTagList.
            for (Integer selectedItems : getBinding().userTag.getSelectedList()) {
                selectImpressTagList.add(getBinding().getViewModel().impressTagList.get(selectedItems));
            }

            // The view model sends the chosen tags.
            getBinding().getViewModel().editImpressionTag(selectImpressTagList);
        }else if(v.getId() == R.id.iv_incom_back){
            finish();
        }
    }
}
