/*
 * Shows the current user's sub-accounts in a refreshable list and lets the user delete or add one
 * after a confirmation dialog. The list is set up and first loaded as soon as the view model is
 * constructed. Server results are then applied to the local adapter data: a successful delete
 * removes the entry by id, and a successful add appends the returned account. The server's message
 * is shown after every delete or add response.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.recyclerviewdivider.RecyclerViewDivider;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.adapter.SubAccountListAdapter;
import com.jalleto.dianbo.module.user.databinding.UserActivitySubAccountManagerBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

import java.util.List;

public class SubAccountManagerViewModel extends BaseViewModel<UserActivitySubAccountManagerBinding> {

    /**
     * Refresh view from the binding, assigned in initData.
     */
    private BaseRefreshAutoLoadMoreRecyclerView mRefreshView;

    /**
     * Holds the list data. deleteAccount and addAccount update it locally instead of reloading the
     * list.
     */
    SubAccountListAdapter mSubAccountListAdapter;

    /**
     * The constructor both builds the list and starts the network load, so the click listener must
     * be ready before construction.
     */
    public SubAccountManagerViewModel(UserActivitySubAccountManagerBinding binding, BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        super(binding);
        initData(onItemChildClickListener);
    }

    protected void initData(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        mRefreshView = getBinding().refreshRv;
        mRefreshView.addItemDecoration(new RecyclerViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(getContext(), R.color.line_color))
                .size(UIUtil.getDimensionPixelSize(R.dimen.common_0_5_dp))
                .build());
        mRefreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The view's own loading indicator is hidden because the list is filled by getData.
        mRefreshView.getLoading().setVisibility(View.GONE);
        // The adapter starts with no data and gets its content from getData's response.
        mSubAccountListAdapter = new SubAccountListAdapter(null);
        mSubAccountListAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mRefreshView.setAdapter(mSubAccountListAdapter);

        getData();
    }

    private void getData() {
        RxHttpUtils.createApi(UserApiService.class)
                .getSubAccount()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<SubAccountModel>>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseModel<List<SubAccountModel>> data) {
                        if (data.isSuccess()){
                            // setNewData replaces the whole list with the server's result rather
                            // than adding to it.
                            mSubAccountListAdapter.setNewData(data.getData());
                        }else{
                            ToastUtils.showToast(data.getMessage());
                        }
                    }
                });

    }

    /**
     * The delete request is sent only when the dialog's confirm button is pressed. accountId is
     * captured for both the request and the local removal.
     */
    public void deleteAccount(final String accountId) {
        CommonPopDialog.create()
                .setBodyMessage(R.string.user_delete_account_hint)
                .setBodyCenter(true)
                .hideTitle()
                .setSureButtonListener(view -> RxHttpUtils.createApi(UserApiService.class)
                        .deleteAccount(accountId)
                        .compose(CommonTransformer.switchSchedulers())
                        .subscribe(new AbstractCommonObserver<BaseModel>(getContext()) {
                            @Override
                            protected void onSuccess(BaseModel data) {
                                if (data.isSuccess()){
                                    removeSubAccount(accountId);
                                }
                                // The message is shown on both success and failure.
                                ToastUtils.showToast(data.getMessage());
                            }
                        }))
                .show(getFragmentManager());
    }

    /**
     * Linear scan that removes only the first entry whose id equals accountId, then refreshes the
     * whole list. Each item's id must be non-null because equals is called on it. With ids a, b
     * and c, removing b deletes index 1 and leaves a and c. If no id matches, nothing changes.
     */
    final void removeSubAccount(final String accountId){
        if(EmptyUtil.isEmpty(mSubAccountListAdapter)){
            return;
        }

        for (int i = 0; i < mSubAccountListAdapter.getData().size(); i++){
            if(mSubAccountListAdapter.getData().get(i).getId().equals(accountId)){
                mSubAccountListAdapter.getData().remove(i);
                mSubAccountListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Creates a sub-account under the current user id after confirmation. On success, the returned
     * account is appended to the end of the list.
     */
    public void addAccount() {
        CommonPopDialog.create()
                .setBodyMessage(R.string.user_add_account_hint)
                .setBodyCenter(true)
                .hideTitle()
                .setSureButtonListener(view -> RxHttpUtils.createApi(UserApiService.class)
                        .addAccount(UserInfoCache.getInstance().getUserId())
                        .compose(CommonTransformer.switchSchedulers())
                        .subscribe(new AbstractCommonObserver<BaseModel<SubAccountModel>>(getContext()) {
                            @Override
                            protected void onSuccess(BaseModel<SubAccountModel> data) {
                                if (data.isSuccess() && EmptyUtil.isNotEmpty(mSubAccountListAdapter)){
                                    mSubAccountListAdapter.addData(data.getData());
                                }
                                ToastUtils.showToast(data.getMessage());
                            }
                        }))
                .show(getFragmentManager());
    }
}
