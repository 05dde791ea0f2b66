/*
 * Backs a ViewPager of goods videos, one page per GoodsInfoModel, each page with its own
 * TXVodPlayer. instantiateItem inflates the page, creates a player through instantiatePlayerInfo,
 * records it in playerInfoList, attaches the video view and starts loading the item's URL.
 * destroyItem stops and forgets the players for that position, and onDestroy stops and clears
 * every player, so the owner has to call it when the pager goes away. All players share the
 * constructor's listener, and findPlayerInfo maps a position or player back to its entry.
 */
package com.jalleto.dianbo.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.PlayerInfoModel;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ttpic.baseutils.device.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * viewpager视频适配器
 */
public class GoodsVideoAdapter extends PagerAdapter {
    private Context mContext;
    private List<GoodsInfoModel> mGoodsList;
    private ITXVodPlayListener miTXVodPlayListener;
    /**
     * Players of pages currently instantiated, each tagged with its page position; entries are
     * added in instantiatePlayerInfo and removed only in destroyPlayerInfo and onDestroy.
     */
    private List<PlayerInfoModel> playerInfoList = new ArrayList<PlayerInfoModel>();

    public GoodsVideoAdapter(Context context, List<GoodsInfoModel> goodsList, ITXVodPlayListener listener) {
        super();
        this.mContext = context;
        this.mGoodsList = goodsList;
        this.miTXVodPlayListener = listener;
    }

    protected PlayerInfoModel instantiatePlayerInfo(int position) {
        TXCLog.d("ContentValues", "instantiatePlayerInfo " + position);
        PlayerInfoModel playerInfoModel = new PlayerInfoModel();

        final TXVodPlayer vodPlayer = new TXVodPlayer(mContext);

        vodPlayer.setRenderRotation(0);

        vodPlayer.setRenderMode(1);

        // Every player reports to the one listener passed in, which can use
        // findPlayerInfo(TXVodPlayer) to tell pages apart.
        vodPlayer.setVodListener(miTXVodPlayListener);

        TXVodPlayConfig playConfig = new TXVodPlayConfig();

        // Without an external files directory no cache folder is set; the cache is limited to five
        // items either way.
        File sdcardDir = DeviceUtils.getExternalFilesDir(BaseApplication.getAppInstance());
        if (sdcardDir != null) {
            playConfig.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        playConfig.setMaxCacheItems(5);
        vodPlayer.setConfig(playConfig);
        // With auto-play off, startPlay in instantiateItem loads the video without starting it,
        // leaving the pager's owner to choose which page plays.
        vodPlayer.setAutoPlay(false);
        // The URL is read from the goods list at this position, so the list must cover every
        // position the pager asks for.
        playerInfoModel.playURL = mGoodsList.get(position).getVideoUrl();
        playerInfoModel.vodPlayer = vodPlayer;
        playerInfoModel.pos = position;
        playerInfoList.add(playerInfoModel);
        return playerInfoModel;
    }

    protected void destroyPlayerInfo(int position) {
        // Loops until no entry has this position, so every player recorded for it is stopped and
        // removed even if the page was instantiated more than once.
        for (PlayerInfoModel playerInfoModel = findPlayerInfo(position); playerInfoModel != null; playerInfoModel = findPlayerInfo(position)) {
            playerInfoModel.vodPlayer.stopPlay(true);
            playerInfoList.remove(playerInfoModel);
            TXCLog.d("ContentValues", "destroyPlayerInfo " + position);
        }
    }

    public PlayerInfoModel findPlayerInfo(int pos) {
        // Linear search returning the first match, or null when no page at that position is live.
        for (int i = 0; i < playerInfoList.size(); ++i) {
            PlayerInfoModel info = playerInfoList.get(i);
            if (info.pos == pos) {
                return info;
            }
        }
        return null;
    }

    public PlayerInfoModel findPlayerInfo(TXVodPlayer player) {
        for (int i = 0; i < playerInfoList.size(); ++i) {
            PlayerInfoModel info = playerInfoList.get(i);
            // Compared by identity, matching the exact player instance a callback came from.
            if (info.vodPlayer == player) {
                return info;
            }
        }
        return null;
    }

    // 停止并清空所有播放器
    public void onDestroy() {
        // Every recorded player is stopped before the list is cleared; page views still attached
        // keep their views but lose their player entries.
        for (Iterator<PlayerInfoModel> iterator = playerInfoList.iterator(); iterator.hasNext(); ) {
            PlayerInfoModel playerInfoModel = iterator.next();
            playerInfoModel.vodPlayer.stopPlay(true);
        }

        playerInfoList.clear();
    }

    @Override
    public int getCount() {
        return mGoodsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TXCLog.i("ContentValues", "MyPagerAdapter instantiateItem, position = " + position);
        View contentView = null;
        contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.goods_fragment_video, null);
        // The page's view id is its position.
        contentView.setId(position);
        final TXCloudVideoView videoView = contentView.findViewById(R.id.video_view);
        PlayerInfoModel playerInfoModel = instantiatePlayerInfo(position);
        playerInfoModel.playerView = videoView;

        playerInfoModel.vodPlayer.setPlayerView(videoView);
        playerInfoModel.vodPlayer.startPlay(playerInfoModel.playURL);

        container.addView(contentView);
        // The inflated view itself is the page key, which isViewFromObject checks by identity.
        return contentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TXCLog.i("ContentValues", "MyPagerAdapter destroyItem, position = " + position);
        destroyPlayerInfo(position);
        // The page view is removed only after the players for its position have been stopped.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
