/*
 * Drives the income screen by lazily building the four pager fragments and fetching the user's
 * account info over HTTP. The formatted totals go into the binding's text views, and per-tab
 * totals go to three of the fragments. It can also refresh whichever tab the ViewPager currently
 * shows. getFragmentList must run before an account-info response arrives, because onAccountInfo
 * writes to fragment fields that only getFragmentList assigns. The list order also fixes the tab
 * index that refreshFragmentData switches on.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.text.Html;

import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.databinding.UserActivityMineIncomeBinding;
import com.jalleto.dianbo.module.user.fragment.HaveAccountFragment;
import com.jalleto.dianbo.module.user.fragment.NoAccountFragment;
import com.jalleto.dianbo.module.user.fragment.RewardRecordFragment;
import com.jalleto.dianbo.module.user.fragment.WithdrawalRecordFragment;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.AccountInfoModel;

import java.util.ArrayList;

public class UserAccountInfoViewModel extends BaseViewModel<UserActivityMineIncomeBinding> {

    public UserAccountInfoViewModel(UserActivityMineIncomeBinding binding) {
        super(binding);
    }
    /**
     * Filled once by getFragmentList, in this order: 0 NoAccountFragment, 1 HaveAccountFragment, 2
     * RewardRecordFragment, 3 WithdrawalRecordFragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private NoAccountFragment noAccountFragment;
    private HaveAccountFragment haveAccountFragment;
    private RewardRecordFragment rewardRecordFragment;
    private WithdrawalRecordFragment withdrawalRecordFragment;

    public ArrayList<Fragment> getFragmentList() {
        // A non-empty list means it is already built, so later calls return the same list and the
        // same fragment instances that onAccountInfo updates.
        if (fragmentList.size() > 0) {
            return fragmentList;
        }
        noAccountFragment = new NoAccountFragment();
        haveAccountFragment = new HaveAccountFragment();
        rewardRecordFragment = new RewardRecordFragment();
        withdrawalRecordFragment = new WithdrawalRecordFragment();
        fragmentList.add(noAccountFragment);
        fragmentList.add(haveAccountFragment);
        fragmentList.add(rewardRecordFragment);
        fragmentList.add(withdrawalRecordFragment);
        return fragmentList;
    }

    public void accountInfo() {
        // Requests the account for the cached user id, and gives the same tip dialog to both the
        // scheduler transformer and the observer.
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .accountInfo(UserInfoCache.getInstance().getUserId())
                .compose(CommonTransformer.<BaseModel<AccountInfoModel>>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<AccountInfoModel>>(getContext(), tipDialog, "") {
                    @Override
                    protected void onSuccess(BaseModel<AccountInfoModel> result) {
                        // On a success flag the data fills the text views through onAccountInfo
                        // and is also set on the binding for layout expressions; otherwise the
                        // server message is toasted.
                        if (result.isSuccess()) {
                            onAccountInfo(result.getData());
                            getBinding().setAccountInfoModel(result.getData());
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });
    }

    /**刷新
     *
     */
    public void refreshFragmentData(){
        // Does nothing until the list is built and the binding and pager exist.
        if(fragmentList != null &&  fragmentList.size()>0 && getBinding() != null && getBinding().mViewPager != null){
            int  index   = getBinding().mViewPager.getCurrentItem();
            // The pager position is used directly as a list index, so it relies on the order set
            // by getFragmentList; positions outside 0 to 3 match no case and refresh nothing.
            switch (index){
                case 0:
                    Fragment noAcc =   fragmentList.get(index);
                    // instanceof is already false for null, so the type check alone guards the
                    // cast.
                    if(noAcc != null && noAcc instanceof NoAccountFragment){
                        ((NoAccountFragment)noAcc).refresh();
                    }
                    break;
                case 1:
                    Fragment haveAcc = fragmentList.get(index);
                    if(haveAcc != null && haveAcc instanceof HaveAccountFragment){
                        ((HaveAccountFragment)haveAcc).refresh();
                    }
                    break;
                case 2:
                    Fragment reward = fragmentList.get(index);
                    if(reward != null && reward instanceof RewardRecordFragment){
                        ((RewardRecordFragment)reward).refresh();
                    }
                    break;
                case 3:
                    Fragment drawHis = fragmentList.get(index);
                    if(drawHis != null && drawHis instanceof WithdrawalRecordFragment){
                        ((WithdrawalRecordFragment)drawHis).refresh();
                    }
                    break;
            }
        }
    }

    public void onAccountInfo(AccountInfoModel data) {

        // Each raw amount string is passed, together with "100", to
        // StringUtils.stringTransFloatDivide before it is displayed.
        String amountTotal = StringUtils.stringTransFloatDivide(data.getAmountTotal(), "100");
        // The two nested small tags shrink the currency sign two steps relative to the amount;
        // only the total is also bolded.
        getBinding().tvTotal.setText(Html.fromHtml("<font><small><small>￥</small></small></font><font>" + "<b>" + amountTotal + "</b></font>"));

        String amount = StringUtils.stringTransFloatDivide(data.getAmount(), "100");
        getBinding().tvWithdrawBalance.setText(Html.fromHtml("<font><small><small>￥</small></small></font>" + amount));

        String amountNProfit = StringUtils.stringTransFloatDivide(data.getAmountNProfit(), "100");
        getBinding().tvCommissionValue.setText(Html.fromHtml("<font><small><small>￥</small></small></font>" + amountNProfit));

        String amountTProfit = StringUtils.stringTransFloatDivide(data.getAmountTProfit(), "100");
        String amountTReward = StringUtils.stringTransFloatDivide(data.getAmountTReward(), "100");
        String amountTDisinvest = StringUtils.stringTransFloatDivide(data.getAmountTDisinvest(), "100");
        // These fields are null unless getFragmentList has already run, so that call must come
        // first.
        haveAccountFragment.setData(amountTProfit);
        rewardRecordFragment.setData(amountTReward);
        withdrawalRecordFragment.setData(amountTDisinvest);
    }
}
