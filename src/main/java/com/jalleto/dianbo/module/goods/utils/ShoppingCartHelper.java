/*
 * Keeps an in-memory cart for each live room in a static map from room id to a list of goods,
 * reached through one lazily created instance. Adding merges goods with the same goods id and spec
 * id into one entry with a summed count; subtracting takes one unit off matching entries and drops
 * those that were at 1. Adding, subtracting and per-room clearing notify the registered observers
 * with ADD, SUB or CLEAN. Read helpers total counts and prices, group entries by shop, and add
 * cart counts onto other goods lists.
 */
package com.jalleto.dianbo.module.goods.utils;

import android.util.Log;

import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.goods.utils.shoppingcart.CartGoodsCountChangeObserver;
import com.tencent.ttpic.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 加入到购物车辅助类
 */
public class ShoppingCartHelper {
    public static final int ADD = 1;
    public static final int SUB = 2;
    public static final int CLEAN = 3;

    /**
     * Static, so carts last as long as the process; the lists hold the very GoodsModel objects
     * passed to addGoodsToShoppingCart, whose counts this class overwrites.
     */
    private static HashMap<Integer, ArrayList<GoodsModel>> mShopCartGoods = new HashMap<>();
    private List<CartGoodsCountChangeObserver> mGoodsCountChangeObserveList = new ArrayList<>();

    private static class ShoppingCartHelperHolder{
        /**
         * Created the first time getInstance loads the holder class, which class initialization
         * makes thread-safe.
         */
        private static final ShoppingCartHelper INSTANCE=new ShoppingCartHelper();
    }
    public static ShoppingCartHelper getInstance(){
        return ShoppingCartHelperHolder.INSTANCE;
    }


    public void addGoodsCountChangeObserver(CartGoodsCountChangeObserver observer){
        mGoodsCountChangeObserveList.add(observer);
    }
    public void removeGoodsCountChangeObserver(CartGoodsCountChangeObserver observer){
        mGoodsCountChangeObserveList.remove(observer);
    }
    public void notification(int status, String goodsId,int shopId,int goodsNumber){
        // Observers are called in the order they were added; one registered twice is called twice.
        for (CartGoodsCountChangeObserver observer:mGoodsCountChangeObserveList){
            observer.onGoodsCountChange(status,goodsId,shopId,goodsNumber);
        }
    }


    /**
     * 直播间 加入到购物车
     *
     * @param liveId 直播间id
     * @param goods  商品
     * @param count  商品数量
     */
    public void addGoodsToShoppingCart(int liveId, GoodsModel goods, int count) {
        // A room already in the map merges by goods and spec: an entry of count 2 plus count 3
        // becomes 5, and the passed goods is not stored. A new room gets a fresh list holding the
        // goods set to count.
        if (isAddLiveToShoppingCart(liveId)) {
            ArrayList<GoodsModel> mGoodsList = mShopCartGoods.get(liveId);
            GoodsModel checkGoods = checkGoods(mGoodsList, goods);
            if (EmptyUtil.isNotEmpty(checkGoods)) {
                checkGoods.setCount(checkGoods.getCount() + count);
            } else {
                if (mGoodsList != null) {
                    goods.setCount(count);
                    mGoodsList.add(goods);
                }
            }
        } else {
            ArrayList<GoodsModel> mGoodsList = new ArrayList<>();
            goods.setCount(count);
            mGoodsList.add(goods);
            mShopCartGoods.put(liveId, mGoodsList);
        }
        notification(ADD,goods.getGoodsId(),goods.getCatId(),count);
    }

    /**
     * 直播间 减商品
     *
     * @param liveId 直播间id
     * @param goods  商品
     */
    public void subGoodsForShoppingCart(int liveId, GoodsModel goods,String specId) {
        ArrayList<GoodsModel> mGoodsList = mShopCartGoods.get(liveId);
        if (EmptyUtil.isEmpty(mGoodsList)) {
            return;
        }
        // An Iterator lets entries be removed inside the loop without a
        // ConcurrentModificationException.
        Iterator<GoodsModel> iterator = mGoodsList.iterator();
        while (iterator.hasNext()) {
            GoodsModel goodsModel = iterator.next();
            if (goodsModel.getGoodsId().equals(goods.getGoodsId())) {
                // With no specId every entry of the goods loses one unit: two specs at count 2
                // each both drop to 1. With a specId only the matching spec does.
                if (EmptyUtil.isEmpty(specId)) {
                    if (goodsModel.getCount() == 1) {
                        iterator.remove();
                    } else {
                        goodsModel.setCount(goodsModel.getCount() - 1);
                    }
                } else {
                    if(goodsModel.getSpecId().equals(specId)){
                        if (goodsModel.getCount() == 1) {
                            iterator.remove();
                        } else {
                            goodsModel.setCount(goodsModel.getCount() - 1);
                        }
                    }
                }
            }
        }
        // Observers get a count of 1 whenever the room's list was non-empty.
        notification(SUB,goods.getGoodsId(),goods.getCatId(),1);
    }

