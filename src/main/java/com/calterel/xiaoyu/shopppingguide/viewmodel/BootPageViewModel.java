/*
 * Drives a three-page guide pager and, on leaving it, picks the next screen. initData inflates one
 * layout three times, gives each copy a different step image and hands them to ViewPagerAdapter.
 * btnGo is shown only while the last page is selected. checkLogin sends a logged-out user straight
 * to login; a logged-in user goes through jumpPage, which asks the server for a start page code
 * and routes on it. Both paths then hand the activity to ActivityStackManager.popActivityToStack,
 * and nothing happens unless mContext is an Activity.
 */
package com.calterel.xiaoyu.shopppingguide.viewmodel;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.adapter.ViewPagerAdapter;
import com.calterel.xiaoyu.shopppingguide.databinding.ActivityBootPageBinding;

import java.util.ArrayList;

public class BootPageViewModel extends BaseViewModel<ActivityBootPageBinding> {
    public BootPageViewModel(ActivityBootPageBinding binding) {
        super(binding);
    }

    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);
        // The layout is inflated three separate times because each pager page needs its own view
        // tree; one View instance cannot be shown as two pages.
        View view1 = View.inflate(mContext, R.layout.list_item_boot_page, null);
        View view2 = View.inflate(mContext, R.layout.list_item_boot_page, null);
        View view3 = View.inflate(mContext, R.layout.list_item_boot_page, null);
        ((ImageView) view1.findViewById(R.id.tv_pic)).setImageResource(R.mipmap.android_guide_step_1);
        ((ImageView) view2.findViewById(R.id.tv_pic)).setImageResource(R.mipmap.android_guide_step_2);
        ((ImageView) view3.findViewById(R.id.tv_pic)).setImageResource(R.mipmap.android_guide_step_3);
        // List order is page order, so step 1 is position 0 and step 3 is position 2.
        ArrayList<View> views = new ArrayList<>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(views);
        getBinding().vpGuide.setAdapter(viewPagerAdapter);
        // Only page selection matters here; the scroll callbacks are left empty.
        getBinding().vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the last of the three pages, so this index must change if pages
                // are added. Until a selection event arrives, btnGo keeps the visibility set in
                // the layout.
                if (position == 2) {
                    getBinding().btnGo.setVisibility(View.VISIBLE);
                } else {
                    getBinding().btnGo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 根据接口返回判定跳转以哪个页面作为入口
    private void jumpPage() {
        // Builds UserApiService through RxHttpUtils, calls startPage and applies
        // CommonTransformer.switchSchedulers before subscribing; error handling beyond onSuccess
        // is left to AbstractCommonObserver.
        RxHttpUtils.
                createApi(UserApiService.class).
                startPage().
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new AbstractCommonObserver<BaseModel<UserStartPageModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<UserStartPageModel> model) {
                        // getData() is dereferenced without a null check whenever isSuccess is
                        // true.
                        if (model.isSuccess()) {
                            // The customer service number is stored before any navigation,
                            // whatever the jump code turns out to be.
                            SPUtil.setPhoneNumber(mContext, model.getData().getCustomerServiceTel());
                            // Codes 3, 4 and 7 share /user/authSchedule with status 2, 1 and 0.
                            // Only code 4 also passes failedReason, and code 5 passes the whole
                            // start page model as a serializable. Any other code starts no route.
                            if (model.getData().getJumpPage() == 1) {
                                ARouter.getInstance().build("/main/home").navigation();
                            } else if (model.getData().getJumpPage() == 2) {
                                ARouter.getInstance().build("/user/auth").navigation();
                            } else if (model.getData().getJumpPage() == 3) {
                                ARouter.getInstance().build("/user/authSchedule")
                                        .withInt("status", 2)
                                        .navigation();
                            } else if (model.getData().getJumpPage() == 4) {
                                ARouter.getInstance().build("/user/authSchedule")
                                        .withInt("status", 1)
                                        .withString("failedReason", model.getData().getReason())
                                        .navigation();
                            } else if (model.getData().getJumpPage() == 5) {
                                ARouter.getInstance().build("/user/login")
                                        .withInt("type", 1)
                                        .withSerializable("model", model.getData())
                                        .navigation();
                            } else if (model.getData().getJumpPage() == 6) {
                                ARouter.getInstance().build("/user/authInfo")
                                        .navigation();
                            } else if (model.getData().getJumpPage() == 7) {
                                ARouter.getInstance().build("/user/authSchedule")
                                        .withInt("status", 0)
                                        .navigation();
                            }
                            // Runs after every successful response, even when the jump code
                            // matched none of the branches.
                            if (mContext instanceof Activity) {
                                ActivityStackManager.getInstance().popActivityToStack((Activity) mContext);
                            }
                        } else {
                            // On a failed response only the server message is shown; no route is
                            // started and the activity is not popped.
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * The server decides the entry page only for logged-in users; otherwise login opens at once
     * and the activity is popped without a network call.
     */
    public void checkLogin() {
        if (mContext instanceof Activity) {
            if (CommonUtil.isLogin(mContext)) {
                jumpPage();
            } else {
                ARouter.getInstance().build("/user/login").navigation();
                ActivityStackManager.getInstance().popActivityToStack((Activity) mContext);
            }
        }
    }
}
