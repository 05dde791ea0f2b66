/*
 * Shows one of two user rankings, chosen by the type value in the map given to initData: 0
 * requests the shopping ranking and 1 the reward ranking. initData reads type and id, sets the
 * header text (and for type 1 the empty-state icon), builds the recycler view and adapter, then
 * calls requestData. Entries whose user id equals id are flagged with setConnect(true) before they
 * are listed, and an empty successful result reveals the no-data layout.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GuardianListAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsGuardianListFragmentBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GuardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuardListViewModel extends BaseViewModel<GoodsGuardianListFragmentBinding> {
    private RecyclerView refreshAutoLoadMoreRecyclerView;
     private GuardianListAdapter adapter;
    /**
     * Created in initRecyclerView and given to the adapter; requestData clears it and refills it
     * on success, then calls notifyDataSetChanged.
     */
    private List<GuardModel> lists;
    /**
     * Stays -1 until initData reads it; any value other than 0 or 1 makes requestData send no
     * request.
     */
    private int type = -1;//0 购物  1 打赏
    private String id = "";


    public GuardListViewModel(GoodsGuardianListFragmentBinding mBinding,Map map) {
        super(mBinding,map);
    }

    /**
     * Reads refreshAutoLoadMoreRecyclerView and type, so both must be set first; it builds a new
     * list and adapter each time it is called.
     */
    private void initRecyclerView() {
        refreshAutoLoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lists=new ArrayList<>();
        adapter = new GuardianListAdapter(lists);
        adapter.setType(type);
        refreshAutoLoadMoreRecyclerView.setAdapter(adapter);
    }

    @Override
    protected <T> void initData(LoadState state, T data) {
        super.initData(state, data);
        // Unchecked cast: the map must hold "type" as an Integer, since the int cast unboxes it
        // and fails on null, and "id" as a String.
        Map<String, Object> map =  (Map<String, Object>)data;
         type = (int)map.get("type");
         // id must be non-null, because onSuccess calls id.equals on each entry.
         id = (String)map.get("id");
        if (type ==  0) {
            mBinding.tvTopRight.setText("购物");
        } else if (type == 1) {
            mBinding.tvTopRight.setText("打赏");
            getBinding().ivIcon.setImageResource(R.drawable.goods_reward_no_data);
        }
        // The recycler view is assigned before initRecyclerView uses it, and requestData comes
        // last because it clears lists, which is null until initRecyclerView creates it.
        refreshAutoLoadMoreRecyclerView = mBinding.refreshRv;
        initRecyclerView();
        requestData(type, id);
    }

    public void requestData(int type ,String id) {
        // The list is cleared as soon as the request starts, so a failed request leaves it empty.
        lists.clear();
        if (type == 0) {
            RxHttpUtils
                    .createApi(GoodsApiService.class)
                    .getShoppingRanking()
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new AbstractCommonObserver<BaseModel<List<GuardModel>>>(mContext) {
                        @Override
                        protected void onSuccess(BaseModel<List<GuardModel>> model) {
                            if(model.isSuccess()){
                                for (int i = 0; i < model.getData().size(); i++) {
                                    // Flags the entry whose user id equals id: with id "42" and
                                    // entries "7" and "42", only the second is flagged.
                                    if (id.equals(model.getData().get(i).getUser_id())) {
                                        model.getData().get(i).setConnect(true);
                                    }

                                }
                                lists.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                                // The no-data layout is shown only after a successful empty
                                // result; a failed result shows the server message as a toast
                                // instead.
                                if(lists.size() == 0) {
                                    getBinding().llNoData.setVisibility(View.VISIBLE);
                                }
                            }else{
                                showToast(model.getMessage());
                            }
                        }
                    });
        } else if (type == 1) {
            // Same handling as type 0, but with the reward ranking endpoint.
            RxHttpUtils
                    .createApi(GoodsApiService.class)
                    .getRewardRanking()
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new AbstractCommonObserver<BaseModel<List<GuardModel>>>(mContext) {
                        @Override
                        protected void onSuccess(BaseModel<List<GuardModel>> model) {
                            if(model.isSuccess()){
                                for (int i = 0; i < model.getData().size(); i++) {
                                    if (id.equals(model.getData().get(i).getUser_id())) {
                                        model.getData().get(i).setConnect(true);
                                    }

                                }
                                lists.addAll(model.getData());
                                adapter.notifyDataSetChanged();
                                if(lists.size() == 0) {
                                    getBinding().llNoData.setVisibility(View.VISIBLE);
                                }
                            }else{
                                showToast(model.getMessage());
                            }
                        }
                    });
        }
    }
}
