/*
 * Declares the user module's HTTP endpoints as a Retrofit interface. Each method maps to one
 * relative path, and every response comes wrapped in BaseModel and is delivered through an RxJava
 * Observable. Arguments travel three ways. @Query values go into the URL of GET calls. @Field and
 * @FieldMap values form a url-encoded body for methods marked @FormUrlEncoded. @Part values form a
 * multipart body for uploads. The endpoints cover login and sub-accounts, withdrawals and account
 * records, payment passwords, real-name checks, profile and media uploads, the personal centre,
 * orders and notices.
 */
package com.jalleto.dianbo.module.user.http;

import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.FileInfo;
import com.jalleto.dianbo.module.common.models.LoginResponce;
import com.jalleto.dianbo.module.user.model.AccountInfoModel;
import com.jalleto.dianbo.module.user.model.AuthIdCardModel;
import com.jalleto.dianbo.module.user.model.BeforeLivingModel;
import com.jalleto.dianbo.module.user.model.EnterManagerModel;
import com.jalleto.dianbo.module.user.model.EvaluationModel;
import com.jalleto.dianbo.module.user.model.FocusOnModel;
import com.jalleto.dianbo.module.user.model.ImpressTagModel;
import com.jalleto.dianbo.module.user.model.LiverRoomInfoModel;
import com.jalleto.dianbo.module.user.model.MessageModel;
import com.jalleto.dianbo.module.user.model.NoAccountModel;
import com.jalleto.dianbo.module.user.model.OrderModel;
import com.jalleto.dianbo.module.user.model.PersonInfoModel;
import com.jalleto.dianbo.module.user.model.RewardRecordModel;
import com.jalleto.dianbo.module.user.model.SalesmanCenterModel;
import com.jalleto.dianbo.module.user.model.SubAccountModel;
import com.jalleto.dianbo.module.user.model.TodayDataModel;
import com.jalleto.dianbo.module.user.model.UpdateApkModel;
import com.jalleto.dianbo.module.user.model.UserHomeModel;
import com.jalleto.dianbo.module.user.model.UserStartPageModel;
import com.jalleto.dianbo.module.user.model.UserUploadImgModel;
import com.jalleto.dianbo.module.user.model.WithdrawalDataModel;
import com.jalleto.dianbo.module.user.model.WithdrawalRecordModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime, and it needs an RxJava 2 call adapter registered
 * for these Observable return types. Paths have no leading slash, so they resolve against the base
 * URL's path. No request is sent until the returned Observable is subscribed, and each new
 * subscription sends the request again.
 */
public interface UserApiService {

    /**
     * 获取app更新信息
     *
     * @return
     */
    @GET("other/appVersion")
    Observable<BaseModel<UpdateApkModel>> appUpdate();

    /**
     * 登录请求
     *
     * @param phone
     * @param code
     * @param is_aux 是否是下属账号
     * @return
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<BaseModel<LoginResponce>> loginRequest(@Field("phone") String phone, @Field("sms_code") String code,
                                                      @Field("is_aux") int is_aux);

    /**
     * The single argument is sent as the salesman_id form field, whatever its parameter name, and
     * the reply is parsed as one SubAccountModel.
     */
    @FormUrlEncoded
    @POST("users/addAccount")
    Observable<BaseModel<SubAccountModel>> addAccount(@Field("salesman_id") String pwd);

    /**
     * Posts aux_id and gets back a whole list of sub-accounts rather than the single selected one.
     */
    @FormUrlEncoded
    @POST("users/useAccount")
    Observable<BaseModel<List<SubAccountModel>>> useSubAccount(@Field("aux_id") String id);

    /**
     * The payload type is Object, so callers can act only on the BaseModel envelope, not on typed
     * data.
     */
    @FormUrlEncoded
    @POST("users/delAccount")
    Observable<BaseModel<Object>> deleteAccount(@Field("aux_id") String id);

    /**
     * Takes no parameters, so nothing in this call chooses whose sub-accounts come back.
     */
    @GET("users/listAccount")
    Observable<BaseModel<List<SubAccountModel>>> getSubAccount();

    /**
     * The phone number is a query parameter, so it appears in the request URL rather than in a
     * body.
     */
    @GET("users/sendSms")
    Observable<BaseModel<Object>> getYzm(@Query("phone") String phone);

    /**
     * guide_id travels in the URL query of a GET request.
     */
    @GET("transfer/info")
    Observable<BaseModel<WithdrawalDataModel>> getWithdrawData(@Query("guide_id") String guide_id);

    /**
     * All eight values are strings, amount included, so the caller formats them, and the first
     * argument goes out as salesman_id. Retrofit leaves a field out of the body when its value is
     * null.
     */
    @FormUrlEncoded
    @POST("transfer/add")
    Observable<BaseModel<Object>> addWithdrawRecord(@Field("salesman_id") String guide_id, @Field("actual_amount") String amount, @Field("pay_type") String pay_type, @Field("real_name") String name,
                                                    @Field("account_no") String account, @Field("code") String code, @Field("bank_name") String bankName, @Field("bank_branch_name") String bankBranchName);

