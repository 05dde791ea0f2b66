/*
 * Loads one period of sales statistics into an assets panel and renders it. getWeekOrMonthData
 * fetches data for a period type, stores it on the binding, and then calls
 * setTodayAndWeekAndMonthChange, which reads that stored model back to fill each text view and the
 * income label. That method needs a model already set on the binding, so the fetch must complete
 * first. Counts are styled in white at size 20, and money values get a size-12 currency sign.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.graphics.drawable.Drawable;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentCenterAssetsBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.TodayDataModel;

/**
 * @Description 资产面板统计
 */
public class UserCenterAssertsViewModel extends BaseViewModel<UserFragmentCenterAssetsBinding> {
    /**
     * All view access goes through the binding passed here; no other state is kept.
     */
    public UserCenterAssertsViewModel(UserFragmentCenterAssetsBinding centerAssetsBinding) {
        super(centerAssetsBinding);
    }

    /**
     * 获取数据面板
     */
    public void getWeekOrMonthData(int mType) {
        // mType is sent unchanged and reused to pick the income label; per the inline note, 1 is
        // today, 2 this week and 3 this month.
        TipDialog dialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .getSalesmanStatisticalData(mType)//1今日、2本周、3本月
                .compose(CommonTransformer.switchSchedulers(dialog))
                .subscribe(new AbstractCommonObserver<BaseModel<TodayDataModel>>(getContext(), dialog,"") {
                    @Override
                    protected void onSuccess(BaseModel<TodayDataModel> model) {
                        if(model.isSuccess()){
                            // The model is stored before rendering because
                            // setTodayAndWeekAndMonthChange reads each value through getTodayModel
                            // rather than taking it as a parameter.
                            getBinding().setTodayModel(model.getData());
                            setTodayAndWeekAndMonthChange(mType);
                        }else{
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 今日、本周、本月变换赋值
     */
    public void setTodayAndWeekAndMonthChange(int mType){
        //访客人数
        BindingConfig.setMineFansCount( getBinding().userDirectorVisitorsTv,
                StringUtils.myAssertFormat(getBinding().getTodayModel().liveGuestNum),"",getColor(R.color.white),20);
        //下单人数
        BindingConfig.setMineFansCount( getBinding().userDirectorPlaceOrderTv,
                StringUtils.myAssertFormat(getBinding().getTodayModel().orderLiveCount),"",getColor(R.color.white),20);
        //访客人数
        BindingConfig.setMineFansCount( getBinding().userShortVideoVisitorsTv,
                StringUtils.myAssertFormat(getBinding().getTodayModel().videoGuestNum),"",getColor(R.color.white),20);
        //下单人数
        BindingConfig.setMineFansCount( getBinding().userShortVideoPlaceOrderTv,
                StringUtils.myAssertFormat(getBinding().getTodayModel().orderVideoCount),"",getColor(R.color.white),20);
        //售卖单价
        BindingConfig.changeMoneySignSize( getBinding().userPriceTv,
                StringUtils.getPrice(StringUtils.myAssertPriceFormat(getBinding().getTodayModel().adpt)),12);
        //收入金额
        BindingConfig.changeMoneySignSize( getBinding().userAssetsIncome,
                StringUtils.getPrice(StringUtils.myAssertPriceFormat(getBinding().getTodayModel().revenueAmount)),12);
        //佣金收入
        BindingConfig.changeMoneySignSize( getBinding().userCommissionIncome,
                StringUtils.getPrice(StringUtils.myAssertPriceFormat(getBinding().getTodayModel().earnAmount)),12);
        //赏金收入
        BindingConfig.changeMoneySignSize( getBinding().userBountyIncome,
                StringUtils.getPrice(StringUtils.myAssertPriceFormat(getBinding().getTodayModel().rewardAmount)),12);

        // The drawable is loaded and given its intrinsic minimum size as bounds.
        Drawable nav_up=getContext().getResources().getDrawable(R.drawable.user_main_assert_bottom);
        nav_up.setBounds(0,0,nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
        // Any mType other than 1, 2 or 3 leaves the income label with its previous text.
        if(mType == 1){
            getBinding().userAssetsIncomeLabel.setText(mContext.getString(R.string.user_today_income));
        }else if(mType == 2){
            getBinding().userAssetsIncomeLabel.setText(mContext.getString(R.string.user_week_income));
        }else if(mType == 3){
            getBinding().userAssetsIncomeLabel.setText(mContext.getString(R.string.user_month_income));
        }
    }
}
