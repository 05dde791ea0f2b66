/*
 * Lists the goods for one tab in a refreshable, paged list backed by GoodsOnlineViewModel. Pull to
 * refresh, bus events with code 65622, refresh() and a message sent 2000 ms after each onResume
 * all reload from the start, while load-more requests fetch the next page. In select mode a tap
 * toggles an item's selection, and clicks on rl_select_all, tv_delete and btn_change select all,
 * delete after a confirm dialog, or open the move screen; otherwise a tap opens the goods detail.
 * The view model gets this fragment as its GoodsIdListener, and the id it reports is later paired
 * with a returned Uri to open the video cut screen.
 */
package com.jalleto.dianbo.module.goods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.base.BaseBindingFragment;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.GoodsDetailActivity;
import com.jalleto.dianbo.module.goods.activity.GoodsMoveActivity;
import com.jalleto.dianbo.module.goods.databinding.GoodsFragmentOnlineBinding;
import com.jalleto.dianbo.module.goods.listener.GoodsIdListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.utils.BoottomShetDialogUtils;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsOnlineViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/goods/onlineGoods")
public class GoodsOnlineFragment extends BaseBindingFragment<GoodsFragmentOnlineBinding> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, GoodsIdListener {
    /**
     * 是否为可选模式(如移动功能和删除功能可用)
     */
    private boolean isShowSelectView=false;
    /**
     * Holds the last goods id passed to onclicked; onActivityResult skips the jump while it is
     * empty.
     */
    private String goods_id;
    /**
     * The handler is built with no Looper argument, so it uses the looper of the thread that
     * creates the fragment; message 17 reloads from the first page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 17) {
                Logger.e("列表刷新成功--onResume");
                getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
            }
        }
    };

    /**
     * Stores the tab type in the arguments, which getViewModel reads, so the fragment needs to be
     * created through this method.
     */
    public static GoodsOnlineFragment newInstance(int type) {
        GoodsOnlineFragment fragment = new GoodsOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.Goods.TAB_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // Registration and all listeners are skipped when no binding exists.
        if (getBinding() != null) {
            EventBusUtils.register(this);
            getBinding().homeRefreshLayout.setOnRefreshListener(this);
            getBinding().getViewModel().getHomeGoodsAdapter().setOnItemClickListener(this);
            getBinding().getViewModel().getHomeGoodsAdapter().setOnLoadMoreListener(this, getBinding().recycler);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_fragment_online;
    }

    @Override
    protected BaseViewModel getViewModel() {
        Logger.i("当前GoodsOnlineFragment--type--" + getArguments().getInt(Constants.Goods.TAB_TYPE));
        // Passes this fragment as the GoodsIdListener, so onclicked receives the goods ids.
        return new GoodsOnlineViewModel(getBinding(), getArguments().getInt(Constants.Goods.TAB_TYPE), this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds only GoodsInfoModel items.
        GoodsInfoModel infoModel= (GoodsInfoModel) adapter.getData().get(position);
        if(infoModel==null){
            return;
        }
        if(isShowSelectView){
            // Example: a selected item tapped in select mode flips to unselected, its row is
            // redrawn, and judgeBottomSelectState then re-evaluates the overall selection.
            infoModel.setShowSelect(!infoModel.isShowSelect());
            Logger.i("当前pos"+position+"当前标题"+infoModel.getGoodsName()+"当前选择状态"+infoModel.isShowSelect());
            adapter.notifyItemChange(position);
            getBinding().getViewModel().judgeBottomSelectState();
        }else{
            // An empty goods id or a detached activity means no detail screen opens; "0" goes to
            // the detail screen as its third argument.
            if (EmptyUtil.isEmpty(infoModel.getGoodsId())) {
                return;
            }
            if (getActivity() != null) {
                GoodsDetailActivity.start(getActivity(), infoModel.getGoodsId(),"0");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Skips a refresh that arrives before the binding or the view model exists.
        if (EmptyUtil.isNotEmpty(getBinding()) && EmptyUtil.isNotEmpty(getBinding().getViewModel())) {
            getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Uri in data goes to the video cut screen together with the goods id last set by
        // onclicked.
        if (requestCode == BoottomShetDialogUtils.REQUESTCODE && resultCode == Activity.RESULT_OK) {
            if (!EmptyUtil.isEmpty(goods_id))
                BoottomShetDialogUtils.jump2VideoCutActivity(getActivity(), data.getData(), goods_id, "0");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        if (handler != null) {
            // Drops the pending delayed reload so it cannot run after the view is gone, and
            // nulling the field makes later onResume calls skip posting.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshlist(Event event) {
        // Other event codes are ignored.
        if (event.getEventCode() == 65622) {
            Logger.e("列表刷新成功--GoodsOnlineFragment");
            getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume queues one reload 2000 ms later, so two resumes inside that window queue two
        // reloads.
        if (handler != null)
            handler.sendEmptyMessageDelayed(17, 2000);
    }

    public void refresh() {
        getBinding().getViewModel().getData(LoadState.REFRESH_LOAD);
    }
    public void burryEvent(){
        getBinding().getViewModel().burryPointEvent();
    }
    public void showSelectView(boolean showSelectView) {
        // The flag decides how onItemClick treats taps, and changeState switches the view model to
        // the new mode.
        isShowSelectView = showSelectView;
        getBinding().getViewModel().changeState(showSelectView);
    }

    public boolean isCanDelete() {
        return getBinding().getViewModel().isCanDelete();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every click, and then only these three ids are handled
        // here.
        if (v.getId() == R.id.rl_select_all) {
            getBinding().getViewModel().setAllSeletedState();
        } else if (v.getId() == R.id.tv_delete) {
            // The dialog opens only when hasNoItemSelected is false. Otherwise a toast asks the
            // user to choose items.
            if (!getBinding().getViewModel().hasNoItemSelected()) {
                // The title shows how many goods are selected, and deletion runs only from the
                // confirm button.
                DialogCustom.create(getActivity())
                        .setTitles("删除所选的" + getBinding().getViewModel().getSelectedGoodsNum() + "件商品")
                        .setTitleColor(getResources().getColor(R.color.black_delete_title))
                        .setTitleTextSize(17)
                        .titleIsBoldStyle(true)
                        .setBodyMessage(getResources().getString(R.string.goods_delete_tips))
                        .setBodyCenter(true)
                        .setBodyMessageColor(getResources().getColor(R.color.black90))
                        .setBodyMessageSize(14)
                        .setCancelContent("取消")
                        .setCancelContentColor(getResources().getColor(R.color.dialog_blue))
                        .setSureContent("删除")
                        .SureContentIsBoldStyle(true)
                        .setSureContentColor(getResources().getColor(R.color.btn_start_color))
                        .setSureButtonListener(v1 -> getBinding().getViewModel().deleteGoods())
                        .show();
            } else {
                ToastUtils.showToast("请选择需要删除的商品");
            }
        } else if (v.getId() == R.id.btn_change) {
            // Opens the move screen without passing any selection.
            GoodsMoveActivity.start(getActivity());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page through the same call that refresh uses, with LOAD_MORE in place
        // of REFRESH_LOAD.
        getBinding().getViewModel().getData(LoadState.LOAD_MORE);
    }

    @Override
    public void onclicked(String goods_id) {
        Logger.e("商品点击的ID--" + goods_id);
        // Overwrites any earlier id, so onActivityResult uses only the latest one.
        this.goods_id = goods_id;

    }
}
