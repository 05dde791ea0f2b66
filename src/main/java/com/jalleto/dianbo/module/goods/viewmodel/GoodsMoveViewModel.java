/*
 * Lists the store's online goods, lets the user reorder them by dragging, and sends the resulting
 * order to the server. The constructor inflates the empty view, binds the adapter and requests the
 * first page. Each response whose isSuccess is true appends its items and attaches the drag
 * helper. The drag callback reports moves through dragMove, setting a flag that checkMove reads to
 * choose between finishing the activity and asking for confirmation. upMovedItem2Server builds a
 * comma-separated id list from the adapter's current order and finishes the activity once the
 * server accepts it.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.utils.Event;
import com.jalleto.dianbo.module.common.utils.EventBusUtils;
import com.jalleto.dianbo.module.common.utils.PopUtils;
import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.DialogCustom;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodsMoveAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityMoveBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.listener.ImoveListener;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.jalleto.dianbo.module.goods.model.MoveItemModel;
import com.jalleto.dianbo.module.goods.utils.GoodsItemTouchHelperBack;
import com.orhanobut.logger.Logger;

public class GoodsMoveViewModel extends BaseViewModel<GoodsActivityMoveBinding> implements ImoveListener {
    private GoodsMoveAdapter mGoodsMoveAdapter;
    /**
     * Page number sent with the list request; starts at 1 and is replaced by the response's next
     * page only when that value is non-empty.
     */
    private int mCurrentPage = 1;
    private View emptyView;
    /**
     * Set from the drag callback through dragMove; cleared only when the user confirms leaving in
     * the dialog.
     */
    private boolean cuttentItemIsMoved;
    DialogCustom dialogCustom;

    public GoodsMoveViewModel(GoodsActivityMoveBinding viewBinding) {
        super(viewBinding);
        // The empty view must exist before initData runs, because a response with no items hands
        // it to the adapter.
        initEmptyView();
        initData();
    }

    public void initEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.goods_empty_my_store, null);
    }

    private void initData() {
        getBinding().recycler.setAdapter(getGoodsMoveAdapter());
        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tip banner is hidden when SPUtil.getMoveTips returns true and shown otherwise.
        if (SPUtil.getMoveTips()) {
            getBinding().rlTip2.setVisibility(View.GONE);
        } else {
            getBinding().rlTip2.setVisibility(View.VISIBLE);
        }
        // The first request passes an empty string as currentSize, with mCurrentPage still at 1.
        getOnlinedGoods("");
    }

    /**
     * Wraps the adapter and its data list in GoodsItemTouchHelperBack and registers this view
     * model as its move listener so drags reach dragMove. It then attaches a new ItemTouchHelper
     * to the list.
     */
    private void setRecycleMove() {
        // 实例化ItemTouchHelper对象
        ItemTouchHelper.Callback callback = new GoodsItemTouchHelperBack(mGoodsMoveAdapter, mGoodsMoveAdapter.getData());
        ((GoodsItemTouchHelperBack) callback).setMoveListener(this);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        // 此处将RecyclerView与ItemTouchHelper关联上
        mItemTouchHelper.attachToRecyclerView(getBinding().recycler);
    }

    private void getOnlinedGoods(String currentSize) {
        TipDialog tipDialog = PopUtils.getTipDialog(getContext());

        RxHttpUtils.createApi(GoodsApiService.class)
                .getOnlineGoodsList(currentSize, mCurrentPage)
                .compose(CommonTransformer.<BaseModel<HomeShopGoodsListDataModel>>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<HomeShopGoodsListDataModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<HomeShopGoodsListDataModel> model) {
                        if (model.isSuccess()) {
                            // Without a next page in the response, mCurrentPage keeps its old
                            // value.
                            if (!EmptyUtil.isEmpty(model.getData().getNextPage())) {
                                mCurrentPage = model.getData().getNextPage();
                            }
                            // Items are appended to what the adapter already holds, not swapped
                            // in.
                            mGoodsMoveAdapter.addData(model.getData().getItems());
                            //加载完数据设置拖拽
                            setRecycleMove();
                            // The emptiness check runs after addData, so on an empty page the
                            // empty view is set and an event with code 65632 is posted.
                            if (model.getData().getItems() == null || model.getData().getItems().size() == 0) {
                                mGoodsMoveAdapter.setEmptyView(emptyView);
                                EventBusUtils.sendEvent(new Event<GoodsInfoModel>(65632));
                            }
                        } else {
                            // A failed response is shown as a toast only when it carries a
                            // non-empty message.
                            if (!EmptyUtil.isEmpty(model.getMessage()))
                                ToastUtils.showToast(model.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                });
    }

    /**
     * Creates the adapter lazily with null data. initData calls this first, so mGoodsMoveAdapter
     * is non-null before any response arrives, which setRecycleMove relies on.
     */
    public GoodsMoveAdapter getGoodsMoveAdapter() {
        if (mGoodsMoveAdapter == null) {
            mGoodsMoveAdapter = new GoodsMoveAdapter(null);
        }
        return mGoodsMoveAdapter;
    }

    @Override
    public void dragMove(boolean dragMove) {
        Logger.e("dragMove--滑动了" + dragMove);
        cuttentItemIsMoved=dragMove;
    }

    /**
     * Finishes the activity directly when no drag is recorded, otherwise asks for confirmation
     * first; getContext must be an Activity for either cast.
     */
    public void checkMove() {
        if (cuttentItemIsMoved) {
            showEditDialog();
        } else {
            ((Activity) getContext()).finish();
        }
    }

    private void showEditDialog() {
        // A finishing activity gets no dialog.
        if (((Activity) getContext()).isFinishing())
            return;
        dialogCustom = DialogCustom.create(getContext());
        dialogCustom.hideTitle()
                .setBodyMessage(getString(R.string.goods_give_up_editor))
                .setBodyCenter(true)
                .setBodyMessageColor(getColor(R.color.black90))
                .setBodyMessageSize(16f)
                .setCancelOutsideEnable(false)
                .setSureContent(getString(R.string.goods_sure))
                .setSureContentColor(getColor(R.color.dark_red_color))
                .setCancelContentColor(getColor(R.color.dialog_blue))
                .setCancelContent(getString(R.string.goods_dismiss))
                .setBodyCenter(true)
                .setCancelButtonListener(v -> {
                })
                .setSureButtonListener(v -> {
                    // Confirming clears the drag flag and then finishes; the cancel listener does
                    // nothing more.
                    cuttentItemIsMoved = false;
                    ((Activity) getContext()).finish();
                })
                .show();
    }

    /**
     * Dismisses and drops the dialog reference; with no dialog stored it does nothing.
     */
    public void dialogDismiss(){
        if (dialogCustom!=null){
            dialogCustom.dismiss();
            dialogCustom=null;
        }
    }

    /**
     * Reused across uploads, so each upload empties it before rebuilding.
     */
    StringBuilder del_good_ids = new StringBuilder();

    public void upMovedItem2Server() {
        Logger.e("del:商品length--" + del_good_ids.length());
        if (del_good_ids.length() > 0) {
            //清空
            del_good_ids.delete(0, del_good_ids.length());
        }
        // With an empty or null adapter list, an empty string is still sent.
        if (mGoodsMoveAdapter != null && mGoodsMoveAdapter.getData() != null && mGoodsMoveAdapter.getData().size() > 0) {
            for (int i = 0; i < mGoodsMoveAdapter.getData().size(); i++) {
                // A comma goes in only before the second and later ids, so ids 3, 7 and 9 in list
                // order give "3,7,9".
                if (del_good_ids.length() > 0) {
                    del_good_ids.append(",");
                }
                del_good_ids.append(mGoodsMoveAdapter.getData().get(i).getId());
            }
        }
        TipDialog tipDialog = PopUtils.getTipDialog(getContext());
        RxHttpUtils.createApi(GoodsApiService.class)
                .senMovedItem(del_good_ids.toString())
                .compose(CommonTransformer.<BaseModel<MoveItemModel>>switchSchedulers(tipDialog))
                .subscribe(new AbstractCommonObserver<BaseModel<MoveItemModel>>(mContext, tipDialog, null) {
                    @Override
                    protected void onSuccess(BaseModel<MoveItemModel> model) {
                        if (model.isSuccess()) {
                            // The activity finishes only on a successful upload; a failure keeps
                            // the user on the screen with the toast.
                            Logger.e("上次成功");
                            ((Activity) getContext()).finish();
                        } else {
                            if (!EmptyUtil.isEmpty(model.getMessage()))
                                ToastUtils.showToast(model.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                    }
                });
    }
}
