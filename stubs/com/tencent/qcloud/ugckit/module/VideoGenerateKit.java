/*
 * Stand-in for UGCKit's VideoGenerateKit (vendor source module over the licensed LiteAV UGC SDK, not
 * served), in the single-argument form this project's copy of the kit has. Generating the cut video
 * needs the UGC licence: the kit asks TXUGCBase, and like an unlicensed SDK it refuses: it shows the
 * failure and hands the listener no output path.
 */
package com.tencent.qcloud.ugckit.module;

import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.ugc.TXUGCBase;

public class VideoGenerateKit {
    private static final VideoGenerateKit INSTANCE = new VideoGenerateKit();
    /** Licence-check failure code of the generate step. */
    public static final int GENERATE_RESULT_LICENCE_FAILED = -5;
    private OnGenerateListener mListener;

    public interface OnGenerateListener {
        /** The generated file's path; empty when generating failed. */
        void onGenerateComplete(String outputPath);
    }

    public static VideoGenerateKit getInstance() {
        return INSTANCE;
    }

    public void setVideoGenerateListener(OnGenerateListener listener) {
        mListener = listener;
    }

    public void startGenerate() {
        // With a valid licence nothing is generated and the listener is never called.
        if (!TXUGCBase.getInstance().isLicenceValid()) {
            ToastUtil.toastLongMessage("视频合成失败(" + GENERATE_RESULT_LICENCE_FAILED + ")：licence 校验失败");
            if (mListener != null) {
                mListener.onGenerateComplete("");
            }
        }
    }
}
