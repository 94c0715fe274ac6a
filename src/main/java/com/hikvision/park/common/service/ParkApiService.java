package com.hikvision.park.common.service;

import com.cloud.api.bean.BaseBean;
import com.cloud.api.bean.response.RefreshTokenInfo;
import com.cloud.api.result.ResponseConsumer;
import com.cloud.api.result.ApiResponse;
import com.hikvision.park.common.api.bean.ParkRecordInfo;
import com.hikvision.park.common.api.bean.InvoiceableParkingBill;
import com.hikvision.park.common.api.bean.DriverLoginInfo;
import com.hikvision.park.common.api.bean.PayTradeInfo;
import com.hikvision.park.common.api.bean.OrderPayInfo;
import com.hikvision.park.common.api.bean.ParkPayTypes;
import com.hikvision.park.common.api.bean.PlateOperationInfo;
import com.hikvision.park.common.api.bean.RechargePackageInfo;
import com.hikvision.park.common.api.bean.BalanceBargain;
import com.hikvision.park.common.api.bean.PhoneRegistration;
import com.hikvision.park.common.api.bean.City;
import com.hikvision.park.common.api.bean.Plate;
import com.hikvision.park.common.api.bean.CollectPark;
import com.hikvision.park.common.api.bean.WithdrawableAmount;
import com.hikvision.park.common.api.bean.UsableCoupon;
import com.hikvision.park.common.api.bean.WxMiniProgramParams;
import com.hikvision.park.common.api.bean.PageResult;
import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.BalanceDeductionState;
import com.hikvision.park.common.api.bean.BagPackageInfo;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.api.bean.PlateAddResult;
import com.hikvision.park.common.api.bean.Advertising;
import com.hikvision.park.common.api.bean.PayRecord;
import com.hikvision.park.common.api.bean.ArrearsRecord;
import com.hikvision.park.common.api.bean.ParkOrderAppeal;
import com.hikvision.park.common.api.bean.BagCancelPreview;
import com.hikvision.park.common.api.bean.AuthInfo;
import com.hikvision.park.common.api.bean.response.PlateListResult;
import com.hikvision.park.common.api.bean.response.BagCertApplyInfo;
import com.hikvision.park.common.api.bean.response.TemplateGroup;
import com.hikvision.park.common.api.bean.response.BagCardInfo;
import com.hikvision.park.common.api.bean.response.BagCardDetail;
import com.hikvision.park.common.api.bean.response.BagBillRecord;
import com.hikvision.park.common.api.bean.response.BagFeedbackRecord;
import com.hikvision.park.common.api.bean.response.BagRecord;
import com.hikvision.park.common.api.bean.BalanceInfo;
import com.hikvision.park.common.api.bean.response.CfNews;
import com.hikvision.park.common.api.bean.response.CheckAccountResult;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.api.bean.response.Message;
import com.hikvision.park.common.api.bean.response.ValueResult;
import com.hikvision.park.common.api.bean.response.AccountDeleteCheckInfo;
import com.hikvision.park.common.api.bean.response.ChallengeCodeInfo;
import com.hikvision.park.common.api.bean.response.Advert;
import com.hikvision.park.common.api.bean.response.ParkOrderAppealFeedback;
import com.hikvision.park.common.api.bean.response.PrivacyPolicyVersion;
import com.hikvision.park.common.api.bean.response.OtherFeedbackRecord;
import com.hikvision.park.common.api.bean.response.UnfinishedOrderCount;
import com.hikvision.park.common.api.bean.FeedbackRecord;
import com.hikvision.park.common.api.bean.InvoiceableBagBill;
import com.hikvision.park.common.api.bean.InvoiceInfo;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 停车APP服务
 */
public interface ParkApiService {

    /**
     * 登入
     */
    @POST("auth/v2/api/driver/login")
    Single<ApiResponse<DriverLoginInfo>> login(@Body RequestBody body);

    /**
     * 第三方授权登录
     */
    @POST("auth/v2/api/driver/loginByAuth")
    Single<ApiResponse<DriverLoginInfo>> loginByAuth(@Body RequestBody body);

