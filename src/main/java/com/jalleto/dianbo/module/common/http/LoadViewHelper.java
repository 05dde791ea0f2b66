/*
 * Static helpers move a CustomClipLoading view and/or a dialog between the loading, hidden and
 * failure states. CommonTransformer calls showLoadAnimation when a stream is subscribed;
 * AbstractCommonObserver calls hideLoadView on results and showFailurePage on errors. Either
 * argument may be null. A non-null loadView must be a CustomClipLoading holding
 * network_error_layout, network_set_hint and refresh_btn.
 */
package com.jalleto.dianbo.module.common.http;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.orhanobut.logger.Logger;

/**
 * 加载视图帮助类
 *
 */

public class LoadViewHelper {


    /**
     * The cast fails if loadView is not a CustomClipLoading. Hiding network_error_layout clears a
     * failure page left by an earlier attempt, so a retry shows only the animation.
     */
    public static void showLoadAnimation(View loadView,Dialog loadDialog) {
        if(loadView != null){
            loadView.setVisibility(View.VISIBLE);
            ((CustomClipLoading) loadView).beginLoading();
            loadView.findViewById(R.id.network_error_layout).setVisibility(View.GONE);
        }
        if(loadDialog != null){
            loadDialog.show();
        }
    }

    /**
     * Errors from stop or dismiss are logged and swallowed, so hiding never throws to the
     * observer.
     */
    public static void hideLoadView(View loadView, Dialog loadDialog) {
        if (loadView != null) {
            loadView.setVisibility(View.GONE);
            try{
                //try cache exception
                ((CustomClipLoading) loadView).stop();
            }catch (Exception e){
                Logger.e(e.toString());
            }
        }
        if (loadDialog != null){
            try{
                //try cache exception
                loadDialog.dismiss();
            }catch (Exception e){
                Logger.e(e.toString());
            }
        }
    }

    public static void showFailurePage(View loadView,View.OnClickListener clickListener) {
        if(loadView != null){
            try{
                //try cache exception
                ((CustomClipLoading) loadView).stop();
            }catch (Exception e){
                Logger.e(e.toString());
            }
            // stop() hides the whole loading view, so it is shown again after it
            loadView.setVisibility(View.VISIBLE);
            loadView.findViewById(R.id.network_error_layout).setVisibility(View.VISIBLE);

            // The hint is rendered from HTML so "网络设置" shows in its own colour.
            TextView netWorkSetHint = loadView.findViewById(R.id.network_set_hint);
            netWorkSetHint.setText(Html.fromHtml("还不能解决问题？<br>去查看<font color='#6CBEF2'>网络设置</font>有没有打开"));
            RoundButton refreshButton = loadView.findViewById(R.id.refresh_btn);
            // The caller's listener decides what a refresh does; AbstractCommonObserver passes one
            // that calls onFailureClick.
            refreshButton.setOnClickListener(clickListener);
            netWorkSetHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the data-roaming settings screen. If no activity can handle it, a
                    // toast asks the user to open network settings by hand.
                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    if (intent.resolveActivity(loadView.getContext().getPackageManager()) != null) {
                        loadView.getContext().startActivity(intent);
                    } else {
                        ToastUtils.showShort("跳转网络设置页面失败，请手动前往设置网络");
                    }
                }
            });
        }
    }


}
