/*
 * Stand-in for UGCKit's UGCKitVideoCut view (vendor source module over the LiteAV UGC SDK, not
 * served): a title bar with a back button over a preview that shows nothing (the SDK decodes
 * natively). It keeps the video to cut, the shortest cut allowed and the cut listener; playing only
 * changes its state.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.ugckit.component.TitleBarLayout;
import com.tencent.qcloud.ugckit.module.cut.IVideoCutKit;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class UGCKitVideoCut extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private String mVideoPath;
    private int mCutMinTime;
    private IVideoCutKit.OnCutListener mOnCutListener;
    private boolean mPlaying;

    public UGCKitVideoCut(Context context) {
        this(context, null);
    }

    public UGCKitVideoCut(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);
        mTitleBar = new TitleBarLayout(context);
        mTitleBar.setTitle("裁剪");
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        addView(new TXCloudVideoView(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setCutVideoMinTime(int millis) {
        mCutMinTime = millis;
    }

    /**
     * Only kept: this stub never calls the listener, so no cut ever completes or cancels.
     */
    public void setOnCutListener(IVideoCutKit.OnCutListener listener) {
        mOnCutListener = listener;
    }

    public void startPlay() {
        mPlaying = mVideoPath != null;
    }

    public void stopPlay() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void release() {
        mPlaying = false;
        mOnCutListener = null;
    }
}
