/*
 * Backs the user centre screen: it builds three asset pages, loads the salesman centre data and
 * writes it to static fields in ConstantUtil, to the binding and to the header views.
 * getFragmentsLists has to run before a getUserData response arrives, because onSuccess pushes
 * today's data straight into the first page it creates. After each successful load, the page
 * currently shown in the view pager at index 1 or 2 is also told to refresh. goUserWithdrawalPwd
 * reads the model bound by that load, so it does nothing until one load has succeeded.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.activity.SettingPasswordActivity;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterBinding;
import com.jalleto.dianbo.module.user.fragment.UserCenterAssertsFragment;
import com.jalleto.dianbo.module.user.fragment.UserCenterFragment;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.SalesmanCenterModel;
import com.jalleto.dianbo.module.user.utils.ConstantUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class UserCenterViewModel extends BaseViewModel<UserFragmentCenterBinding> {

    /**
     * Holds the data of the latest successful getUserData response, and is also the source of the
     * static ConstantUtil values.
     */
    private SalesmanCenterModel mSalesmanCenterModel;
    /**
     * This list is shared with refreshWeekOrMonthData, which indexes it by view pager position, so
     * the order of the pages must match the pager.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * This is the page at index 0, and the only one that receives data directly from getUserData.
     */
    UserCenterAssertsFragment todayUserCenterAssertsFragment;


    public UserCenterViewModel(UserFragmentCenterBinding userFragmentCenterBinding) {
        super(userFragmentCenterBinding);
    }

    /**
     * Pages are created with 1, 2 and 3 in that order, so pager index 0 is the page fed with
     * todayData and indexes 1 and 2 are the ones refreshed by refreshWeekOrMonthData. Each call
     * appends three more pages to the same list and replaces the index 0 reference.
     */
    public ArrayList<Fragment> getFragmentsLists() {
        todayUserCenterAssertsFragment = new UserCenterAssertsFragment(1);
        mFragments.add(todayUserCenterAssertsFragment);
        mFragments.add(new UserCenterAssertsFragment(2));
        mFragments.add(new UserCenterAssertsFragment(3));
        return mFragments;
    }

    /**
     * 获取用户信息
     */
    public void getUserData() {
        // The same dialog instance goes both to the scheduler transformer and to the observer.
        TipDialog tipDialog=getTipDialog();
        RxHttpUtils.createApi(UserApiService.class).
                getSalesmanCenter().
                compose(CommonTransformer.switchSchedulers(tipDialog)).
                subscribe(new AbstractCommonObserver<BaseModel<SalesmanCenterModel>>(getContext(),tipDialog,"") {

                    @Override
                    protected void onSuccess(BaseModel<SalesmanCenterModel> salesmanCenterModelBaseModel) {
                        if (salesmanCenterModelBaseModel.isSuccess()) {
                            mSalesmanCenterModel = salesmanCenterModelBaseModel.getData();
                            // These static fields keep the avatar, nickname and pay password flag
                            // so other code can read them without this view model.
                            ConstantUtil.USER_HEAD_URL = mSalesmanCenterModel.salesmanInfo.avatar;
                            ConstantUtil.USER_NICK_NAME = mSalesmanCenterModel.salesmanInfo.nickname;
                            ConstantUtil.HAVE_PAYPASSWORD = mSalesmanCenterModel.havePayPassword;
                            // The model is bound before anything else, so goUserWithdrawalPwd can
                            // check havePayPassword as soon as the data arrives.
                            getBinding().setCenterModel(salesmanCenterModelBaseModel.getData());
                            setViewData(salesmanCenterModelBaseModel.getData());
                            // The today page gets the data from this response, while the pages at
                            // indexes 1 and 2 are only asked to refresh with null.
                            todayUserCenterAssertsFragment.refreshData(salesmanCenterModelBaseModel.getData().todayData);
                            if (getBinding().userCenterVp != null) {
                                Logger.e("getBinding().userCenterVp.getCurrentItem()--" + getBinding().userCenterVp.getCurrentItem());
                                if (1 == getBinding().userCenterVp.getCurrentItem() || 2 == getBinding().userCenterVp.getCurrentItem()) {
                                    refreshWeekOrMonthData(getBinding().userCenterVp.getCurrentItem());
                                }
                            }

                        } else
                            showToast(salesmanCenterModelBaseModel.getMessage());
                    }
                });
    }

    /**
     * Fills the header views that are not driven by the binding, passing each count through
     * StringUtils.myAssertFormat before a trailing space and its label.
     */
    private void setViewData(SalesmanCenterModel centerModel) {
        BindingConfig.loadImage(getBinding().userIconIv, centerModel.salesmanInfo.avatar, R.mipmap.user_default_avatar, true);
        BindingConfig.setMineFansCount(getBinding().userFansTv, StringUtils.myAssertFormat("" + centerModel.newCollectionNum) + " ", getString(R.string.user_fans), getColor(R.color.white90), 28);
        BindingConfig.setMineFansCount(getBinding().userEvaluateTv, StringUtils.myAssertFormat("" + centerModel.newReviewNum) + " ", getString(R.string.user_evaluate), getColor(R.color.white90), 28);
        // The maximum is set before the progress, so a ProgressBar does not clamp the new
        // experience value to the previous maximum.
        getBinding().userProgreess.setMax(centerModel.salesmanInfo.maxEmpiricalValue);
        getBinding().userProgreess.setProgress(centerModel.salesmanInfo.empiricalValue);

    }


    /**
     * A havePayPassword of 0 opens SettingPasswordActivity in mode 1 and a value of 1 opens it in
     * mode 2. Any other value, or no loaded model, does nothing.
     */
    public void goUserWithdrawalPwd(UserCenterFragment userCenterFragment) {
        if (getBinding().getCenterModel() == null) {
            return;
        } else if (getBinding().getCenterModel().havePayPassword == 0) {
            SettingPasswordActivity.start(userCenterFragment.getActivity(), 1,"");
        } else if (getBinding().getCenterModel().havePayPassword == 1) {
            SettingPasswordActivity.start(userCenterFragment.getActivity(), 2,"");
        }
    }

    /**
     * 通知刷新周月数据
     *
     * @param pos 当前位置
     */
    public void refreshWeekOrMonthData(int pos) {
        // pos must be a valid index into mFragments, which means getFragmentsLists has to run
        // first. A pos of 1 or 2 reaches the second or third page.
        if (mFragments != null && mFragments.size() > 0) {
            final Fragment fragment = mFragments.get(pos);
            if (fragment != null && fragment instanceof UserCenterAssertsFragment) {
                ((UserCenterAssertsFragment) fragment).refreshData(null);
            }
        }
    }
}
