/*
 * Edits the personal signature. The caller's text arrives as the "description" extra, and the
 * field shows a live "n/250" character count. Save sends non-empty text to the view model's
 * saveSalesmanInfo, and cancel finishes the activity. A TextWatcher cuts input that takes the text
 * past 250 characters.
 */
package com.jalleto.dianbo.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBinding;
import com.jalleto.dianbo.module.user.viewmodel.PersonalSignatureViewModel;

public class PersonalSignatureActivity extends BaseBindingActivity<UserActivityPersonalSignatureBinding> {

    /**
     * The tag argument is the signature text; its "description" key must match the one initView
     * reads.
     */
    public static void start(Activity context, int requestCode, String tag) {
        Intent intent = new Intent(context, PersonalSignatureActivity.class);
        intent.putExtra("description", tag);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_personal_signature;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return new PersonalSignatureViewModel(getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, the status bar is made translucent.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        String signature = getIntent().getStringExtra("description");
        getBinding().userSignatureEt.setText(signature);
        // The counter is set here because the watcher is added only afterwards and does not see
        // this prefill.
        getBinding().userSignatureCount.setText(getBinding().userSignatureEt.getText().toString().length()+"/250");
        initTextWatch();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.user_save_tv) {
            if (EmptyUtil.isEmpty( getBinding().userSignatureEt.getText().toString())){
                ToastUtils.showToast("请输入个性签名~");
                return;
            }
            getBinding().getViewModel().saveSalesmanInfo(getBinding().userSignatureEt.getText().toString());
        } else if (v.getId() == R.id.user_cancel_tv) {
            this.finish();
        }
    }

    private void initTextWatch() {
        getBinding().userSignatureEt.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;  //动态获取
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // temp keeps the text reference seen before the change, and afterTextChanged reads
                // its length to decide whether to cut.
                temp=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = getBinding().userSignatureEt.getSelectionStart();
                editEnd =  getBinding().userSignatureEt.getSelectionEnd();
                // Above 250, one character before the cursor is deleted up to the selection end.
                // For example, typing one character at the end of a 250-character text puts the
                // cursor at 251, deletes the range 250 to 251, and returns the length to 250.
                // setText then runs this watcher again.
                if (temp.length() > 250) {
                    showToast(R.string.user_nickname_length);
                    s.delete(editStart-1, editEnd);
                    int tempSelection = editStart;
                    getBinding().userSignatureEt.setText(s);
                    getBinding().userSignatureEt.setSelection(tempSelection);
                }
                // The counter is refreshed after every change, including after a cut.
                getBinding().userSignatureCount.setText(getBinding().userSignatureEt.getText().toString().length() + "/250");
            }
        });
    }

}
