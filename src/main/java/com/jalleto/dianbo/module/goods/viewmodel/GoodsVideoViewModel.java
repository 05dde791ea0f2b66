/*
 * Runs a vertical pager of goods videos. It filters the incoming goods list down to items with a
 * video URL, binds that list to the adapter and selects the page whose goods id matches the
 * starting id. It keeps one active player in mTXVodPlayer: updatePageSelectInfo rewinds and pauses
 * it when the page changes, and transformPage then picks the settled page's player from the
 * adapter and resumes it. Phone-state callbacks mute and unmute that player, and the lifecycle
 * methods forward to the player and its view. Reaching the second-to-last page fetches another
 * page, appends it to mlist, refilters it and refreshes the adapter.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.DataBuryingPointUtils;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsVideoAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.jalleto.dianbo.module.goods.model.PlayerInfoModel;
import com.jalleto.dianbo.module.goods.utils.BoottomShetDialogUtils;
import com.orhanobut.logger.Logger;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsVideoViewModel extends BaseViewModel<GoodsActivityVideoBinding> implements TelephonyUtil.OnTelephoneListener, ITXVodPlayListener {
    private TXVodPlayer mTXVodPlayer;
    /**
     * After construction mlist is the caller's list, so later pages are appended to that same
     * list; mlistVideo is the subset with a video URL, and it is what the pager shows, so every
     * page position indexes mlistVideo.
     */
    private List<GoodsInfoModel> mlist = new ArrayList<>();
    private List<GoodsInfoModel> mlistVideo = new ArrayList<>();
    private GoodsInfoModel mCurrentGoods;
    /**
     * Index into mlistVideo of the page on screen; transformPage uses it to look up that page's
     * player.
     */
    private int mCurrentPosition;
    private TXCloudVideoView mTXCloudVideoView;
    private String sort_by="";
    private String mGoodsId;
    /**
     * Page number sent with the next list request; each successful fetch replaces it with the
     * server's next page, if one is given.
     */
    private int mCurrentPage;
    private GoodsVideoAdapter mVideoFragmentAdapter;

    /**
     * goodsID picks the first page to show and must be non-null, because it is compared with
     * equals; currentPage and sort are sent with the next-page request.
     */
    public GoodsVideoViewModel(GoodsActivityVideoBinding binding,List<GoodsInfoModel> list,String goodsID,int currentPage,String sort) {
        super(binding);
        mlist = list;
        mGoodsId = goodsID;
        mCurrentPage=currentPage;
        sort_by= sort;
        Logger.e("omCurrentPage = " + mCurrentPage+"---sort_by--"+sort+"--mGoodsId--"+mGoodsId);
        initData();
        burryPointEvent();
    }

    public void burryPointEvent() {
        Map<String, Object> map = new HashMap<>();
        // from_page is always reported as the string "0" here.
        map.put("from_page", 0+"");
        DataBuryingPointUtils.buryingPoint("browse_video","pv","view",map);
    }

    private void initData() {
        // The guide shows only on the first open: the flag defaults to true when unset and is
        // written back as false at once.
        boolean showGuide = (boolean) SPUtil.getData(SPUtil.IS_FIRST_SHOW_VIDEO, true);
        getBinding().setShowGuideLayout(showGuide);
        SPUtil.setData(SPUtil.IS_FIRST_SHOW_VIDEO,false);
        getBinding().goodsVideoVp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The pager keeps up to two pages on each side of the current one alive, so nearby pages
        // and their players are kept rather than rebuilt.
        getBinding().goodsVideoVp.setOffscreenPageLimit(2);
        // The listener is set before the phone listener starts, so the first call-state change
        // already reaches onRinging, onOffhook or onIdle; resetData unregisters it.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        getAllGoodsData(this);
    }

    /**
     * changeData must run first, because both the bound goods model and the adapter read
     * mlistVideo; the adapter gets this object as play listener, so page players report to
     * onPlayEvent.
     */
    private void getAllGoodsData(ITXVodPlayListener iTXVodPlayListener) {
        changeData();
        getBinding().setGoodsModel(getGoodsModelById(mlistVideo));
        mVideoFragmentAdapter = new GoodsVideoAdapter(getContext(),mlistVideo,iTXVodPlayListener);
        getBinding().goodsVideoVp.setAdapter(mVideoFragmentAdapter);
        // Runs after setAdapter, because setCurrentItem needs the adapter's items.
        setSelectPosition();
    }

    /**
     * 加载出有视频的商品列表
     */
    public void changeData() {
        // The list is cleared before refiltering, so rebuilding after an append does not duplicate
        // items: 5 goods with 3 URLs give 3 pages, and appending 4 more with 2 URLs rebuilds the
        // list to 5, not 8.
        mlistVideo.clear();
        if(mlist!=null&&mlist.size()>0){
            for (int i = 0; i <mlist.size() ; i++) {
                if(!EmptyUtil.isEmpty(mlist.get(i).getVideoUrl())){
                    mlistVideo.add(mlist.get(i));
                }
            }
        }
    }

    private void setSelectPosition() {
        for (int i = 0; i <mlistVideo.size() ; i++) {
            // There is no break, so if the id occurs more than once, the last match becomes the
            // current item.
            if(mGoodsId.equals(mlistVideo.get(i).getGoodsId())){
                getBinding().goodsVideoVp.setCurrentItem(i);
                mCurrentPosition=i;
            }
        }
    }
    /**
     * Returns the first item whose id equals mGoodsId, or null if none does. Status "-1" hides the
     * retry button; "0", "1" or "2" hide selfBt; any other status leaves both visible.
     */
    public GoodsInfoModel getGoodsModelById(List<GoodsInfoModel> mlistVideo) {
        for (GoodsInfoModel listVideo : mlistVideo) {
            if(mGoodsId.equals(listVideo.getGoodsId())){
                if(listVideo.getGoodsVideoStatus().equals("-1")){
                    getBinding().videoState.retryBt.setVisibility(View.GONE);
                }else if(listVideo.getGoodsVideoStatus().equals("0")||listVideo.getGoodsVideoStatus().equals("1")||listVideo.getGoodsVideoStatus().equals("2")){
                    getBinding().videoState.selfBt.setVisibility(View.GONE);
                }
                return listVideo;
            }
        }
        return null;
    }


    /**
     * Runs when a page is selected. mTXVodPlayer still refers to the previous page's player here,
     * so it is rewound to 0 and paused; transformPage later makes the new page's player active.
     */
    public void updatePageSelectInfo(int position) {
        if(mlistVideo!=null&&mlistVideo.size()>0){
            mCurrentGoods =  mlistVideo.get(position);
            mGoodsId = mlistVideo.get(position).getGoodsId();
            getBinding().setGoodsModel(mCurrentGoods);
            mCurrentPosition = position;
            Logger.e("滑动后，让之前的播放器暂停，mTXVodPlayer = "+mTXVodPlayer);
            if(mTXVodPlayer!=null){
                mTXVodPlayer.seek(0);
                mTXVodPlayer.pause();
            }
            // Prefetch trigger: with 10 video items, selecting position 8 requests the next page,
            // unless mCurrentPage is 0.
            if(position==mlistVideo.size()-2){
                if(mCurrentPage==0){
                    return;
                }
                getOnlinedGoods();
            }
            Logger.e("mVerticalViewPager, transformPage updatePageSelectInfo = " + position+ " mCurrentPosition" + mCurrentPosition);
        }
    }
    public void transformPage(View page, float position) {
        Logger.e("mVerticalViewPager, transformPage pisition = " + position+ " mCurrentPosition" + mCurrentPosition);
        // Only the page settled at offset 0 is acted on; pages part-way through a swipe are
        // ignored.
        if (position != 0) {
            return;
        }
        // The view is kept so onResume, onPause and resetData can forward lifecycle calls to it.
        mTXCloudVideoView = (TXCloudVideoView) ((ViewGroup) page).findViewById(R.id.video_view);
        // Depends on updatePageSelectInfo having already set mCurrentPosition to the new page.
        PlayerInfoModel playerInfoModel = mVideoFragmentAdapter.findPlayerInfo(mCurrentPosition);
        if(playerInfoModel!=null){
            playerInfoModel.vodPlayer.resume();
            mTXVodPlayer = playerInfoModel.vodPlayer;
        }

    }

    public void startGoodsPickerActivity() {
        BoottomShetDialogUtils.showBottomSheetDialog(getContext(), getCurrentGoodsID(), 0, 1, 10, 15);
    }


    /**
     * selectedPosition indexes mlistVideo, not mlist.
     */
    public void updateGoodsInfo(int selectedPosition) {
        getBinding().setGoodsModel(mlistVideo.get(selectedPosition));
    }

    public String getCurrentGoodsID() {
        return mGoodsId;
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * The active player is muted while a call rings or is off-hook, and unmuted when the line is
     * idle; all three do nothing if no player is active.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }
    public void onResume() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    public void onPause() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Destroys the video view and the adapter, stops the player and clears its last frame, then
     * unregisters the phone listener; the player and the view are left null, so later onResume or
     * onPause calls do nothing.
     */
    public void resetData() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mVideoFragmentAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();

    }
    /**
     * On play end, the active player (not necessarily the sender) is resumed. The first I-frame
     * marks the sender's adapter entry as begun. A prepared event resumes the sender only if it is
     * the active player; others stay as they are.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            PlayerInfoModel model = mVideoFragmentAdapter.findPlayerInfo(player);
            if (model != null) {
                model.isBegin = true;
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            if(mTXVodPlayer==player){
                Logger.e("onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        }
    }
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }
    /**
     * 获取全部商品的数据
     */
    private void getOnlinedGoods() {
        RxHttpUtils
                .createApi(GoodsApiService.class)
                .getOnlineGoodsList(sort_by,mCurrentPage)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopGoodsListDataModel>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopGoodsListDataModel> model) {
                        // The next page is replaced only when the server returns a non-empty one;
                        // new items are added to mlist and refiltered, so only goods with a video
                        // reach the pager.
                        if (model.isSuccess()) {
                            if(!EmptyUtil.isEmpty(model.getData().getNextPage())){
                                mCurrentPage = model.getData().getNextPage();
                            }
                            Logger.e("omCurrentPage = " + mCurrentPage);
                            mlist.addAll(model.getData().getItems());
                            changeData();
                            mVideoFragmentAdapter.notifyDataSetChanged();

                        }

                    }
                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                });
    }
}
