/*
 * Declares the shared Retrofit endpoints; each returns an RxJava Observable that callers subscribe
 * to. Relative paths resolve against the client's base URL, and methods taking an @Url argument
 * send to the address the caller passes in. Most responses are wrapped in BaseModel, whose code
 * -10 makes AbstractCommonObserver log the user out. getIpLocationInfo, createOrder and
 * getAddressList return their own response types instead.
 */
package com.jalleto.dianbo.module.common.http;

import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.CanSendMsgModel;
import com.jalleto.dianbo.module.common.models.FileInfo;
import com.jalleto.dianbo.module.common.models.HotValueRuleModel;
import com.jalleto.dianbo.module.common.models.IPLocationModel;
import com.jalleto.dianbo.module.common.models.LiveEndModel;
import com.jalleto.dianbo.module.common.models.SendHeartModel;
import com.jalleto.dianbo.module.common.models.UploadFileModel;
import com.jalleto.dianbo.module.common.pay.model.PayReturnResponce;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommonApiService {

    /**
     * 退出登陆
     * @return /
     */
    @GET("users/signOut_1595325228644")
    Observable<BaseModel<String>> loginOut();

    /**
     * 更新用户信息,目前用于更新所在地区
     * @param longitude 经度
     * @param latitude 纬度
     * @param area 区域
     * @return /
     */
    @GET("other/editRegion")
    Observable<BaseModel<Object>> updateLocation(@Query("lon") double longitude, @Query("lat") double latitude, @Query("area") String area);

    /*
    获取Ip定位的地址信息
     */
    @GET
    Observable<IPLocationModel> getIpLocationInfo(@Url String url);

    /**
     * Sent as form fields. The first four fields match liveEnd; alert_count and exception_user_id
     * are sent as strings and is_backend as an int.
     */
    @FormUrlEncoded
    @POST("live/sendHeart")
    Observable<BaseModel<SendHeartModel>> sendHeart(@Field("guest_num") int guestNum,
                                                    @Field("live_time_length") long liveTimeLength,
                                                    @Field("live_id") String liveId,
                                                    @Field("connect_num") int connectNum,
                                                    @Field("out_user_id") String outUserId,
                                                    @Field("alert_count") String alertCount,
                                                    @Field("exception_user_id") String exceptionUserId,
                                                    @Field("is_backend") int isBackend
    );

    /**
     * The app config response is parsed as a HotValueRuleModel.
     */
    @GET("app/config")
    Observable<BaseModel<HotValueRuleModel>> getAppConfig();

    /**
     * The user id goes in the query string; the answer is parsed as a CanSendMsgModel.
     */
    @GET("notice/canSendMsg")
    Observable<BaseModel<CanSendMsgModel>> canSendMsg(@Query("user_id") String user_id);

    /**
     * Sends the same four live-session fields as sendHeart and gets a LiveEndModel back.
     */
    @FormUrlEncoded
    @POST("live/end")
    Observable<BaseModel<LiveEndModel>> liveEnd(@Field("guest_num") int guestNum,
                                                @Field("live_time_length") long liveTimeLength,
                                                @Field("live_id") String liveId,
                                                @Field("connect_num") int connectNum);

    /**
     * Path "blackedUser" differs from blockUser's "blockedUser" below, though both send user_id
     * and an int type as form fields.
     */
    @FormUrlEncoded
    @POST("notice/blackedUser")
    Observable<BaseModel<Object>> blackUser(@Field("user_id") String user_id, @Field("type") int type);

    /**
     * 封禁和解封用户
     */
    @FormUrlEncoded
    @POST("notice/blockedUser")
    Observable<BaseModel<Object>> blockUser(@Field("user_id") String user_id, @Field("type") int type);

    /**
     * The order id and an int type go in the query; the BaseModel data is a String.
     */
    @GET("payment/pay")
    Observable<BaseModel<String>> getPaymentPay(@Query("order_id") String order_id, @Query("type") int type);

    //上传事件
    @Headers({"authkey:YOUR_AUTH_KEY"})
    @POST
    Observable<BaseModel> uploadEvent(@Url String url, @Body RequestBody body);

    //上传设备事件
    @Headers({"Content-type:application/json;charset=utf-8", "Accept:application/json"})
    @POST
    Observable<BaseModel> deviceUploadEvent(@Url String url, @Body RequestBody body);

    /**
     * Sends only aux_id as a form field.
     */
    @FormUrlEncoded
    @POST("users/signAccount")
    Observable<BaseModel<String>> childAccountLoginOut (@Field("aux_id") String auxId);

    /**
     * Sends one multipart part; the caller builds it, including its form-data name and body.
     */
    @Multipart
    @POST("upload/add")
    Observable<BaseModel<FileInfo>> uploadAdd(@Part MultipartBody.Part part);

    /**
     * 创建支付订单
     * @return
     */
    @GET("version/order/{a}")
    Observable<PayReturnResponce> createOrder(@Path("a") String path, @Query("order_no") String order_no, @Query("pay_id") int pay_id);

    /**
     * Returns PayReturnResponce like createOrder, not a BaseModel wrapper.
     */
    @GET("address/list")
    Observable<PayReturnResponce> getAddressList(@Query("user_id") String user_id, @Query("pay_id") int pay_id);

    /**
     * Public and private upload tokens share UploadFileModel and differ only by path.
     */
    @GET("upload/genPublicToken")
    Observable<BaseModel<UploadFileModel>> genUploadPublicToken();

    @GET("upload/genPrivateToken")
    Observable<BaseModel<UploadFileModel>> genUploadPrivateToken();
}
