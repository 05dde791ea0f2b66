/*
 * Shows a list of anchor info in a fragment whose view model receives the list passed at
 * construction. After that the list is kept current from the event bus: initView registers,
 * onDestroyView unregisters, and each event with code 65634 that carries a LiveAnchorModel hands
 * its anchor list to the view model.
 */
package com.jalleto.dianbo.module.goods.fragment;

import android.os.Bundle;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAnchorInfoListBinding;
import com.jalleto.dianbo.module.goods.model.LiveAnchorModel;
import com.jalleto.dianbo.module.goods.viewmodel.AnchorInfoListViewModel;
import com.calterel.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorInfoListFragment extends BaseBindingFragment<GoodsFragmentAnchorInfoListBinding> {
    private List<AnchorInfo> anchorInfoList;

    public AnchorInfoListFragment() {
        // This path gives the view model an empty list rather than null.
        this(new ArrayList<AnchorInfo>());
    }

    public AnchorInfoListFragment(List<AnchorInfo> anchorInfoList) {
        this.anchorInfoList = anchorInfoList;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        EventBusUtils.register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_fragment_anchor_info_list;
    }

    @Override
    protected AnchorInfoListViewModel getViewModel() {
        // Builds the view model from the binding and the list this fragment holds.
        return new AnchorInfoListViewModel(getBinding(), anchorInfoList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshlist(Event event) {
        // Other event codes are ignored, and events with null data are skipped below.
        if (event.getEventCode() == 65634) {
            Logger.e("刷新成功--AudienceInfoListFragment");
            LiveAnchorModel anchorModel= (LiveAnchorModel) event.getData();
            if(anchorModel!=null){
                // This runs on the main thread, as the subscription requests, so the view model
                // may update views.
                getBinding().getViewModel().refreshAchorListData(anchorModel.getAnchorInfos());
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

}