    /**
     * 获取资讯列表
     */
    @GET("driver/v2/api/cfNews")
    Single<ApiResponse<ResponseConsumer<CfNews>>> getCfNews();

    /**
     * 获取资讯详情
     */
    @GET("driver/v2/api/cfNews/{newsId}")
    Single<ApiResponse<ValueResult>> getCfNewsDetail(@Path("newsId") String newsId);

    /**
     * 获取车场剩余车位数
     */
    @POST("dealer/v2/api/leftParkSpaceNum")
    Single<ApiResponse<ResponseConsumer<ParkDetailInfo>>> getLeftParkSpaceNum(@Body RequestBody params);

    /**
     * 获取停车场详情.
     */
    @GET("dealer/v2/api/parks")
    Single<ApiResponse<ParkDetailInfo>> getPark(@Query("parkId") long parkId,
                                                      @Query("driverId") long driverId);

    /**
     * 获取附近支持包期的车场
     */
    @GET("dealer/v2/api/nearbyBagParks")
    Single<ApiResponse<ResponseConsumer<ParkDetailInfo>>> getNearbyBagParks(
            @Query("destLng") String destLongitude,
            @Query("destLat") String destLatitude);

    /**
     * 获取城市列表
     */
    @GET("dealer/v2/api/citys")
    Single<ApiResponse<ResponseConsumer<City>>> getCitys();

    /**
     * 获取可用优惠券
     */
    @GET("charge/v2/api/parkOrders/msp/usableCoupons")
    Single<ApiResponse<ResponseConsumer<UsableCoupon>>> getUsableCoupons(@Query("uniqueId") String uniqueId,
                                                                     @Query("parkId") long parkId);

    /**
     * 获取用户优惠券
     */
    @GET("coupon/v2/api/userCoupons")
    Single<ApiResponse<ResponseConsumer<UsableCoupon>>> getUserCoupons(@Query("pageNo") Integer pageNo,
                                                                   @Query("pageSize") Integer pageSize,
                                                                   @Query("requestType") Integer requestType);

    /**
     * 扫码接口
     */
    @POST("coupon/v2/api/scanQRCode")
    Single<ApiResponse<BaseBean>> scanQrCode(@Body RequestBody body);

    /**
     * 检查是否可以评论
     */
    @POST("charge/v2/api/canbeEvaluate")
    Single<ApiResponse<ValueResult>> checkCanEvaluate(@Body RequestBody body);

    /**
     * 获取车牌信息.
     */
    @GET("driver/v2/api/plates")
    Single<ApiResponse<PlateListResult>> getPlates();

    /**
     * 包期支付下单
     */
    @POST("special/v2/api/bagPayOrder")
    Single<ApiResponse<PayTradeInfo>> payBag(@Body RequestBody body);

    /**
     * 绑定第三方账号
     */
    @POST("driver/v2/api/authAccount")
    Single<ApiResponse<BaseBean>> authAccount(@Body RequestBody body);

    /**
     * 获取绑定的账户信息.
     */
    @GET("driver/v2/api/authBindInfos")
    Single<ApiResponse<ResponseConsumer<AuthInfo>>> getAuthBindInfos();

    /**
     * 获取用户登录信息.
     */
    @GET("auth/v2/api/driver/loginInfo")
    Single<ApiResponse<DriverLoginInfo>> getLoginInfo();

    /**
     * 获取可反馈的停车记录.
     */
    @GET("charge/v2/api/parkOrders/msp/forFeedBack")
    Single<ApiResponse<PageResult<ParkRecordInfo>>> getParkOrdersForFeedback(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("requestType") int requestType);

    /**
     * 获取用于反馈的申诉记录.
     */
    @GET("charge/v2/api/parkOrderAppeals/msp/forFeedBack")
    Single<ApiResponse<ParkOrderAppealFeedback>> getParkOrderAppealForFeedback(@Query("appealId") long appealId);

    /**
     * 提交停车订单申诉.
     */
    @POST("charge/v2/api/parkOrderAppeals/msp")
    Single<ApiResponse<BaseBean>> submitParkOrderAppeal(@Body RequestBody body);

    /**
     * 获取停车记录详情.
     */
    @POST("charge/v2/api/parkOrders/msp/detail")
    Single<ApiResponse<ParkRecordInfo>> getParkOrderDetail(@Body RequestBody body);

