/*
 * Declares the HTTP calls behind the live-room, shelf, shop, search, report and salesman screens
 * as a Retrofit interface, so Retrofit builds the implementation and each method only maps its
 * arguments onto a relative path, query string, form body or multipart part. Every method returns
 * an RxJava Observable of BaseModel, whose type argument names the payload model the response body
 * is parsed into. The request is made when the Observable is subscribed, not when the method is
 * called. The interface keeps no state of its own, so each call stands alone and callers chain
 * results themselves.
 */
package com.jalleto.dianbo.module.goods.http;

import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.FileInfo;
import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.goods.model.AudienceModel;
import com.jalleto.dianbo.module.goods.model.CategoryModel;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;
import com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel;
import com.jalleto.dianbo.module.goods.model.GoodsSearchModel;
import com.jalleto.dianbo.module.goods.model.GoodsSeleteDataModel;
import com.jalleto.dianbo.module.goods.model.GuardModel;
import com.jalleto.dianbo.module.goods.model.HomeShopDetailModel;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.jalleto.dianbo.module.goods.model.HomeShopModel;
import com.jalleto.dianbo.module.goods.model.LinkModel;
import com.jalleto.dianbo.module.goods.model.LiveStartModel;
import com.jalleto.dianbo.module.goods.model.MoveItemModel;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;
import com.jalleto.dianbo.module.goods.model.VideoKeyModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface GoodsApiService {

    /**
     * 直播开始
     *
     * @return
     */
    @GET("live/start")
    Observable<BaseModel<LiveStartModel>> liveStart(@Query("lat") String lat, @Query("lon") String lon);

    /**
     * 主播端发起连麦
     *
     * @return
     */
    @GET("live/canConnectMicro")
    Observable<BaseModel<LinkModel>> canLinkMic(@Query("user_id") String user_id);


    /**
     * 上传短视频凭证
     *
     * @param goodsId
     * @return
     */
    @GET("qcloud/getVodToken")
    Observable<BaseModel<VideoKeyModel>> getUploadVideoKey(@Query("goods_id") String goodsId, @Query("type") int type);

    /**
     * 直播分享
     */
    @GET("live/share")
    Observable<BaseModel> liveShare();

    /**
     * 调整商品排序
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shelf/sort")
    Observable<BaseModel<MoveItemModel>> senMovedItem(@Field("ids") String ids);


    /**
     * 获取商品分类
     *
     * @return
     */
    @GET("shelf/getCategory")
    Observable<BaseModel<List<GoodsCategory>>> getGoodsSelectCategory();


    /**
     * 获取商品列表
     *
     * @return
     */
    @GET("shelf/getUnAddList")
    Observable<BaseModel<GoodsSeleteDataModel>> getSelectGoodsList(@Query("cat_ids") String catIds, @Query("order_by") String orderBy, @Query("page") int page);

    /**
     * 加入我的店铺
     *
     * @param goodsId 商品 Id
     * @return
     */
    @FormUrlEncoded
    @POST("shelf/add2Shelf")
    Observable<BaseModel<GoodsSeleteDataModel>> addToMyStore(@Field("goods_id") String goodsId);

    /**
     * 删除商品
     *
     * @param shelfId
     * @return
     */
    @FormUrlEncoded
    @POST("shop/delGoods")
    Observable<BaseModel<GoodsSeleteDataModel>> deleteGoods(@Field("shelf_id_str") String shelfId);

    /**
     * 获取店铺首页头部店铺信息
     *
     * @return
     */
    @GET("shop/homeInfo")
    Observable<BaseModel<HomeShopModel>> getHomeShopData(@Query("shop_id") String shopId);

    /**
     * 获取店铺首页分类导航栏
     *
     * @return
     */
    @GET("shop/cats")
    Observable<BaseModel<List<GoodsCategory>>> getHomeShopCategory(@Query("shop_id") String shopId);

    /**
     * 获取店铺首页商品列表
     *
     * @return
     */
    @GET("shop/goodsList")
    Observable<BaseModel<HomeShopGoodsListDataModel>> getHomeShopGoodsList(@Query("shop_id") String shopId, @Query("cat_ids") String catId, @Query("sort_by") String sortBy, @Query("page") int page);


    /**
     * 获取商品详情
     *
     * @return
     */
    @GET("shop/goodsDetail")
    Observable<BaseModel<GoodsDetailInfoModel>> getGoodsDetailInfo(@Query("goods_id") String goodsId);

    /**
     * 获取店铺信息
     *
     * @return
     */
    @GET("shop/shopInfo")
    Observable<BaseModel<HomeShopDetailModel>> getHomeShopDetail(@Query("shop_id") String shopId);

    /**
     * 获取同款/更多宝贝列表
     *
     * @return
     */
    @GET("shop/moreGoods")
    Observable<BaseModel<HomeShopGoodsListDataModel>> getSameLikeGoodsList(@Query("goods_id") String goodsId, @Query("shop_id") String shopId, @Query("page") int page);

    /**
     * 根据关键字搜索
     *
     * @return
     */
    @GET("shop/search")
    Observable<BaseModel<GoodsSearchModel>> getSearchData(@Query("keyword") String keyword, @Query("search_type") String type, @Query("sort_by") String sortBy, @Query("distance") String distance, @Query("lat") String lat, @Query("lon") String lon, @Query("page") int page);

    /**
     * 举报
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/report")
    Observable<BaseModel<Object>> report(
            @Field("user_id") int user_id,
            @Field("report_type") int report_type,
            @Field("report_remark") String report_remark,
            @Field("report_images") String report_images);

    /**
     * 举报- 上传图片
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("upload/add")
    Observable<BaseModel<FileInfo>> uploadReportImage(@Part MultipartBody.Part file);

    /**
     * 导购申请
     *
     * @return
     */
    @GET("center/salesmanEntry")
    Observable<BaseModel<List<GoodsCategory>>> applyfor(@Query("shop_id") String shopId);

    /**
     * 导购信息
     *
     * @return
     */
    @GET("salesman/salesmanInfo")
    Observable<BaseModel<SalesmanInfoModel>> getSalesmanInfo();

    /**
     * 导购信息
     *
     * @return
     */
    @GET("salesman/salesmanInfo")
    Observable<BaseModel<SalesmanInfoModel>> salesmanSalesmanInfo();


    /**
     * 口袋信息
     *
     * @return
     */
    @GET("salesman/salesmanInfoGet")
    Observable<BaseModel<SalesmanInfoModel>> salesmanSalesmanInfoGet();

    /**
     * 获取导购货架商品
     *
     * @param salesmanId
     * @return
     */
    @GET("salesman/shelfGoods")
    Observable<BaseModel<List<GoodsModel>>> getShoppingGuideGoods(@Query("salesmanId") int salesmanId);

    /**
     * 获取导购分类
     *
     * @param salesmanId
     * @return
     */
    @GET("salesman/cats")
    Observable<BaseModel<List<CategoryModel>>> getShoppingGuideCats(@Query("salesmanId") int salesmanId);

    /**
     * 推荐关注店铺
     *
     * @return
     */
    @GET("search/shop/near")
    Observable<BaseModel<List<ShopNearModel>>> getRecommondShops(@Query("distance") int distance);

    /**
     * 在售商品
     *
     * @return
     */
    @GET("salesman/onSaleGoods")
    Observable<BaseModel<HomeShopGoodsListDataModel>> getOnlineGoodsList(@Query("sort_by") String sortBy, @Query("page") int page);


    /**
     * 异常商品
     *
     * @return
     */
    @GET("salesman/exceptionalGoods")
    Observable<BaseModel<HomeShopGoodsListDataModel>> getErrorGoodsList(@Query("page") int page);


    /**
     * 观众信息
     *
     * @param user_id 用户id
     * @return
     */
    @GET("customer/synopsis")
    Observable<BaseModel<AudienceModel>> getAudienceInfo(@Query("user_id") String user_id);


    /**
     * 购物榜
     *
     * @return
     */
    @GET("studio/shoppingRanking")
    Observable<BaseModel<List<GuardModel>>> getShoppingRanking();

    /**
     * 守护榜
     *
     * @return
     */
    @GET("studio/rewardRanking")
    Observable<BaseModel<List<GuardModel>>> getRewardRanking();

}
