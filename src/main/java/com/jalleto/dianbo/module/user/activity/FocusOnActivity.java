/*
 * Shows two tabs, fans and blacklist, in a SlidingTabLayout above a ViewPager. Unlike the
 * binding-based screens, it looks up its views with findViewById and has no view model. Each tab
 * is a UserFocusOnFragment told apart only by the tag string it is given. The title bar sends its
 * child clicks to onClick, where the back arrow closes the screen.
 */
package com.jalleto.dianbo.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.base.BaseBindingActivity;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.fragment.UserFocusOnFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class FocusOnActivity extends BaseBindingActivity {
    private SlidingTabLayout mFocusTab;
    private ViewPager mFocusVp;
    private CommonTitleBar mUserCommontitlebar;
    /**
     * Tab labels: my fans, blacklist. The order must match mFragments.
     */
    private String[] mTitles = {"我的粉丝", "黑名单"};
    ArrayList<Fragment> mFragments = new ArrayList<>();


    public static void start(Context context) {
        Intent starter = new Intent(context, FocusOnActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_focuson;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // On API 19 and above, makes the status bar translucent so the layout can draw behind it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        mFocusTab = (SlidingTabLayout) findViewById(R.id.focus_tab);
        mFocusVp = (ViewPager) findViewById(R.id.focus_vp);
        // The fragment at index 0, built with the fans tag, sits under "我的粉丝". The fragment at
        // index 1, built with the blacklist tag, sits under "黑名单".
        mFragments.add(new UserFocusOnFragment("USER_FOCUSON_FANS_TAG"));
        mFragments.add(new UserFocusOnFragment("USER_FOCUSON_BACKLIST_TAG"));
        // This SlidingTabLayout overload builds the pager adapter itself from the fragments and
        // titles, using this activity's fragment manager. No adapter is set by hand.
        mFocusTab.setViewPager(mFocusVp, mTitles, this, mFragments);
        mUserCommontitlebar = (CommonTitleBar) findViewById(R.id.user_commontitlebar);
        // Sends clicks on the title bar's children to onClick.
        mUserCommontitlebar.addChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_incom_back){
            finish();
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }
}