    /**
     * 用户注册
     */
    @POST("driver/v2/api/register")
    Single<ApiResponse<BaseBean>> register(@Body RequestBody body);

    /**
     * 发送短信验证码.
     */
    @POST("driver/v2/api/sendVerifyCode")
    Single<ApiResponse<BaseBean>> sendVerifyCode(@Body RequestBody body);

    /**
     * 校验账号信息
     */
    @POST("auth/v2/api/checkAccount")
    Single<ApiResponse<CheckAccountResult>> checkAccount(@Body RequestBody body);

    /**
     * 首次授权时绑定手机号码
     */
    @POST("driver/v2/api/bindPhoneWhenFirstAuth")
    Single<ApiResponse<DriverLoginInfo>> bindPhoneWhenFirstAuth(@Body RequestBody body);

    /**
     * 验证码登录
     */
    @POST("auth/v2/api/driver/loginByVerifyCode")
    Single<ApiResponse<DriverLoginInfo>> loginByVerifyCode(@Body RequestBody body);

    /**
     * 提交包期证申请
     */
    @POST("special/v2/api/bagCertApply")
    Single<ApiResponse<BagCertApplyInfo>> applyBagCert(@Body RequestBody body);

    /**
     * 包期证申请支付下单
     */
    @POST("special/v2/api/bagCertPayOrder")
    Single<ApiResponse<PayTradeInfo>> payBagCert(@Body RequestBody body);

    /**
     * 更新包期证申请
     */
    @PUT("special/v2/api/bagCertApply/{flowCode}")
    Single<ApiResponse<BaseBean>> updateBagCertApply(@Path("flowCode") String flowCode, @Body RequestBody body);

    /**
     * 获取包期证申请信息
     */
    @GET("special/v2/api/bagCertApply/{flowCode}")
    Single<ApiResponse<BagCertApplyInfo>> getBagCertApply(@Path("flowCode") String flowCode);

    /**
     * 查询包期订单状态
     */
    @GET("special/v2/api/bagOrderState")
    Single<ApiResponse<OrderPayInfo>> getBagOrderState(@Query("orderNo") String orderNo);

    /**
     * 获取车场的支付渠道.
     */
    @GET("dealer/v2/api/parkPayTypesFetch")
    Single<ApiResponse<ParkPayTypes>> getParkPayTypes(@Query("parkId") Long parkId);

    /**
     * 获取余额信息.
     */
    @GET("driver/v2/api/balanceInfo")
    Single<ApiResponse<BalanceInfo>> getBalanceInfo();

    /**
     * 切换余额抵扣状态.
     */
    @POST("driver/v2/api/changeBalanceDeductionState")
    Single<ApiResponse<BalanceDeductionState>> changeBalanceDeductionState(@Body RequestBody body);

    /**
     * 获取附近车场
     */
    @GET("dealer/v2/api/nearbyParksPro")
    Single<ApiResponse<ResponseConsumer<ParkDetailInfo>>> getNearbyParksPro(@Query("destLng") String destLongitude,
                                                                    @Query("destLat") String destLatitude,
                                                                    @Query("supportBag") int supportBag);

    /**
     * 查询缴费订单状态
     */
    @GET("charge/v2/api/payCharges/sync/{billNo}")
    Single<ApiResponse<OrderPayInfo>> syncPayCharge(@Path("billNo") String billNo);

    /**
     * 获取可提现的金额信息.
     */
    @GET("driver/v2/api/withdrawableAmountInfo")
    Single<ApiResponse<WithdrawableAmount>> getWithdrawableAmountInfo();

    /**
     * 获取余额收支明细.
     */
    @GET("driver/v2/api/balanceBargains")
    Single<ApiResponse<ResponseConsumer<BalanceBargain>>> getBalanceBargains(@Query("pageNo") Integer pageNo,
                                                                         @Query("pageSize") Integer pageSize);
    /**
     * 预览提现.
     */
    @POST("driver/v2/api/previewWithdrawal")
    Single<ApiResponse<ValueResult>> previewWithdrawal(@Body RequestBody body);

