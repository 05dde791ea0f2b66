/*
 * Drives a home screen for a live-selling account: it loads a home summary from the server, shows
 * it through the data binding, and decides whether the user may start or resume a live room.
 * Building the view model also asks the server for an app update and, if one is offered, runs
 * install permission, download with a progress dialog and the system installer. getData loads and
 * binds the summary and, on a first load for a main account, chains into canLiving. canLiving
 * either opens the live room after a location permission check or shows a typed dialog whose
 * buttons end the session, reopen the room or jump to goods selection. Dialog text, the top link,
 * the cover picture and the download URL are kept in fields between these asynchronous steps.
 */
package com.jalleto.dianbo.module.user.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.ObservableBoolean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.base.BaseApplication;
import com.jalleto.dianbo.module.common.base.PromotionDetailActivity;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonApiService;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.UserInfoCache;
import com.jalleto.dianbo.module.common.utils.Constants;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.IMUtils;
import com.jalleto.dianbo.module.common.utils.LocationHelper;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.CommonPopDialog;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.databinding.UserFragmentHomeBinding;
import com.jalleto.dianbo.module.user.http.UserApiService;
import com.jalleto.dianbo.module.user.model.BeforeLivingModel;
import com.jalleto.dianbo.module.user.model.LiverRoomInfoModel;
import com.jalleto.dianbo.module.user.model.TemplateModel;
import com.jalleto.dianbo.module.user.model.UpdateApkModel;
import com.jalleto.dianbo.module.user.model.UserHomeModel;
import com.jalleto.dianbo.module.user.update.CommonConstants;
import com.jalleto.dianbo.module.user.update.UpdateService;
import com.jalleto.dianbo.module.user.utils.TemplateManager;
import com.jalleto.dianbo.module.user.views.VesitionUpdateDialog;
import com.calterel.lvb.liveroom.IMLVBLiveRoomListener;
import com.calterel.lvb.liveroom.MLVBLiveRoom;
import com.calterel.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public class UserHomePageViewModel extends BaseViewModel<UserFragmentHomeBinding> {
    /**
     * The typed dialog built by showTypeDialog; cancleDialog dismisses it and sets it back to
     * null.
     */
    private DialogCustom dialogCustom;
    /**
     * Body and title for the typed dialog. canLiving sets them before it calls showDialog, so
     * showTypeDialog must not run before a canLiving result has arrived.
     */
    private String dialogDetail, dialogTitle;
    /**
     * Stored from the latest home summary; toTopUrl opens topUrl, and requestLocaition passes
     * coverPic to the live room.
     */
    private String topUrl, coverPic;
    private VesitionUpdateDialog vesitionUpdateDialog;
    /**
     * Set by showUpdateDialog and read later by checkInstallPermission, so a retry after the
     * settings screen still has the URL.
     */
    private String downloadUrl;
    /**
     * Observable, so bound views follow changes made through setChildAccountIsLogin.
     */
    private ObservableBoolean mChildAccountIsLogin = new ObservableBoolean();
    /**
     * Once getData has run, this stays true within this class, and canLiving then skips opening
     * the live room on its type-0 result.
     */
    public boolean isRefresh = false;

    /**
     * Each new instance sends an update check at once, so the update dialog can appear as soon as
     * the screen is built.
     */
    public UserHomePageViewModel(UserFragmentHomeBinding binding) {
        super(binding);
        checkUpdate();
    }

    /**
     * The request flag is "1" for a child-account login and "0" otherwise. isRefresh is set before
     * the request, so the first-load canLiving call below reaches its type-0 branch with isRefresh
     * already true and does not open the room.
     */
    public void getData(LoadState loadState) {
        isRefresh = true;
        RxHttpUtils.createApi(UserApiService.class).getIndexInfo(UserInfoCache.getInstance().isChildLogin() ? "1" : "0")
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<UserHomeModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<UserHomeModel> data) {
                        if (data.isSuccess()) {
                            // Only a pull-to-refresh load finishes the refresh animation; a first
                            // load has none to stop.
                            if (loadState == LoadState.REFRESH_LOAD) {
                                getBinding().homeRefreshLayout.finishRefresh();
                            }
                            // Live eligibility is checked only on the first load and only for a
                            // main account; a child account enters rooms through getLiverRoomInfo.
                            if (loadState == LoadState.FIRST_LOAD) {
                                if (!UserInfoCache.getInstance().isChildLogin())
                                    canLiving();
                            }
                            // The new name and avatar go both to the IM layer and to
                            // UserInfoCache, so chat and later screens show the same profile.
                            IMUtils.updateUserinfo(data.getData().getAvatar(), data.getData().getNickname());
                            UserInfoCache.getInstance().setNickName(mContext, data.getData().getNickname());
                            UserInfoCache.getInstance().setHeadImageUrl(mContext, data.getData().getAvatar());
                            IMUtils.updateUserAvatar(data.getData().getAvatar());
                            topUrl = data.getData().getTopUrl();
                            coverPic = data.getData().getCoverPic();
                            // The summary must be bound before setRankText, which reads the
                            // ranking back from the binding.
                            getBinding().setIndexInfo(data.getData());
                            setRankText();
                            showTemplate(data.getData().getTemplate());
                            if (data.getData().isAlive()) {
                                //重新返回直播间
                                getBinding().btnStart.setText(getString(R.string.user_home_dialog_back_home_text));
                            } else {
                                //开始导购
                                getBinding().btnStart.setText(getString(R.string.user_home_start_sale_text));

                            }
                            // The bottom tip is red only when its text holds the fixed restriction
                            // phrase; an empty or other tip keeps the dim white colour.
                            if (EmptyUtil.isNotEmpty(data.getData().getTips())) {
                                if (data.getData().getTips().contains("已被限制今日营业")) {
                                    getBinding().tvBotton.setTextColor(getColor(R.color.red_bg));
                                } else {
                                    getBinding().tvBotton.setTextColor(getColor(R.color.white35));
                                }
                            } else {
                                getBinding().tvBotton.setTextColor(getColor(R.color.white35));
                            }

                        } else {
                            ToastUtils.showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * A positive change gets "+" and the formatted value, anything else gets "-" and the formatted
     * absolute value. For example 1200 gives the prefix, "+" and the formatted 1200, -5 gives "-"
     * and the formatted 5, and 0 takes the minus branch.
     */
    public String fansChangedText(int change) {
        if (change > 0) {
            return getString(R.string.user_home_yesterday_text) + "+" + StringUtils.fansBigFormat(change);
        } else {
            return getString(R.string.user_home_yesterday_text) + "-" + StringUtils.fansBigFormat(Math.abs(change));
        }
    }

    /**
     * Reads the ranking from the bound summary. With no rank it shows the no-rank text with no
     * icon. Otherwise the change string is parsed as an integer, and an empty change counts as 0.
     */
    private void setRankText() {
        if (EmptyUtil.isEmpty(getBinding().getIndexInfo().getRanking().getRank())) {
            getBinding().tvYesterdayRank.setText(mContext.getString(R.string.user_home_no_rank));
            setRankIcon(0);
            getBinding().tvYesterdayRankChange.setText("");
        } else {
            int rankChange = 0;
            if (EmptyUtil.isNotEmpty(getBinding().getIndexInfo().getRanking().getChange()))
                rankChange = Integer.valueOf(getBinding().getIndexInfo().getRanking().getChange());
            // The change is shown without its sign; the icon carries the direction. For example
            // "-3" shows 3 with the drop icon.
            getBinding().tvYesterdayRankChange.setText(String.valueOf(Math.abs(rankChange)));
            // A change of zero shows only the rank, with no icon and no number beside it.
            if (rankChange == 0) {
                setRankIcon(0);
                getBinding().tvYesterdayRankChange.setText("");
                getBinding().tvYesterdayRank.setText(getBinding().getIndexInfo().getRanking().getRank());
            } else {
                if (rankChange > 0) {
                    //涨
                    setRankIcon(2);
                    getBinding().tvYesterdayRank.setText(getBinding().getIndexInfo().getRanking().getRank());
                } else {
                    //跌
                    setRankIcon(3);
                    getBinding().tvYesterdayRank.setText(getBinding().getIndexInfo().getRanking().getRank());
                }
            }
        }

    }

    //判断是否可以导购
    public void canLiving() {
        // The room key is "2_" followed by the user id. The reply type selects the branch: 0 may
        // enter the room, -6 means business is blocked for today, and any other type opens a
        // dialog.
        RxHttpUtils.createApi(UserApiService.class).canLiving("2_" + UserInfoCache.getInstance().getUserId())
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<BeforeLivingModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<BeforeLivingModel> data) {
                        if (data.isSuccess()) {
                            if (data.getData().getType() == 0) {
                                //可进入直播间
                                getBinding().tvBotton.setTextColor(getColor(R.color.white35));
                                // Reached from getData this is false, since getData sets isRefresh
                                // first, so the room opens only on a call made before any getData.
                                if (!isRefresh) {
                                    requestLocaition(true, null, data.getData().getPushUrl(), data.getData().getAlertCount());
                                }
                            } else if (data.getData().getType() == -6) {
                                ToastUtils.showToast("今日无法再次开始营业");
                                getBinding().tvBotton.setTextColor(getColor(R.color.red_bg));
                            } else {
                                getBinding().tvBotton.setTextColor(getColor(R.color.white35));
                                dialogDetail = data.getData().getDetail();
                                dialogTitle = data.getData().getTitle();
                                // Signs are dropped from here on, so 1 and -1 both label the
                                // button "back to room" and pick dialog type 1. For example -5
                                // leads to dialog type 5.
                                if (Math.abs(data.getData().getType()) == 1) {
                                    //重新返回直播间
                                    getBinding().btnStart.setText(getString(R.string.user_home_dialog_back_home_text));
                                } else {
                                    //开始导购
                                    getBinding().btnStart.setText(getString(R.string.user_home_start_sale_text));
                                }
                                showDialog(Math.abs(data.getData().getType()), data.getData().getLiveId(), data.getData().getPushUrl(), data.getData().getAlertCount());
                            }
                        } else {
                            ToastUtils.showToast(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Does nothing until getData has stored a non-empty top link.
     */
    public void toTopUrl() {
        if (EmptyUtil.isNotEmpty(topUrl)) {
            PromotionDetailActivity.startWith(mContext, topUrl, null, true);
        }
    }

    /**
     * 1 maps to the flat icon, 2 to rise and 3 to drop; any other value clears the icon.
     */
    private void setRankIcon(int change) {
        Drawable dr;
        if (change == 1) {
            dr = mContext.getResources().getDrawable(R.drawable.user_icon_fair_white);
        } else if (change == 2) {
            dr = mContext.getResources().getDrawable(R.drawable.user_icon_rise_white);
        } else if (change == 3) {
            dr = mContext.getResources().getDrawable(R.drawable.user_icon_drop_white);
        } else {
            dr = null;
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first or it would draw with empty bounds.
        if (dr != null)
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());

        getBinding().tvYesterdayRankChange.setCompoundDrawables(null, null, dr, null);//只放右边
    }

    /**
     * Maps a non-negative type to button labels and chooses whether to hide the sure button. Types
     * 4 and 7 hide it, and a type not listed shows no dialog.
     */
    public void showDialog(int type, String liveId, String pushUrl, int alertCount) {
        switch (type) {
            case 1:
                showTypeDialog(getString(R.string.user_home_dialog_back_home_text), getString(R.string.user_home_dialog_end_sale_text), 1, false, false, liveId, pushUrl, alertCount);
                break;
            case 2:
                showTypeDialog(getString(R.string.user_home_shop_text), getString(R.string.user_home_dialog_cancle_text), 2, false, false, liveId, pushUrl, alertCount);
                break;
            case 3:
                showTypeDialog(getString(R.string.user_home_shop_text), getString(R.string.user_home_dialog_cancle_text), 3, false, false, liveId, pushUrl, alertCount);
                break;
            case 4:
                showTypeDialog(getString(R.string.user_home_dialog_sure_text), getString(R.string.user_home_dialog_cancle_text), 4, false, true, liveId, pushUrl, alertCount);
                break;
            case 5:
                showTypeDialog(getString(R.string.user_home_dialog_choose_goods_text), getString(R.string.user_home_dialog_cancle_text), 5, false, false, liveId, pushUrl, alertCount);
                break;
            case 7:
                showTypeDialog(getString(R.string.user_home_dialog_sure_text), getString(R.string.user_home_dialog_cancle_text), 7, false, true, liveId, pushUrl, alertCount);
                break;
            default:
                break;
        }
    }


    /**
     * getContext() must be an Activity because of the cast. If that Activity is finishing, no
     * dialog is built and dialogCustom keeps its old value. Both buttons pass the type, live id
     * and push URL on to the click handlers.
     */
    public void showTypeDialog(String sureText, String cancleText, int type, boolean hideCancle, boolean hideSure, String liveId, String pushUrl, int alertCount) {
        if (!((Activity) getContext()).isFinishing()) {
            dialogCustom = DialogCustom.create(getContext());
            dialogCustom.setBodyMessage(dialogDetail)
                    .setTitleTextSize(17)
                    .setTitleColor(getColor(R.color.user_dialog_title_color))
                    .setTitles(dialogTitle)
                    .setBodyCenter(true)
                    .setCancelOutsideEnable(false)
                    .setCancelContentColor(getColor(R.color.user_dialog_cancle_color))
                    .setSureContentColor(getColor(R.color.user_dialog_sure_color))
                    .setCancelContent(cancleText)
                    .setSureContent(sureText)
                    .setCancelButtonListener(view -> {
                        oncancleButtonClick(type, liveId, pushUrl);
                    })
                    .setSureButtonListener(view -> {
                        onSureButtonClick(type, liveId, pushUrl, alertCount);
                    });
            if (hideCancle)
                dialogCustom.hideCancelButton();
            if (hideSure)
                dialogCustom.hideSureButton();
            dialogCustom.show();
        }
    }

    /**
     * Clears the reference even when no dialog exists, so a later call is harmless.
     */
    public void cancleDialog() {
        if (dialogCustom != null) {
            dialogCustom.dismiss();
        }
        dialogCustom = null;
    }

    /**
     * Only type 1 reacts to cancel: it ends the running session on the server and resets the start
     * button label.
     */
    private void oncancleButtonClick(int type, String liveId, String pushUrl) {
        switch (type) {
            //结束导购
            case 1:
                liveEnd(liveId);
                getBinding().btnStart.setText(getString(R.string.user_home_start_sale_text));
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 reopens the existing room with its live id. Type 2 has no break and runs into type
     * 3's goods search, type 5 opens goods selection, and other types do nothing.
     */
    private void onSureButtonClick(int type, String liveId, String pushUrl, int alertCount) {
        switch (type) {
            //返回直播间
            case 1:
                requestLocaition(false, liveId, pushUrl, alertCount);
                break;
            case 2:
            //跳转选品
            case 3:
                ARouter.getInstance().build("/goods/searchGoodsList").navigation();
                break;
            case 5:
                ARouter.getInstance().build("/goods/select").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for fine and coarse location before any room opens. createRoom is true from canLiving
     * with a null liveId, and false with the server's liveId from the type-1 sure button.
     */
    private void requestLocaition(boolean createRoom, String liveId, String pushUrl, int alertCount) {
        //开启定位权限:位置使用授权
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(permissions -> {

                    // The fix is refreshed only when a non-zero latitude and longitude are already
                    // stored. Float.valueOf throws if either stored value is not a number.
                    if (Float.valueOf(LocationHelper.getInstance().getLatitude()) != 0
                            && Float.valueOf(LocationHelper.getInstance().getLongitude()) != 0) {
                        LocationHelper.getInstance().updateLocation();
                    }
                    // The room is keyed by the current user id and passed with the push URL, cover
                    // picture and alert count to the live screen.
                    RoomInfo roomInfo = new RoomInfo();
                    roomInfo.roomInfo = UserInfoCache.getInstance().getUserId();
                    ARouter.getInstance().build("/goods/live")
                            .withParcelable("roomInfo", roomInfo)
                            .withString("liveId", liveId)
                            .withString("liveUrl", pushUrl)
                            .withString("userID", UserInfoCache.getInstance().getUserId())
                            .withBoolean("createRoom", createRoom)
                            .withString("coverPic", coverPic)
                            .withInt("alertCount", alertCount)
                            .navigation();
                })
                .onDenied(permissions -> {
                    // On denial only a notice with a single sure button is shown; the live screen
                    // does not open.
                    CommonPopDialog.create()
                            .setBodyMessage("请开启授权定位权限!")
                            .setTitle(getString(R.string.hint))
                            .setBodyCenter(true)
                            .setSureContent(com.jalleto.dianbo.module.common.R.string.sure)
                            .hideCancelButton()
                            .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .show(getFragmentManager());
                }).start();


    }

    /**
     * Sends the end-session request with fixed arguments and the given live id. The tip dialog is
     * handed to both the transformer and the observer to show progress. Local room cleanup runs
     * only after the server reports success.
     */
    private void liveEnd(String liveId) {
        TipDialog tipDialog = PopUtils.getTipDialog(mContext);
        RxHttpUtils.createApi(CommonApiService.class).liveEnd(0, 1L, liveId, 2)
                .compose(CommonTransformer.switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel data) {
                        if (data.isSuccess()) {
                            close();
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                });
    }

    /**
     * Works on the shared live-room instance from the application context. Preview is stopped and
     * the listener cleared before exitRoom, and the exit result is only logged.
     */
    private void close() {
        MLVBLiveRoom mLiveRoom = MLVBLiveRoom.sharedInstance(BaseApplication.getAppInstance().getApplicationContext());
        if (mLiveRoom != null) {
            //初始化成功才能调用
            mLiveRoom.stopLocalPreview();
            mLiveRoom.setListener(null);
            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.i("[IM]", "exitRoom Success");
                }

                @Override
                public void onError(int errorCode, String errMessage) {
                    Log.e("[IM]", "exitRoom failed, errorCode = " + errorCode + " errMessage = " + errMessage);
                }
            });
            // The hot-value callback is cleared once exitRoom has been requested.
            mLiveRoom.setHotValueRoomCallback(null);
        }
    }

    /**
     * Old views are removed first, so repeated loads do not stack copies. An empty list hides the
     * container, and the list must not be null.
     */
    private void showTemplate(List<TemplateModel> list) {
        getBinding().templateLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        getBinding().templateLayout.removeAllViews();
        for (TemplateModel model : list) {
            getBinding().templateLayout.addView(TemplateManager.getInstance().getTemplateView(model));
        }
    }

    // 检查更新
    public void checkUpdate() {
        // Only update types 1 and 2 show the dialog; any other type or a failed reply shows
        // nothing.
        RxHttpUtils.createApi(UserApiService.class)
                .appUpdate()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<UpdateApkModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<UpdateApkModel> data) {
                        if (data.isSuccess()) {
                            if (!EmptyUtil.isEmpty(data.getData().getType() + "")) {
                                if (data.getData().getType() == 1 || data.getData().getType() == 2) {
                                    showUpdateDialog(data.getData().getType(), data.getData().getTitle(), data.getData().getContent(), data.getData().getAddress());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the URL for checkInstallPermission. The dialog's flag is true only for type 1, and its
     * OK button starts the permission check.
     */
    private void showUpdateDialog(int type, String title, String content, String downloadUrl) {
        CommonPopDialog.create();
        this.downloadUrl = downloadUrl;
        vesitionUpdateDialog = new VesitionUpdateDialog(getContext());
        vesitionUpdateDialog.showData(content, type == 1, new VesitionUpdateDialog.OnBtnClickListener() {
            @Override
            public void onOk() {
                checkInstallPermission();
            }
        });
        vesitionUpdateDialog.show();
    }

    /**
     * Dismisses only a dialog that exists and is showing.
     */
    public void closeDialog() {
        if (vesitionUpdateDialog != null) {
            if (vesitionUpdateDialog.isShowing()) {
                vesitionUpdateDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing without a URL. On Android 8.0 and up, installing packages needs the per-app
     * unknown-sources grant, so without it the user is sent to that settings page with
     * REQUEST_CODE_APP_INSTALL and no download starts here. Older versions download directly.
     */
    public void checkInstallPermission() {
        if (EmptyUtil.isEmpty(downloadUrl)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canInstall = getContext().getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                //有安装应用权限
                showDownLoadDailog(downloadUrl);
            } else {
                //跳转到权限界面
                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ((Activity) getContext()).startActivityForResult(intent, Constants.REQUEST_CODE_APP_INSTALL);
            }
        } else {
            showDownLoadDailog(downloadUrl);
        }
    }

    /**
     * Shows a horizontal progress dialog from 0 to 100, then downloads to a fixed file name in
     * CommonConstants.DESTFILEDIR. The installer is launched only after onSuccess.
     */
    public void showDownLoadDailog(String downLoadUrl) {
        //创建ProgressDialog类，用来显示下载进度
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog but outside touches cannot.
        progressDialog.setCancelable(true);
        progressDialog.setTitle("正在下载...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.show();

        // A file left from an earlier download is deleted first, so a partial or old package is
        // not installed by mistake.
        File file = new File(CommonConstants.DESTFILEDIR + "xiaoyuguide.apk");
        if (file.exists()) {
            file.delete();
        }

        UpdateService.download(downLoadUrl, "xiaoyuguide.apk", new UpdateService.UpdateCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                File file = new File(CommonConstants.DESTFILEDIR + "xiaoyuguide.apk");
                try {
                    installApk(file);
                } catch (Exception e) {
                }
            }

            @Override
            public void onProgress(int progress) {
                // The callback value feeds setProgress directly, so it is read as a percentage
                // against the max of 100.
                progressDialog.setProgress(progress);
            }

            @Override
            public void onFailure() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the system installer for the package file as a new task, since it may be started from
     * a non-Activity context.
     */
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(getContext(), "com.xiaoyubobo.guide.fileprovider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // The APK MIME type is what makes the system choose the package installer for this intent.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        getContext().startActivity(intent);
    }

    public void setChildAccountIsLogin(boolean isLogin) {
        mChildAccountIsLogin.set(isLogin);
    }

    public ObservableBoolean getChildAccountIsLogin() {
        return mChildAccountIsLogin;
    }

    /**
     * Lets a child account join the main account's room. It opens only if the main account is live
     * (isAlive 1), and it joins that room by live id with createRoom false. A failed reply shows a
     * toast only when it carries a message.
     */
    public void getLiverRoomInfo() {
        RxHttpUtils.createApi(UserApiService.class).getLiverRoomInfo()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<LiverRoomInfoModel>>(mContext) {
                    @Override
                    protected void onSuccess(BaseModel<LiverRoomInfoModel> data) {
                        if (data.isSuccess()) {
                            if (data.getData().getIsAlive() == 1) {
                                //主账号开播中才能进入
                                ARouter.getInstance().build("/goods/live")
                                        .withString("liveId", data.getData().getLiveId())
                                        .withBoolean("createRoom", false)
                                        .navigation();

                            } else {
                                ToastUtils.showToast("主账号未开播，无法进入直播间!");
                            }
                        } else {
                            if (!EmptyUtil.isEmpty(data.getMessage())) {
                                ToastUtils.showToast(data.getMessage());
                            }
                        }
                    }

                });
    }
}
