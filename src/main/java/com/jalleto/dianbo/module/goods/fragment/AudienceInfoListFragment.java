/*
 * Shows audience info in a fragment whose view model gets the audience list, a link mic user ID
 * and a LinkMicListener from the constructor. It registers on the event bus in initView and
 * unregisters in onDestroyView. An event with code 65634 that carries a LiveAnchorModel passes
 * that model's full list and current link id to the view model.
 */
package com.jalleto.dianbo.module.goods.fragment;

import android.os.Bundle;

import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentAudienceInfoListBinding;
import com.jalleto.dianbo.module.goods.listener.LinkMicListener;
import com.jalleto.dianbo.module.goods.model.LiveAnchorModel;
import com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoListViewModel;
import com.calterel.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudienceInfoListFragment extends BaseBindingFragment<GoodsFragmentAudienceInfoListBinding> {
    private List<AudienceInfo> audienceInfoList;
    private String linkMicUserID;
    private LinkMicListener linkMicListener;

    /**
     * Leaves the list, the link id and the listener null, so a view model built after this
     * constructor receives null for all three.
     */
    public AudienceInfoListFragment() {
    }

    public AudienceInfoListFragment(List<AudienceInfo> audienceInfoList, String linkMicUserID, LinkMicListener linkMicListener) {
        this.audienceInfoList = audienceInfoList;
        this.linkMicUserID = linkMicUserID;
        this.linkMicListener = linkMicListener;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshlist(Event event) {
        // Other event codes are ignored, and events with null data are skipped below.
        if (event.getEventCode() == 65634) {
            Logger.e("刷新成功--AudienceInfoListFragment");
            LiveAnchorModel anchorModel = (LiveAnchorModel) event.getData();
            if (anchorModel != null) {
                // Passes the full list together with the current link id, not the anchor list
                // alone.
                getBinding().getViewModel().refreshAchorListData(anchorModel.getAllList(), anchorModel.getCurrentLinkId());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_fragment_audience_info_list;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The fields are read at the moment the view model is built, and the view model receives
        // the LinkMicListener as its callback.
        return new AudienceInfoListViewModel(getBinding(), audienceInfoList, linkMicUserID, linkMicListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

}