    /**
     * 提现.
     */
    @POST("driver/v2/api/withdrawal")
    Single<ApiResponse<BaseBean>> withdraw(@Body RequestBody body);

    /**
     * 获取包期记录.
     */
    @GET("special/v2/api/bagRecords")
    Single<ApiResponse<ResponseConsumer<BagRecord>>> getBagRecords(@Query("pageNo") Integer pageNo,
                                                               @Query("pageSize") Integer pageSize);

    /**
     * 支付
     */
    @POST("charge/v2/api/payCharges")
    Single<ApiResponse<PayTradeInfo>> payCharges(@Body RequestBody body);

    /**
     * 提交反馈
     */
    @POST("driver/v2/api/feedback")
    Single<ApiResponse<BaseBean>> feedback(@Body RequestBody body);

    /**
     * 获取挑战码
     */
    @POST("auth/v2/api/getChallengeCode")
    Single<ApiResponse<ChallengeCodeInfo>> getChallengeCode(@Body RequestBody body);

    /**
     * 获取包期记录基本信息
     */
    @GET("special/v2/api/bagRecords/{certId}/basic")
    Single<ApiResponse<BagCardDetail>> getBagBasic(@Path("certId") long certId);

    /**
     * 获取包期当前套餐信息
     */
    @GET("special/v2/api/bagRecords/{certId}/currentPkgInfo")
    Single<ApiResponse<BagCardInfo>> getBagCurrentPackageInfo(@Path("certId") long certId);

    /**
     * 添加车牌
     */
    @POST("driver/v2/api/plates")
    Single<ApiResponse<PlateAddResult>> addPlate(@Body RequestBody body);

    /**
     * 解绑第三方账号
     */
    @DELETE("driver/v2/api/authAccount")
    Single<ApiResponse<BaseBean>> deleteAuthAccount(@Query("authType") Integer authType,
                                               @Query("authId") String authId);
    /**
     * 删除绑定车牌
     */
    @DELETE("driver/v2/api/plates")
    Single<ApiResponse<BaseBean>> deletePlate(@Query("plateId") Long plateId);


    /**
     * 获取注销账号检查项
     */
    @GET("driver/v2/api/accountDeleteCheckList")
    Single<ApiResponse<AccountDeleteCheckInfo>> getAccountDeleteCheckList();

    /**
     * 获取注销账号检查结果
     */
    @GET("driver/v2/api/accountDeleteCheckResult")
    Single<ApiResponse<AccountDeleteCheckInfo>> getAccountDeleteCheckResult();

    /**
     * 注销账号
     */
    @DELETE("driver/v2/api/account")
    Single<ApiResponse<BaseBean>> deleteAccount();

    /**
     * 预览包期退订信息
     */
    @GET("special/v2/api/previewBagCancel/{certId}")
    Single<ApiResponse<BagCancelPreview>> previewBagCancel(@Path("certId") Long certId);

    /**
     * 获取包期可选车牌
     */
    @GET("special/v2/api/bagChoosePlates/{parkId}")
    Single<ApiResponse<ResponseConsumer<PlateBagInfo>>> getBagChoosePlates(
            @Path("parkId") Long parkId);


    /**
     * 退出登录
     */
    @GET("auth/v2/api/driver/logout")
    Single<ApiResponse<BaseBean>> logout();

    /**
     * 获取关联的包期车场
     */
    @GET("special/v2/api/relativeBagParks/{parkId}")
    Single<ApiResponse<ResponseConsumer<ParkDetailInfo>>> getRelativeBagParks(@Path("parkId") Long parkId);

    /**
     * 消息列表
     */
    @GET("publicity/v2/api/messages")
    Single<ApiResponse<ResponseConsumer<Message>>> getMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取链接地址
     */
    @GET("driver/v2/api/cfUrl")
    Single<ApiResponse<ValueResult>> getCfUrl(@Query("type") int type);

    /**
     * 删除消息
     */
    @DELETE("message/v2/api/appMessages/{msgId}")
    Single<ApiResponse<BaseBean>> deleteAppMessage(@Path("msgId") long msgId);

    /**
     * 修改密码
     */
    @PUT("driver/v2/api/password")
    Single<ApiResponse<BaseBean>> updatePassword(@Body RequestBody body);