    /**
     * Paged call in which page is posted as an int form field next to guide_id.
     */
    @FormUrlEncoded
    @POST("account/record")
    Observable<BaseModel<WithdrawalRecordModel>> withdrawalRecord(@Field("guide_id") String id, @Field("page") int page);

    /**
     * The account overview that fills AccountInfoModel, keyed by guide_id.
     */
    @FormUrlEncoded
    @POST("account/overview")
    Observable<BaseModel<AccountInfoModel>> accountInfo(@Field("guide_id") String id);

    /**
     * Paged reward records posted with guide_id and page.
     */
    @FormUrlEncoded
    @POST("account/reward")
    Observable<BaseModel<RewardRecordModel>> rewardRecord(@Field("guide_id") String id, @Field("page") int page);

    /**
     * Shares NoAccountModel with noAccount, so one model parses both the account/profit and the
     * account/n-profit pages.
     */
    @FormUrlEncoded
    @POST("account/profit")
    Observable<BaseModel<NoAccountModel>> haveAccount(@Field("guide_id") String id, @Field("page") int page);

    /**
     * Same request shape as haveAccount, but it is sent to account/n-profit.
     */
    @FormUrlEncoded
    @POST("account/n-profit")
    Observable<BaseModel<NoAccountModel>> noAccount(@Field("guide_id") String id, @Field("page") int page);

    /**
     * The password is posted exactly as given, because this interface applies no transformation to
     * it.
     */
    @FormUrlEncoded
    @POST("account/password-refresh")
    Observable<BaseModel<Object>> passwordRefresh(@Field("guide_id") String id, @Field("password") String password);

    /**
     * The outcome is carried only by the BaseModel envelope, since the payload is Object.
     */
    @FormUrlEncoded
    @POST("account/password-get")
    Observable<BaseModel<Object>> checkPassword(@Field("guide_id") String id, @Field("password") String password);

    /**
     * Posts guide_id and the password as given, and no typed payload comes back.
     */
    @FormUrlEncoded
    @POST("account/password-set")
    Observable<BaseModel<Object>> setPassword(@Field("guide_id") String id, @Field("password") String password);

    /**
     * The second parameter is named android, but it goes out as the os form field next to uuid and
     * phone.
     */
    @FormUrlEncoded
    @POST("account/password-sms-send")
    Observable<BaseModel<Object>> passwordSmsSend(@Field("uuid") String uuid, @Field("os") String android, @Field("phone") String phone);

    /**
     * Posts identity details together with the SMS code as v_code, and the reply has no typed
     * payload.
     */
    @FormUrlEncoded
    @POST("account/password-sms-check")
    Observable<BaseModel<Object>> passwordSmsCheck(@Field("guide_id") String id, @Field("real_name") String realName,
                                                   @Field("id_card") String idCard, @Field("phone") String phone, @Field("v_code") String vCode);

    /**
     * 提交实名认证信息
     *
     * @param idCardFront   身份证正面
     * @param idCardReverse 身份证反面（国徽面）
     * @param idCardNumber  身份证号码
     * @param name          真实名称
     * @param endTime       证件有效期结束时间
     * @param birthday      出生日期
     * @return
     */
    @FormUrlEncoded
    @POST("salesman/realNameAuthentication")
    Observable<BaseModel<Object>> realNameAuth(@Field("id_card_front") int idCardFront, @Field("id_card_reverse") int idCardReverse, @Field("id_card") String idCardNumber,
                                               @Field("name") String name, @Field("expiration_time") String endTime, @Field("birth") String birthday);

    @Multipart
    @POST("upload/uploadIdent")
    Observable<BaseModel<FileInfo>> uploadIdCard(@Part MultipartBody.Part files);

    /**
     * 身份证信息识别
     *
     * @param imageId 图片Id
     * @param side    身份证正反面
     * @return
     */
    @GET("ident/discern")
    Observable<BaseModel<AuthIdCardModel>> authIdCard(@Query("image_id") int imageId, @Query("card_side") String side);

    /**
     * GET with no parameters, returning the profile as PersonInfoModel.
     */
    @GET("salesman/salesmanInfoGet")
    Observable<BaseModel<PersonInfoModel>> getSalesmanInfo();

    @FormUrlEncoded
    @POST("salesman/salesmanInfoEdit")
    Observable<BaseModel<Object>> salesmanInfoEdit(@FieldMap Map<String, String> map);

    /**
     * 上传头像
     *
     * @param files
     * @return
     */
    @Multipart
    @POST("center/uploadAvatar")
    Observable<BaseModel<FileInfo>> uploadAvatar(@Part MultipartBody.Part files);

    /**
     * Sent to the same path as uploadCoverPic, but the reply is parsed as FileInfo instead of
     * UserUploadImgModel.
     */
    @Multipart
    @POST("center/uploadCoverPic")
    Observable<BaseModel<FileInfo>> uploadCover(@Part MultipartBody.Part files);

    /**
     * 直播间配置
     *
     * @param imuserId
     * @return
     */
    @GET("live/beforeLiving")
    Observable<BaseModel<BeforeLivingModel>> canLiving(@Query("im_user_id") String imuserId);

