/*
 * Drives the goods search screen: on construction it loads recommended nearby shops into a second
 * list, and getSearchList turns edits of a search box into debounced search requests whose results
 * fill the search adapter. Results and failures meet in searchSucc, onSearchError and
 * setEmptyData, which swap between the result rows and an inflated empty view. initEmptyView and
 * getGoodsSearchAdapter must have run before the first result or empty state arrives, because
 * setEmptyData and searchSucc dereference the fields they create. A search uses the values passed
 * into getSearchList, while searchSucc writes the search_type field from responses.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.adapter.GoodSearchAdapter;
import com.jalleto.dianbo.module.goods.adapter.ShopNearAdapter;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivitySearchBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsSearchViewModel extends BaseViewModel<GoodsActivitySearchBinding> {
    /**
     * Public query settings; getSearchList receives its own copies as parameters, so reassigning
     * these fields after a call does not change the requests that call makes.
     */
    public String sort_by = "";
    public String distance = "";
    public String lat = "";
    public String lon = "";
    public int page = 1;
    private View emptyView;
    private ImageView mEmptyIcon;
    private TextView mEmptyName;
    /**
     * True until the first getSearchList call has subscribed; it decides whether that subscription
     * skips its first emitted text.
     */
    private boolean isFirst = true;
    public String search_type = "";

    private GoodSearchAdapter mAdapter;
    private ShopNearAdapter nearAdapter;

    private int mCurrentPage = 1;

    public GoodsSearchViewModel(GoodsActivitySearchBinding viewDataBinding) {
        super(viewDataBinding);
        initData();
    }

    /**
     * Requests page 1 of recommended shops. The section is shown with the data when the list is
     * non-empty, hidden when it is null or empty, and left as it was when the response reports
     * failure.
     */
    private void initData() {
        nearAdapter = getShopNearAdapter();
        // Drops any rows the adapter already holds before the request fills it.
        nearAdapter.getData().clear();
        getBinding().recyclerRecommond.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerRecommond.setAdapter(nearAdapter);
        RxHttpUtils
                .createApi(GoodsApiService.class)
                .getRecommondShops(1)
                .compose(CommonTransformer.<BaseModel<List<ShopNearModel>>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<List<ShopNearModel>>>(getContext()) {
                    @Override
                    protected void onSuccess(BaseModel<List<ShopNearModel>> model) {
                        if (model.isSuccess()) {
                            if (model.getData() != null && model.getData().size() > 0) {
                                getBinding().rlRecommond.setVisibility(View.VISIBLE);
                                nearAdapter.setNewData(model.getData());

                            } else {
                                getBinding().rlRecommond.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    public void initEmptyView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.goods_empty_search, null);
        mEmptyIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
        mEmptyName = (TextView) emptyView.findViewById(R.id.empty_name);

    }

    /**
     * Every argument is captured when this is called, and the parameters shadow the fields of the
     * same names, so the filter and each request use these values. Example: calling with page 2
     * sends every keyword's request as page 2, and searchSucc then appends rather than replaces.
     */
    public void getSearchList(EditText text, String sort_by, String distance, String search_type, String lat, String lon, int page) {
        Log.e("getSearchList=", text.toString());
             /*节流操作：
        * 通过debounce控制输入停止200ms后发起搜索请求
        * 首次调用时通过skip跳过初始文本事件*/
        addDisposable( RxTextView.textChanges(text)
                .debounce(200, TimeUnit.MILLISECONDS)
                .skip(isFirst ? 1 : 0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@NonNull CharSequence charSequence) throws Exception {
                        // Blank or whitespace-only input shows the empty view and suppresses the
                        // request; missing coordinates do the same after a toast.
                        String keyword = charSequence.toString().trim();
                        Log.e("----getSearchList=", charSequence.toString().trim());
                        if (TextUtils.isEmpty(keyword)) {
                            getBinding().searchFilter.setVisibility(View.GONE);
                            setEmptyData(true);
                            return false;
                        }
                        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                            showToast("坐标不能为空~");
                            getBinding().searchFilter.setVisibility(View.GONE);
                            setEmptyData(true);
                            return false;
                        } else {
                            return true;
                        }


                    }
                })
                .observeOn(Schedulers.io())

                .switchMap(new Function<CharSequence, Observable<BaseModel<GoodsSearchModel>>>() {
                    @Override
                    public Observable<BaseModel<GoodsSearchModel>> apply(@NonNull CharSequence charSequence) throws Exception {
                        return RxHttpUtils
                                .createApi(GoodsApiService.class)
                                .getSearchData(charSequence.toString().trim(), search_type, sort_by, distance, lat, lon, page)
                                .compose(CommonTransformer.<BaseModel<GoodsSearchModel>>switchSchedulers())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorResumeNext(new Function<Throwable, Observable<BaseModel<GoodsSearchModel>>>() {
                                    @Override
                                    public Observable<BaseModel<GoodsSearchModel>> apply(@NonNull Throwable e) throws Exception {
                                        onSearchError(e);
                                        return Observable.<BaseModel<GoodsSearchModel>>empty();
                                    }
                                });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseModel<GoodsSearchModel>>() {
                    @Override
                    public void onNext(@NonNull BaseModel<GoodsSearchModel> result) {
                        // The filter bar becomes visible for any response; an unsuccessful one
                        // only toasts its message when that message is non-empty.
                        getBinding().searchFilter.setVisibility(View.VISIBLE);
                        if (result.isSuccess()) {
                            searchSucc(result, page);
                        } else {
                            if (!TextUtils.isEmpty(result.getMessage()))
                                showToast(result.getMessage());

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onSearchError(e);
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("onComplete");
                    }
                }));
        // Later calls no longer skip the first text emission.
        isFirst = false;
    }

    private void onSearchError(Throwable e) {
        if (!TextUtils.isEmpty(e.getMessage()))
            showToast(e.getMessage());
        searchFail(true);
        Logger.e("onError" + e.getMessage());
    }

    /**
     * Page 1 replaces the list, or shows the empty view when data or items are null or empty;
     * later pages append and leave the list untouched when items are null. search_type is taken
     * from the response whenever its items are applied.
     */
    public void searchSucc(BaseModel<GoodsSearchModel> model, int page) {
        if (page == 1) {
            if (model.getData() == null || model.getData().items == null || model.getData().items.size() == 0) {
                searchFail(true);
            } else {
                search_type = model.getData().searchType;
                mAdapter.replaceData(model.getData().items);
            }
        } else {
            if (model.getData() != null && model.getData().items != null) {
                search_type = model.getData().searchType;
                mAdapter.addData(model.getData().items);
            }

        }


    }


    public void searchFail(boolean isFirst) {
        setEmptyData(isFirst);
    }


    /**
     * true picks the first icon and message, false the second; the empty view is attached and the
     * rows cleared so that the empty view is what the adapter displays.
     */
    private void setEmptyData(boolean isFirst) {
        if (isFirst) {
            mEmptyIcon.setImageResource(R.drawable.goods_search_empty_one);
            mEmptyName.setText(getString(R.string.goods_empty_one));
        } else {
            mEmptyIcon.setImageResource(R.drawable.goods_search_empty_two);
            mEmptyName.setText(getString(R.string.goods_empty_two));

        }
        mAdapter.setEmptyView(emptyView);
        mAdapter.replaceData(new ArrayList<>());
    }

    private void resetData() {
        mCurrentPage = 1;
    }

    /**
     * Created on the first call and reused; searchSucc and setEmptyData write to this same
     * instance, so it has to exist before any result or empty state is shown.
     */
    public GoodSearchAdapter getGoodsSearchAdapter() {
        if (mAdapter == null) {
            mAdapter = new GoodSearchAdapter(null);
        }
        return mAdapter;
    }
    /**
     * Same lazy creation for the recommendation adapter that initData attaches to the
     * recommendation list.
     */
    public ShopNearAdapter getShopNearAdapter() {
        if (nearAdapter == null) {
            nearAdapter = new ShopNearAdapter(null);
        }
        return nearAdapter;
    }


}
