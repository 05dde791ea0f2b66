/*
 * Runs the main screen's bottom bar and its three tab fragments. initBottomBar gives the bar its
 * entities and opens tag "1". changeFragment gates each switch: a child account is blocked from
 * tab "2", then checkLogin must pass. It then hides the current fragment, creates the target once
 * through ARouter, caches it by tag, shows it and commits. mCurrentFragment and mFragments carry
 * state from one switch to the next. activityResult forwards results to the cached home fragment,
 * and dealDeeplinkInfo consumes a stored host once.
 */
package com.calterel.xiaoyu.shopppingguide.viewmodel;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.activity.HomeShopActivity;
import com.jalleto.dianbo.module.user.fragment.UserHomePageFragment;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityMainBinding;
import com.calterel.xiaoyu.shopppingguide.model.BottomItemEntity;

import java.util.HashMap;

public class MainViewModel extends BaseViewModel<ActivityMainBinding> {

    /**
     * The fragment shown now; it is hidden at the start of the next switch that gets past both
     * gates.
     */
    private Fragment mCurrentFragment;
    /**
     * Cache keyed by tab tag, so each tab's fragment is created and added once, then only shown
     * and hidden.
     */
    private HashMap<String, Fragment> mFragments = new HashMap<>();

    public MainViewModel(ActivityMainBinding binding) {
        super(binding);
    }

    /**
     * 初始化底部导航栏
     */
    public void initBottomBar() {
        // The entities are set first so the bar already has an item tagged "1" when checkLogin
        // calls updateCheckBottomItem.
        getBinding().bottomBarLayout.setTabEntity(BottomItemEntity.buildBottomItems());
        changeFragment("1");
    }

    /**
     * 根据item tag更新底部导航栏选中状态
     */
    public void updateCheckBottomItem(String tag) {
        // Guards against a null binding before touching the bar.
        if (EmptyUtil.isNotEmpty(getBinding())) {
            getBinding().bottomBarLayout.updateBottomItemCheckByItemTag(tag);
        }
    }

    /**
     * 处理启动app 传入额外的信息
     */
    public void dealDeeplinkInfo() {
        // The host is cleared at the end whatever happens, so a stored deep link is acted on once
        // even when the param is empty or the host is not HOST_HOME_SHOP; the param itself is not
        // cleared here.
        String host = SPUtil.getHost();
        if (!EmptyUtil.isEmpty(host)) {
            // 跳转商城
            if (host.equals(Constants.HOST_HOME_SHOP)) {
                String param = SPUtil.getParam();
                if (!EmptyUtil.isEmpty(param)) {
                    HomeShopActivity.start(getContext(), param);
                }
            }
        }
        SPUtil.setHost(getContext(), "");
    }

    public void changeFragment(String tag) {
        // Both gates return before any transaction is begun, so a refused switch leaves the
        // current fragment and bar state as they were.
        try {
            // 子账号拦截消息Tab
            if ("2".equals(tag) && UserInfoCache.getInstance().isChildLogin()) {
                ToastUtils.showToast(R.string.user_child_account_operate_hint);
                return;
            }
            // The fragment switch stops here when the login check fails.
            if (!checkLogin(tag)) {
                return;
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // If the target is the current tab, the hide and the later show land in the same
                // transaction and the fragment stays visible.
                if (mCurrentFragment != null) {
                    fragmentTransaction.hide(mCurrentFragment);
                }
                Fragment fragment = null;
                switch (tag) {
                    ///首页
                    case "1":
                        // On the first visit the fragment comes from the ARouter route and is
                        // added to fragment_content; later visits only reuse the cached instance.
                        fragment = mFragments.get(tag);
                        if (fragment == null) {
                            fragment = (Fragment) ARouter.getInstance().build("/user/home").navigation();
                            mFragments.put(tag, fragment);
                            fragmentTransaction.add(R.id.fragment_content, fragment);
                        }
                        break;
                    ///消息
                    case "2":
                        fragment = mFragments.get(tag);
                        if (fragment == null) {
                            fragment = (Fragment) ARouter.getInstance().build("/user/message").navigation();
                            mFragments.put(tag, fragment);
                            fragmentTransaction.add(R.id.fragment_content, fragment);
                        }
                        break;
                    ///我的
                    case "3":
                        fragment = mFragments.get(tag);
                        if (fragment == null) {
                            fragment = (Fragment) ARouter.getInstance().build("/user/center").navigation();
                            mFragments.put(tag, fragment);
                            fragmentTransaction.add(R.id.fragment_content, fragment);
                        }
                        break;
                }
                // An unknown tag leaves fragment null, so the transaction is never committed and
                // the queued hide is dropped.
                if (EmptyUtil.isNotEmpty(fragment)) {
                    fragmentTransaction.show(fragment);
                    mCurrentFragment = fragment;
                    // Allowing state loss lets a switch commit even after the activity's state was
                    // saved, at the cost of that switch being lost if the activity is restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception ee) {
            // Any exception in the switch is printed and the switch is abandoned, so the caller
            // never sees it.
            ee.printStackTrace();
        }
    }

    /**
     * Maps tags to levels for the binding's view model isLogin: "1" gives 20, "2" gives 10 and "3"
     * gives 30. For example, tag "3" calls isLogin(30), and on true the bar marks "3" checked
     * before changeFragment builds its transaction. A null binding refuses every switch.
     */
    private boolean checkLogin(String tag) {
        if (getBinding() == null) {
            return false;
        }
        int loginType;
        switch (tag) {
            case "1":
                loginType = 0;
                break;
            case "2":
                loginType = 2;
                break;
            case "3":
                loginType = 1;
                break;

            default:
                loginType = -1;
                break;
        }
        switch (loginType) {
            case 0:
                // isLogin is called on the view model held by the binding, and the bar item is
                // marked checked only when it returns true.
                boolean loginNotAuth = getBinding().getViewModel().isLogin(20);
                if (loginNotAuth) {
                    updateCheckBottomItem(tag);
                }
                return loginNotAuth;

            case 1:
                boolean loginAndAuth = getBinding().getViewModel().isLogin(30);
                if (loginAndAuth) {
                    updateCheckBottomItem(tag);
                }
                return loginAndAuth;
            case 2:
                boolean loginNeeded = getBinding().getViewModel().isLogin(10);
                if (loginNeeded) {
                    updateCheckBottomItem(tag);
                }
                return loginNeeded;
            default:
                // Unknown tags pass without any check; changeFragment then finds no matching case
                // and commits nothing.
                return true;
        }
    }

    public void activityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go only to the tag "1" fragment, and only when it is a UserHomePageFragment, so
        // nothing is forwarded before the home tab has been created.
        if (mFragments != null && mFragments.size() > 0) {
            Fragment fragment = mFragments.get("1");
            if (fragment instanceof UserHomePageFragment) {
                ((UserHomePageFragment) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }

    }
}
