/*
 * Turns a template model into a bound view and forwards clicks on its items to one registered
 * listener. A single instance is reached through getInstance. getTemplateView picks a layout by
 * the model's type, binds the model and itself as click listener, and returns the root. When a
 * bound item is clicked, onClick reads the item model from the clicked view's tag and passes it
 * on. The listener is one field on the shared instance, so the latest setter replaces any earlier
 * one.
 */
package com.jalleto.dianbo.module.user.utils;

import android.view.View;

import androidx.annotation.IntDef;
import androidx.databinding.DataBindingUtil;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate1Binding;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate2Binding;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate3Binding;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate4Binding;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate5Binding;
import com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate6Binding;
import com.jalleto.dianbo.module.user.model.TemplateItemModel;
import com.jalleto.dianbo.module.user.model.TemplateModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TemplateManager implements ViewOnClickListener {
    /**
     * These are the kinds of link a template item can open, and the annotation below limits int
     * parameters to them.
     */
    public static final int WEB_EXTERNAL = 1;
    public static final int WEB_INNER = 2;
    public static final int CATES = 3;
    /**
     * Source retention means the check happens only at compile and lint time; nothing of it exists
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WEB_EXTERNAL, WEB_INNER, CATES})
    public @interface TemplateLinkType {

    }

    /**
     * The holder class is loaded, and the instance built, only when getInstance is first called.
     */
    private static class TemplateManagerHolder {
        private static final TemplateManager INSTANCE = new TemplateManager();
    }

    public static TemplateManager getInstance() {
        return TemplateManagerHolder.INSTANCE;
    }


    /**
     * Types 1 to 6 each use their own layout and binding class, and any other type, including 0,
     * returns null, so callers must check the result. Views are inflated against the application
     * context with no parent.
     */
    public View getTemplateView(TemplateModel templateModel) {
        View inflate = null;
        if (templateModel.getTemplateType() == 1) {
            UserItemHomeTemplate1Binding binding = DataBindingUtil.bind(View.inflate(BaseApplication.getAppInstance(), R.layout.user_item_home_template1, null));
            binding.setListener(this);
            binding.setModel(templateModel);
            // Applies the bindings now rather than on the next frame, so the returned view already
            // shows the model.
            binding.executePendingBindings();
            inflate = binding.getRoot();
        } else if (templateModel.getTemplateType() == 2) {
            UserItemHomeTemplate2Binding binding = DataBindingUtil.bind(View.inflate(BaseApplication.getAppInstance(), R.layout.user_item_home_template2, null));
            binding.setModel(templateModel);
            binding.setListener(this);
            binding.executePendingBindings();
            inflate = binding.getRoot();
        } else if (templateModel.getTemplateType() == 3) {
            UserItemHomeTemplate3Binding binding = DataBindingUtil.bind(View.inflate(BaseApplication.getAppInstance(), R.layout.user_item_home_template3, null));
            binding.setListener(this);
            binding.setModel(templateModel);
            binding.executePendingBindings();
            inflate = binding.getRoot();
        } else if (templateModel.getTemplateType() == 4) {
            UserItemHomeTemplate4Binding binding = DataBindingUtil.bind(View.inflate(BaseApplication.getAppInstance(), R.layout.user_item_home_template4, null));
            binding.setListener(this);
            binding.setModel(templateModel);
            binding.executePendingBindings();
            inflate = binding.getRoot();
        } else if (templateModel.getTemplateType() == 5) {
            UserItemHomeTemplate5Binding binding = DataBindingUtil.bind(View.inflate(BaseApplication.getAppInstance(), R.layout.user_item_home_template5, null));
            binding.setListener(this);
            binding.setModel(templateModel);
            binding.executePendingBindings();
            inflate = binding.getRoot();
        } else if (templateModel.getTemplateType() == 6) {
            UserItemHomeTemplate6Binding binding = DataBindingUtil.bind(View.inflate(BaseApplication.getAppInstance(), R.layout.user_item_home_template6, null));
            binding.setListener(this);
            binding.setModel(templateModel);
            binding.executePendingBindings();
            inflate = binding.getRoot();
        }
        return inflate;
    }

    @Override
    public void onClick(View view) {
        // The layouts must set each clickable view's tag to its TemplateItemModel; otherwise the
        // cast fails or a null item is passed on.
        TemplateItemModel templateItemModel = (TemplateItemModel) view.getTag();
        // With no listener registered, the click is silently dropped.
        if (null != mOnTemplateViewClickListener) {
            mOnTemplateViewClickListener.OnTemplateViewClick(templateItemModel);
        }
    }

    public interface OnTemplateViewClickListener {
        void OnTemplateViewClick(TemplateItemModel templateItemModel);
    }
    public OnTemplateViewClickListener mOnTemplateViewClickListener;
    public void setOnTemplateViewClickListener(OnTemplateViewClickListener mOnTemplateViewClickListener) {
        this.mOnTemplateViewClickListener = mOnTemplateViewClickListener;
    }
}
