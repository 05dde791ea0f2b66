/*
 * Lists the user's sub-accounts and switches the session to the one the user selects. The
 * constructor attaches the adapter and then loads the list. userSubAccount asks the server to
 * switch accounts, and on success writes the chosen account's signature, studio id, id and
 * nickname into UserInfoCache. It then starts a live-room IM login, clears UserLoginActivity from
 * the activity stack, opens the home route and finishes the current activity.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.ActivityStackManager;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.activity.UserLoginActivity;
import com.jalleto.dianbo.module.user.adapter.SubAccountAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivitySubAccountBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.SubAccountModel;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SubAccountViewModel extends BaseViewModel<UserActivitySubAccountBinding> {
    // IM SDK app id (placeholder)
    private static final long LIVE_SDK_APP_ID = 0L;

    /**
     * Created on first use by getSubAccountAdapter, which initView calls before initdata starts
     * the request.
     */
    private SubAccountAdapter mAdapter;

    public SubAccountViewModel(UserActivitySubAccountBinding binding) {
        super(binding);
        initView();
        initdata();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        getBinding().recycler.setAdapter(getSubAccountAdapter());
        getBinding().recycler.setLayoutManager(manager);
    }

    private void initdata(){
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .getSubAccount()
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<List<SubAccountModel>>>(getContext(),tipDialog,"") {

                    @Override
                    protected void onSuccess(BaseModel<List<SubAccountModel>> data) {
                        if(data.isSuccess()){
                            // An empty or missing list gets the same "create an account first"
                            // toast as a failed response.
                            if(data.getData() == null || data.getData().size() == 0 ){
                                ToastUtils.showToast("请先创建账号");
                                return;
                            }
                            if(data.getData() != null && mAdapter != null){
                                // addData appends, so the loaded accounts are added after anything
                                // already in the adapter.
                                mAdapter.addData(data.getData());
                            }
                        } else {
                            ToastUtils.showToast("请先创建账号");
                        }
                    }
                });
    }

    /**
     * Lazily creates the adapter with no data and returns the same instance on every later call.
     */
    public SubAccountAdapter getSubAccountAdapter(){
        if(mAdapter == null){
            mAdapter = new SubAccountAdapter(null);
        }
        return mAdapter;
    }

    /**
     * A null model is ignored, and no request is sent.
     */
    public void userSubAccount(final SubAccountModel subAccountModel){
        if(subAccountModel == null ){
           return;
        }
        TipDialog tipDialog = getTipDialog();
        RxHttpUtils.createApi(UserApiService.class)
                .useSubAccount(subAccountModel.getId())
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<List<SubAccountModel>>>(getContext(), tipDialog, "") {

                    @Override
                    protected void onSuccess(BaseModel<List<SubAccountModel>> data) {
                        if (data.isSuccess()) {
                            // The values stored in the cache come from the model the user picked,
                            // not from the response body. The response only has to report success.
                            UserInfoCache.getInstance().setChildSign(getContext(), subAccountModel.getUserSig());
                            UserInfoCache.getInstance().setChildStudioId(getContext(), subAccountModel.getStudioId());
                            UserInfoCache.getInstance().setChildId(getContext(), subAccountModel.getId());
                            UserInfoCache.getInstance().setChildNickName(getContext(), subAccountModel.getNickname());
                            // The IM login runs asynchronously and its result is only logged, so
                            // the navigation below goes ahead whether or not it succeeds.
                            loginIm(subAccountModel);
                            ActivityStackManager.getInstance().popActivityByClassNameInStack(UserLoginActivity.class.getSimpleName());
                            // getContext() must be an Activity for the finish call below.
                            ARouter.getInstance().build("/main/home").navigation();
                            ((Activity)getContext()).finish();
                        }else {
                            // A failure with no message is silent.
                            if(!EmptyUtil.isEmpty(data.getMessage())){
                                ToastUtils.showToast(data.getMessage());
                            }
                        }
                    }
                });

    }


    private void loginIm(SubAccountModel subUserInfoBean){
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = LIVE_SDK_APP_ID;
        // The IM user id is the sub-account's studio id. The signature, name and avatar come from
        // the cached values of the main user.
        loginInfo.userID = subUserInfoBean.getStudioId();
        loginInfo.userSig = UserInfoCache.getInstance().getUserSig();
        loginInfo.userName = UserInfoCache.getInstance().getNickName();
        loginInfo.userAvatar = UserInfoCache.getInstance().getHeadImageUrl();

        // Both callbacks only write to the log and do not change any state.
        MLVBLiveRoom.sharedInstance(mContext).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Logger.e("IM登录异常=======》" + errCode + ":" + errInfo);
            }

            @Override
            public void onSuccess() {
                Logger.e("IM登录成功=======》");
            }
        });
    }
}