    /**
     * 充值套餐列表
     */
    @GET("driver/v2/api/rechargePackages")
    Single<ApiResponse<RechargePackageInfo>> getRechargePackages();


    /**
     * 创建充值订单
     */
    @POST("driver/v2/api/rechargeOrder")
    Single<ApiResponse<PayTradeInfo>> createRechargeOrder(@Body RequestBody body);

    /**
     * 充值订单状态
     */
    @GET("driver/v2/api/rechargeOrderState")
    Single<ApiResponse<OrderPayInfo>> getRechargeOrderState(@Query("orderNo") String orderNo);

    /**
     * 获取支付模式
     */
    @GET("pay/v2/api/payModel")
    Single<ApiResponse<ValueResult>> getPayModel();

    /**
     * 修改昵称
     */
    @PUT("driver/v2/api/nickName")
    Single<ApiResponse<BaseBean>> updateNickName(@Body RequestBody body);

    /**
     * 修改手机.
     */
    @PUT("driver/v2/api/phone")
    Single<ApiResponse<BaseBean>> updatePhone(@Body RequestBody body);

    /**
     * 检验手机号是否已经注册.
     */
    @POST("driver/v2/api/isPhoneRegistered")
    Single<ApiResponse<PhoneRegistration>> isPhoneRegistered(@Body RequestBody body);

    /**
     * 提交验证码.
     */
    @POST("driver/v2/api/submitVerifyCode")
    Single<ApiResponse<BaseBean>> submitVerifyCode(@Body RequestBody body);

    /**
     * 重置密码.
     */
    @PUT("driver/v2/api/resetPassword")
    Single<ApiResponse<BaseBean>> resetPassword(@Body RequestBody body);

    /**
     * 获取隐私政策版本.
     */
    @GET("basic/v2/api/privacyPolicyVersion")
    Single<ApiResponse<PrivacyPolicyVersion>> getPrivacyPolicyVersion();

    /**
     * 获取公告信息.
     */
    @GET("basic/v2/api/viewNotice")
    Single<ApiResponse<ValueResult>> getNotice(@Query("noticeType") int noticeType,
                                           @Query("parkId") Long parkId);

    /**
     * 获取广告列表
     */
    @POST("publicity/v2/api/adverts")
    Single<ApiResponse<ResponseConsumer<Advert>>> getAdverts(@Body RequestBody body);

    /**
     * 获取车牌详情.
     */
    @GET("driver/v2/api/plates/{plateId}")
    Single<ApiResponse<Plate>> getPlate(@Path("plateId") Long plateId);

    /**
     * 设置用户默认车牌号.
     */
    @PUT("driver/v2/api/defaultPlate")
    Single<ApiResponse<BaseBean>> setDefaultPlate(@Body RequestBody body);

