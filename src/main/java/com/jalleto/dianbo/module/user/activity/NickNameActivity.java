/*
 * Lets the user edit a nickname. The caller's current nickname arrives as an Intent extra and
 * fills the text field, and a clear icon follows whether the field has text and focus. On save,
 * the text is checked for emptiness and then for characters StringUtils rejects. If it passes, it
 * goes to the view model as a one-entry map under "nickname". Cancel simply finishes the activity.
 */
package com.jalleto.dianbo.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.StatusBarUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBinding;
import com.jalleto.dianbo.module.user.viewmodel.NickNameViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class NickNameActivity extends BaseBindingActivity<UserActivityPersonalNicknameBinding> {
    String mNickname;

    /**
     * Started for a result so the caller's onActivityResult receives the outcome under
     * requestCode. The "nickname" key must match the one initView reads; a null or empty nickname
     * leaves the field blank and the clear icon hidden.
     */
    public static void start(Activity context, int requestCode, String nickname) {
        Intent intent = new Intent(context, NickNameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_personal_nickname;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new NickNameViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, getColor(R.color.app_bg_black));
        // The clear icon starts visible only when a non-empty nickname was passed in.
        mNickname = getIntent().getStringExtra("nickname");
        if (!EmptyUtil.isEmpty(mNickname)) {
            getBinding().imgClear.setVisibility(View.VISIBLE);
        } else {
            getBinding().imgClear.setVisibility(View.GONE);
        }
        // The text is set before initEditListener registers the TextWatcher, so this prefill does
        // not run afterTextChanged. The icon visibility above is therefore set directly rather
        // than by the watcher.
        getBinding().nicknameEt.setText(mNickname);
        initEditListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The empty check runs before the special-character check. Either failure shows a toast
        // and returns without calling the view model.
        if (v.getId() == R.id.user_save_tv) {
            if (EmptyUtil.isEmpty(getBinding().nicknameEt.getText().toString())) {
                ToastUtils.showToast("请输入昵称~");
                return;
            }

            ///判断emoji和特殊符号
            if (StringUtils.isContainSpecialCharacter(getBinding().nicknameEt.getText().toString())) {
                ToastUtils.showToast("请输入汉字，英文或emoji表情~");
                return;
            }
            Map<String, String> mMaps = new HashMap<>();
            mMaps.put("nickname", getBinding().nicknameEt.getText().toString());
            getBinding().getViewModel().nickNameEdit(mMaps);
        } else if (v.getId() == R.id.user_cancel_tv) {
            finish();
        } else if (v.getId() == R.id.img_clear) {
            // Clearing the text fires afterTextChanged with empty input, which hides the clear
            // icon.
            getBinding().nicknameEt.setText("");
        }
    }

    /**
     * 输入框 - 内容清空的监听
     */
    private void initEditListener() {
        // On gaining focus the icon is shown only if there is text. On losing focus it is hidden
        // whatever the text.
        getBinding().nicknameEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //得到焦点
                if (getBinding().nicknameEt.getText().toString().length() > 0) {
                    //显示清除键
                    getBinding().imgClear.setVisibility(View.VISIBLE);
                }
            } else {
                //失去焦点
                getBinding().imgClear.setVisibility(View.GONE);
            }
        });

        //输入监听
        getBinding().nicknameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trim means whitespace-only input, such as "  ", also hides the clear icon.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    getBinding().imgClear.setVisibility(View.GONE);
                } else {
                    getBinding().imgClear.setVisibility(View.VISIBLE);
                    Logger.e("输入：" + s.toString());
                }
            }
        });
    }
}