    /**
     * 检查重复商品
     *
     * @param mGoodsList
     * @param goods
     * @return
     */
    private GoodsModel checkGoods(ArrayList<GoodsModel> mGoodsList, GoodsModel goods) {
        if (EmptyUtil.isEmpty(mGoodsList)) {
            return null;
        }
        for (GoodsModel goodsModel : mGoodsList) {
            // equals is called on the stored entry's goods id and spec id, so those must be
            // non-null.
            if (goodsModel.getGoodsId().equals(goods.getGoodsId()) && goodsModel.getSpecId().equals(goods.getSpecId())) {
                return goodsModel;
            }
        }

        return null;
    }

    /**
     * 购物车多规格的商品是否有两个以上
     *
     * @param liveId  直播间id
     * @param goodsId 商品id
     */
    public boolean isMulSpecInShoppingCart(int liveId, String goodsId) {
        ArrayList<GoodsModel> mGoodsList = mShopCartGoods.get(liveId);
        if (mGoodsList == null) {
            return false;
        }
        int count = 0;
        // A room with no cart yet has no goods to count.
        for (GoodsModel goodsModel : mGoodsList) {
            if (goodsModel.getGoodsId().equals(goodsId)) {
                count++;
            }
        }
        // True only when at least two entries share the goods id; since adding merges equal specs,
        // that means two specs.
        return count > 1;
    }


    private boolean isAddLiveToShoppingCart(int liveId) {
        return mShopCartGoods.containsKey(liveId);
    }

    /**
     * Returns the room's live list, so a caller's changes change the cart; an absent room gets a
     * new empty list that is not stored.
     */
    public ArrayList<GoodsModel> getShoppingCartGoods(int liveId) {
        Log.e("TAG", GsonUtils.obj2Json(mShopCartGoods)+"+====" + liveId);
        ArrayList<GoodsModel> mGoodsList = mShopCartGoods.get(liveId);
        if (mGoodsList == null) {
            return new ArrayList<>();
        }
        return mGoodsList;
    }

    public HashMap<String, ArrayList<GoodsModel>> getShoppingCartGoodsForShop(int liveId) {
        ArrayList<GoodsModel> mGoodsList = getShoppingCartGoods(liveId);
        HashMap<String, ArrayList<GoodsModel>> mGoods = new HashMap<>();
        // Groups by shop id in list order; each shop's list holds the same GoodsModel objects.
        for (GoodsModel goodsModel : mGoodsList) {
            if (mGoods.containsKey(goodsModel.getShopId())) {
                mGoods.get(goodsModel.getShopId()).add(goodsModel);
            } else {
                ArrayList<GoodsModel> goodsModels = new ArrayList<>();
                goodsModels.add(goodsModel);
                mGoods.put(goodsModel.getShopId(), goodsModels);
            }

        }
        return mGoods;
    }


    /**
     * 获取商品数量
     */
    public int getGoodsCountForShoppingCart(int liveId) {
        ArrayList<GoodsModel> shoppingCartGoods = getShoppingCartGoods(liveId);
        int goodsCount = 0;
        for (GoodsModel goodsModel : shoppingCartGoods) {
            goodsCount += goodsModel.getCount();
        }
        return goodsCount;
    }

    /**
     * 同步购物车商品数量
     */
    public List<GoodsModel> synchronizeShoppingCartGoodsCount(int liveId, List<GoodsModel> mGoodsModels) {
        if (EmptyUtil.isEmpty(mGoodsModels)) {
            return null;
        }
        List<GoodsModel> shoppingCartGoods = getShoppingCartGoods(liveId);
        // Matches by goods id only, so all specs add up: a data count of 0 with cart entries of 2
        // and 1 becomes 3. The passed objects are changed in place, and empty input returns null.
        for (GoodsModel dataGoods : mGoodsModels) {
            for (GoodsModel cartGoods : shoppingCartGoods) {
                if (dataGoods.getGoodsId().equals(cartGoods.getGoodsId())) {
                    dataGoods.setCount(dataGoods.getCount() + cartGoods.getCount());
                }
            }
        }
        return mGoodsModels;
    }


    public String getGoodsAmount(int liveId) {
        ArrayList<GoodsModel> shoppingCartGoods = getShoppingCartGoods(liveId);
        int amount = 0;
        for (GoodsModel goodsModel : shoppingCartGoods) {
            // Each price times count is summed into an int, then divided by 100 and turned into
            // text: 1999 × 2 gives 3998 and "39.98".
            amount += goodsModel.getPrice() * goodsModel.getCount();
        }


        return amount/100f + "";
    }

    public void cleanShoppingCartByGuide(int liveId) {
        ArrayList<GoodsModel> shoppingCartGoods = getShoppingCartGoods(liveId);
        // The list is emptied before its key goes, so a caller still holding it from
        // getShoppingCartGoods sees it empty too.
        shoppingCartGoods.clear();
        mShopCartGoods.remove(liveId);
        notification(CLEAN,"",-1,0);
    }

    public void cleanShoppingCartAllGoods() {
        // Clears every room at once and, unlike cleanShoppingCartByGuide, notifies no observer.
        mShopCartGoods.clear();

    }
}