    /**
     * 推广专员开通小店申请提交信息
     *
     * @param avatar
     * @param shopName
     * @param coverImg
     * @param sex
     * @param birthday
     * @param ratio
     * @return
     */
    @FormUrlEncoded
    @POST("salesman/salesmanInfoAdd")
    Observable<BaseModel<Object>> authInfoAdd(@Field("avatar") String avatar, @Field("live_streaming_title") String shopName, @Field("cover_pic") String coverImg,
                                              @Field("gender") int sex, @Field("birthday") String birthday, @Field("cover_ratio") float ratio);

    //评价列表
    @GET("center/reviewList")
    Observable<BaseModel<EvaluationModel>> reviewList(@Query("page") int page);

    /**
     * 编辑个人简介
     *
     * @return
     */
    @FormUrlEncoded
    @POST("center/editDescription")
    Observable<BaseModel<Object>> editDescription(@Field("description") String description);


    //-------------------------个人中心-----------------------------------------------------------

    //个人中心信息
    @GET("center/salesmanCenter")
    Observable<BaseModel<SalesmanCenterModel>> getSalesmanCenter();

    //获取印象标签
    @GET("center/impressionTagList")
    Observable<BaseModel<List<ImpressTagModel>>> getImpressionTagList();

    /**
     * tags travels as a single string value beside salesman_id.
     */
    @FormUrlEncoded
    @POST("center/editImpressionTag")
    Observable<BaseModel<Object>> editImpressionTag(@Field("tags") String id, @Field("salesman_id") String guide_id);

    //获取今日数据
    @GET("center/salesmanStatisticalData")
    Observable<BaseModel<TodayDataModel>> getSalesmanStatisticalData(@Query("type") int type);

    //拉黑列表
    @GET("center/blackList")
    Observable<BaseModel<FocusOnModel>> blackList(@Query("page") int page);

    //取消拉黑
    @FormUrlEncoded
    @POST("notice/blackedUser")
    Observable<BaseModel<Object>> removeBlackList(@Field("user_id") String id, @Field("salesman_id") String guide_id, @Field("type") int type);

    //关注列表
    @GET("center/collectionList")
    Observable<BaseModel<FocusOnModel>> collectionList(@Query("page") int page);

    //推广员开店申请
    @GET("center/salesmanEntry")
    Observable<BaseModel<Object>> salesmanEntry(@Query("shop_id") String shop_id);

    //入驻管理
    @GET("center/entryList")
    Observable<BaseModel<EnterManagerModel>> getEntryListData(@Query("status") int status, @Query("page") int page);

    //结束合约
    @GET("center/terminateAgreement")
    Observable<BaseModel<Object>> terminateAgreement(@Query("shop_id") String shop_id, @Query("entry_id") String entry_id);

    //撤销申请
    @GET("center/cancelEntry")
    Observable<BaseModel<Object>> cancelEntry(@Query("shop_id") String shop_id, @Query("entry_id") String entry_id);

    /**
     * The element type is Object, so each entry must be inspected or converted by the caller.
     */
    @GET("address/list")
    Observable<BaseModel<List<Object>>> getAddressData();

    /**
     * GET with no parameters, and only the envelope is read.
     */
    @GET("salesman/goHomePage")
    Observable<BaseModel<Object>> jumpHomePage();

    /**
     * is_sub is a string query parameter, and Retrofit leaves a query parameter out when its value
     * is null.
     */
    @GET("index/info")
    Observable<BaseModel<UserHomeModel>> getIndexInfo(@Query("is_sub") String is_sub);

    /**
     * Order filters come entirely from the map and are posted as form fields.
     */
    @FormUrlEncoded
    @POST("order/list")
    Observable<BaseModel<OrderModel>> orderList(@FieldMap Map<String, String> map);

    /**
     * The notice list is parsed into MessageModel with no paging parameter.
     */
    @GET("notice/list")
    Observable<BaseModel<MessageModel>> noticeList();

    /**
     * Notices are deleted by an int type, the same selector that readNotice takes.
     */
    @FormUrlEncoded
    @POST("notice/del")
    Observable<BaseModel<Object>> delNotice(@Field("type") int type);

    /**
     * Marks notices of the given type as read.
     */
    @FormUrlEncoded
    @POST("notice/read")
    Observable<BaseModel<Object>> readNotice(@Field("type") int type);

    /**
     * APP启动配置
     *
     * @return
     */
    @GET("salesman/startPage")
    Observable<BaseModel<UserStartPageModel>> startPage();

    /**
     * 获取直播间信息
     *
     * @return
     */
    @GET("salesman/getLatestLive")
    Observable<BaseModel<LiverRoomInfoModel>> getLiverRoomInfo();

    /**
     * 上传图片
     *
     * @return
     */
    @Multipart
    @POST("center/uploadAvatar")
    Observable<BaseModel<UserUploadImgModel>> uploadAvatarData(@Part MultipartBody.Part files);

    /**
     * 上传封面图片
     *
     * @return
     */
    @Multipart
    @POST("center/uploadCoverPic")
    Observable<BaseModel<UserUploadImgModel>> uploadCoverPic(@Part MultipartBody.Part files);

}