    /**
     * 获取消息列表
     */
    @GET("message/v2/api/appMessages")
    Single<ApiResponse<ResponseConsumer<Message>>> getAppMessages(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
    /**
     * 获取未读消息数量.
     */
    @GET("message/v2/api/unreadMessageCount")
    Single<ApiResponse<ValueResult>> getUnreadMessageCount();

    /**
     * 标记消息已读.
     */
    @POST("message/v2/api/readMessage")
    Single<ApiResponse<BaseBean>> readMessage(@Body RequestBody body);

    /**
     * 获取车牌数量.
     */
    @GET("driver/v2/api/plateCount")
    Single<ApiResponse<ValueResult>> getPlateCount();

    /**
     * 获取开票链接.
     */
    @POST("invoice/v2/api/getInvoiceUrl")
    Single<ApiResponse<ValueResult>> getInvoiceUrl(@Body RequestBody body);

    /**
     * 获取开票有效时间.
     */
    @GET("invoice/v2/api/invoiceValidTime")
    Single<ApiResponse<ValueResult>> getInvoiceValidTime(@Query("parkId") Long parkId);

    /**
     * 获取客服电话信息.
     */
    @GET("driver/v2/api/customerServiceInfo")
    Single<ApiResponse<ValueResult>> getCustomerServiceInfo();

    /**
     * 获取城市的广告位列表
     */
    @GET("publicity/v2/api/advertisings")
    Single<ApiResponse<ResponseConsumer<Advertising>>> getAdvertisings(@Query("cityName") String cityName);

    /**
     * 添加车场收藏.
     */
    @POST("dealer/v2/api/collectParks")
    Single<ApiResponse<BaseBean>> addCollectPark(@Body RequestBody body);

    /**
     * 获取收藏的车场信息列表.
     */
    @GET("dealer/v2/api/collectParks")
    Single<ApiResponse<ResponseConsumer<CollectPark>>> getCollectParks(@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取收藏的车场个数.
     */
    @GET("dealer/v2/api/collectParksCount")
    Single<ApiResponse<ValueResult>> getCollectParksCount();

    /**
     * 删除收藏车场
     */
    @DELETE("dealer/v2/api/collectParks/{parkId}")
    Single<ApiResponse<BaseBean>> deleteCollectPark(@Path("parkId") long parkId);

    /**
     * 获取附近的车场
     */
    @GET("dealer/v2/api/nearbyParks")
    Single<ApiResponse<ResponseConsumer<ParkDetailInfo>>> getNearbyParks(@Query("destLng") String destLongitude,
                                                        @Query("destLat") String destLatitude);

    /**
     * 获取分享应用信息
     */
    @GET("dealer/v2/api/shareApp")
    Single<ApiResponse<ValueResult>> getShareApp();

    /**
     * 反馈包期问题
     */
    @POST("driver/v2/api/feedbackBagIssue")
    Single<ApiResponse<BaseBean>> feedbackBagIssue(@Body RequestBody body);

    /**
     * 获取可反馈的包期记录
     */
    @GET("special/v2/api/bagRecords/forFeedBack")
    Single<ApiResponse<ResponseConsumer<BagRecord>>> getBagRecordsForFeedback(@Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);
    /**
     * 获取反馈记录列表
     */
    @GET("driver/v2/api/feedbackRecords")
    Single<ApiResponse<ResponseConsumer<FeedbackRecord>>> getFeedbackRecords(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
    /**
     * 获取反馈记录详情
     */
    @GET("driver/v2/api/feedbackRecords/{recordId}")
    Single<ApiResponse<FeedbackRecord>> getFeedbackRecord(@Path("recordId") long recordId);

    /**
     * 获取其他反馈记录详情
     */
    @GET("driver/v2/api/feedbackRecords/other/{recordId}")
    Single<ApiResponse<OtherFeedbackRecord>> getOtherFeedbackRecord(
            @Path("recordId") long recordId);

    /**
     * 获取优惠券数量
     */
    @GET("coupon/v2/api/couponsCount")
    Single<ApiResponse<ValueResult>> getCouponsCount();

    /**
     * 获取包期反馈记录详情
     */
    @GET("driver/v2/api/feedbackRecords/bag/{recordId}")
    Single<ApiResponse<BagFeedbackRecord>> getBagFeedbackRecord(@Path("recordId") long recordId);

    /**
     * 获取申请模板
     */
    @GET("special/v2/api/getApplyTemplate")
    Single<ApiResponse<ResponseConsumer<TemplateGroup>>> getApplyTemplate(@Query("parkId") long parkId);

    /**
     * 上传图片
     */
    @POST("special/v2/api/pictures")
    Single<ApiResponse<MaterialItem>> uploadPictures(@Body RequestBody body);

    /**
     * 获取包期订单列表
     */
    @GET("special/v2/api/bagRecords/{certId}/orders")
    Single<ApiResponse<ResponseConsumer<BagBillRecord>>> getBagOrders(@Path("certId") long certId);

    /**
     * 获取可开票的包期账单.
     */
    @GET("invoice/v2/api/invoiceableBagBills")
    Single<ApiResponse<ResponseConsumer<InvoiceableBagBill>>> getInvoiceableBagBills(@Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取可开票的停车账单.
     */
    @GET("invoice/v2/api/invoiceableParkingBills")
    Single<ApiResponse<ResponseConsumer<InvoiceableParkingBill>>> getInvoiceableParkingBills(@Query("pageNo") int pageNo,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * 获取发票列表.
     */
    @GET("invoice/v2/api/invoiceRecords")
    Single<ApiResponse<ResponseConsumer<InvoiceInfo>>> getInvoiceRecords(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取发票详情
     */
    @GET("invoice/v2/api/invoiceDetail")
    Single<ApiResponse<InvoiceInfo>> getInvoiceDetail(@Query("groupId") String groupId,
                                                  @Query("invoiceId") String invoiceId);

    /**
     * 补发发票到邮箱.
     */
    @POST("invoice/v2/api/resendInvoice")
    Single<ApiResponse<BaseBean>> resendInvoice(@Body RequestBody body);

    /**
     * 包期退订.
     */
    @POST("special/v2/api/bagCancel")
    Single<ApiResponse<BaseBean>> cancelBag(@Body RequestBody body);

    /**
     * 获取包期套餐信息
     */
    @GET("special/v2/api/bagPackages")
    Single<ApiResponse<BagPackageInfo>> getBagPackages(@Query("parkId") long parkId,
                                                                            @Query("newEnergy") int newEnergy,
                                                                            @Query("startTime") String startTime);

    /**
     * 获取包期证套餐信息.
     */
    @GET("special/v2/api/bagCertPackages")
    Single<ApiResponse<BagPackageInfo>> getBagCertPackages(@Query("certId") long certId,
                                                                               @Query("startTime") String startTime);

    /**
     * 提交评价
     */
    @POST("charge/v2/api/evaluations")
    Single<ApiResponse<BaseBean>> submitEvaluation(@Body RequestBody body);
    /**
     * 获取缴费记录
     */
    @GET("charge/v2/api/parkOrders/msp/payRecords")
    Single<ApiResponse<ResponseConsumer<PayRecord>>> getPayRecords(@Query("uniqueId") String uniqueId,
                                                                                          @Query("parkId") long parkId,
                                                                                          @Query("plateNo") String plateNo);

    /**
     * 获取欠费账单记录.
     */
    @GET("charge/v2/api/parkOrders/msp/arrearsRecords")
    Single<ApiResponse<ResponseConsumer<ArrearsRecord>>> getArrearsRecords(@Query("uniqueId") String uniqueId,
                                                                                                    @Query("parkId") long parkId,
                                                                                                    @Query("plateNo") String plateNo);

    /**
     * 获取停车订单申诉信息.
     */
    @GET("charge/v2/api/parkOrderAppeals/msp")
    Single<ApiResponse<ParkOrderAppeal>> getParkOrderAppeal(@Query("uniqueId") String uniqueId,
                                                                                      @Query("parkId") long parkId);
    /**
     * 获取停车记录列表.
     */
    @GET("charge/v2/api/parkOrders/msp")
    Single<ApiResponse<ResponseConsumer<ParkRecordInfo>>> getParkOrders(@Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("requestType") int requestType);

    /**
     * 获取未完单数量
     */
    @GET("charge/v2/api/parkOrders/msp/countUnfinished")
    Single<ApiResponse<UnfinishedOrderCount>> getUnfinishedCount();

    /**
     * 获取微信车主服务小程序请求参数
     * @param openId 用户openId
     * @param plateNo 车牌号
     */
    @GET("pay/v2/api/wxCarServiceMiniProgramReqParams")
    Single<ApiResponse<WxMiniProgramParams>> getWxCarServiceMiniProgramParams(@Query("openId") String openId,
                                                                          @Query("plateNo") String plateNo);

    /**
     * 获取车牌ETC状态信息
     * @param openId 用户openId
     * @param etcType ETC类型
     */
    @GET("pay/v2/api/platesEtcStatusInfo")
    Single<ApiResponse<ResponseConsumer<PlateOperationInfo>>> getPlatesEtcStatusInfo(@Query("openId") String openId,
                                                                                  @Query("etcType") Integer etcType);

    /**
     * 批量缴费支付
     */
    @POST("charge/v2/api/payCharges/batch")
    Single<ApiResponse<PayTradeInfo>> payChargesBatch(@Body RequestBody body);

    /**
     * 刷新token.
     */
    @POST("auth/v2/api/refreshToken")
    Single<ApiResponse<RefreshTokenInfo>> refreshToken(@Body RequestBody body);

}
