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
import com.hikvision.park.common.api.bean.NearbyPark;
import com.hikvision.park.common.api.bean.BalanceDeductionState;
import com.hikvision.park.common.api.bean.BagPackageInfo;
import com.hikvision.park.common.api.bean.BagChoosePlate;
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

import h.a.k0;

import k.g0;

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
    k0<ApiResponse<DriverLoginInfo>> login(@Body g0 body);

    /**
     * 第三方授权登录
     */
    @POST("auth/v2/api/driver/loginByAuth")
    k0<ApiResponse<DriverLoginInfo>> loginByAuth(@Body g0 body);

    /**
     * 获取资讯列表
     */
    @GET("driver/v2/api/cfNews")
    k0<ApiResponse<ResponseConsumer<CfNews>>> getCfNews();

    /**
     * 获取资讯详情
     */
    @GET("driver/v2/api/cfNews/{newsId}")
    k0<ApiResponse<ValueResult>> getCfNewsDetail(@Path("newsId") String newsId);

    /**
     * 获取车场剩余车位数
     */
    @POST("dealer/v2/api/leftParkSpaceNum")
    k0<ApiResponse<ResponseConsumer<NearbyPark>>> getLeftParkSpaceNum(@Body g0 params);

    /**
     * 获取停车场详情.
     */
    @GET("dealer/v2/api/parks")
    k0<ApiResponse<NearbyPark>> getPark(@Query("parkId") long parkId,
                                                      @Query("driverId") long driverId);

    /**
     * 获取附近支持包期的车场
     */
    @GET("dealer/v2/api/nearbyBagParks")
    k0<ApiResponse<ResponseConsumer<NearbyPark>>> getNearbyBagParks(
            @Query("destLng") String destLongitude,
            @Query("destLat") String destLatitude);

    /**
     * 获取城市列表
     */
    @GET("dealer/v2/api/citys")
    k0<ApiResponse<ResponseConsumer<City>>> getCitys();

    /**
     * 获取可用优惠券
     */
    @GET("charge/v2/api/parkOrders/msp/usableCoupons")
    k0<ApiResponse<ResponseConsumer<UsableCoupon>>> getUsableCoupons(@Query("uniqueId") String uniqueId,
                                                                     @Query("parkId") long parkId);

    /**
     * 获取用户优惠券
     */
    @GET("coupon/v2/api/userCoupons")
    k0<ApiResponse<ResponseConsumer<UsableCoupon>>> getUserCoupons(@Query("pageNo") Integer pageNo,
                                                                   @Query("pageSize") Integer pageSize,
                                                                   @Query("requestType") Integer requestType);

    /**
     * 扫码接口
     */
    @POST("coupon/v2/api/scanQRCode")
    k0<ApiResponse<BaseBean>> scanQrCode(@Body g0 body);

    /**
     * 检查是否可以评论
     */
    @POST("charge/v2/api/canbeEvaluate")
    k0<ApiResponse<ValueResult>> checkCanEvaluate(@Body g0 body);

    /**
     * 获取车牌信息.
     */
    @GET("driver/v2/api/plates")
    k0<ApiResponse<PlateListResult>> getPlates();

    /**
     * 包期支付下单
     */
    @POST("special/v2/api/bagPayOrder")
    k0<ApiResponse<PayTradeInfo>> payBag(@Body g0 body);

    /**
     * 绑定第三方账号
     */
    @POST("driver/v2/api/authAccount")
    k0<ApiResponse<BaseBean>> authAccount(@Body g0 body);

    /**
     * 获取绑定的账户信息.
     */
    @GET("driver/v2/api/authBindInfos")
    k0<ApiResponse<ResponseConsumer<AuthInfo>>> getAuthBindInfos();

    /**
     * 获取用户登录信息.
     */
    @GET("auth/v2/api/driver/loginInfo")
    k0<ApiResponse<DriverLoginInfo>> getLoginInfo();

    /**
     * 获取可反馈的停车记录.
     */
    @GET("charge/v2/api/parkOrders/msp/forFeedBack")
    k0<ApiResponse<PageResult<ParkRecordInfo>>> getParkOrdersForFeedback(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("requestType") int requestType);

    /**
     * 获取用于反馈的申诉记录.
     */
    @GET("charge/v2/api/parkOrderAppeals/msp/forFeedBack")
    k0<ApiResponse<ParkOrderAppealFeedback>> getParkOrderAppealForFeedback(@Query("appealId") long appealId);

    /**
     * 提交停车订单申诉.
     */
    @POST("charge/v2/api/parkOrderAppeals/msp")
    k0<ApiResponse<BaseBean>> submitParkOrderAppeal(@Body g0 body);

    /**
     * 获取停车记录详情.
     */
    @POST("charge/v2/api/parkOrders/msp/detail")
    k0<ApiResponse<ParkRecordInfo>> getParkOrderDetail(@Body g0 body);

    /**
     * 用户注册
     */
    @POST("driver/v2/api/register")
    k0<ApiResponse<BaseBean>> register(@Body g0 body);

    /**
     * 发送短信验证码.
     */
    @POST("driver/v2/api/sendVerifyCode")
    k0<ApiResponse<BaseBean>> sendVerifyCode(@Body g0 body);

    /**
     * 校验账号信息
     */
    @POST("auth/v2/api/checkAccount")
    k0<ApiResponse<CheckAccountResult>> checkAccount(@Body g0 body);

    /**
     * 首次授权时绑定手机号码
     */
    @POST("driver/v2/api/bindPhoneWhenFirstAuth")
    k0<ApiResponse<DriverLoginInfo>> bindPhoneWhenFirstAuth(@Body g0 body);

    /**
     * 验证码登录
     */
    @POST("auth/v2/api/driver/loginByVerifyCode")
    k0<ApiResponse<DriverLoginInfo>> loginByVerifyCode(@Body g0 body);

    /**
     * 提交包期证申请
     */
    @POST("special/v2/api/bagCertApply")
    k0<ApiResponse<BagCertApplyInfo>> applyBagCert(@Body g0 body);

    /**
     * 包期证申请支付下单
     */
    @POST("special/v2/api/bagCertPayOrder")
    k0<ApiResponse<PayTradeInfo>> payBagCert(@Body g0 body);

    /**
     * 更新包期证申请
     */
    @PUT("special/v2/api/bagCertApply/{flowCode}")
    k0<ApiResponse<BaseBean>> updateBagCertApply(@Path("flowCode") String flowCode, @Body g0 body);

    /**
     * 获取包期证申请信息
     */
    @GET("special/v2/api/bagCertApply/{flowCode}")
    k0<ApiResponse<BagCertApplyInfo>> getBagCertApply(@Path("flowCode") String flowCode);

    /**
     * 查询包期订单状态
     */
    @GET("special/v2/api/bagOrderState")
    k0<ApiResponse<OrderPayInfo>> getBagOrderState(@Query("orderNo") String orderNo);

    /**
     * 获取车场的支付渠道.
     */
    @GET("dealer/v2/api/parkPayTypesFetch")
    k0<ApiResponse<ParkPayTypes>> getParkPayTypes(@Query("parkId") Long parkId);

    /**
     * 获取余额信息.
     */
    @GET("driver/v2/api/balanceInfo")
    k0<ApiResponse<BalanceInfo>> getBalanceInfo();

    /**
     * 切换余额抵扣状态.
     */
    @POST("driver/v2/api/changeBalanceDeductionState")
    k0<ApiResponse<BalanceDeductionState>> changeBalanceDeductionState(@Body g0 body);

    /**
     * 获取附近车场
     */
    @GET("dealer/v2/api/nearbyParksPro")
    k0<ApiResponse<ResponseConsumer<NearbyPark>>> getNearbyParksPro(@Query("destLng") String destLongitude,
                                                                    @Query("destLat") String destLatitude,
                                                                    @Query("supportBag") int supportBag);

    /**
     * 查询缴费订单状态
     */
    @GET("charge/v2/api/payCharges/sync/{billNo}")
    k0<ApiResponse<OrderPayInfo>> syncPayCharge(@Path("billNo") String billNo);

    /**
     * 获取可提现的金额信息.
     */
    @GET("driver/v2/api/withdrawableAmountInfo")
    k0<ApiResponse<WithdrawableAmount>> getWithdrawableAmountInfo();

    /**
     * 获取余额收支明细.
     */
    @GET("driver/v2/api/balanceBargains")
    k0<ApiResponse<ResponseConsumer<BalanceBargain>>> getBalanceBargains(@Query("pageNo") Integer pageNo,
                                                                         @Query("pageSize") Integer pageSize);
    /**
     * 预览提现.
     */
    @POST("driver/v2/api/previewWithdrawal")
    k0<ApiResponse<ValueResult>> previewWithdrawal(@Body g0 body);

    /**
     * 提现.
     */
    @POST("driver/v2/api/withdrawal")
    k0<ApiResponse<BaseBean>> withdraw(@Body g0 body);

    /**
     * 获取包期记录.
     */
    @GET("special/v2/api/bagRecords")
    k0<ApiResponse<ResponseConsumer<BagRecord>>> getBagRecords(@Query("pageNo") Integer pageNo,
                                                               @Query("pageSize") Integer pageSize);

    /**
     * 支付
     */
    @POST("charge/v2/api/payCharges")
    k0<ApiResponse<PayTradeInfo>> payCharges(@Body g0 body);

    /**
     * 提交反馈
     */
    @POST("driver/v2/api/feedback")
    k0<ApiResponse<BaseBean>> feedback(@Body g0 body);

    /**
     * 获取挑战码
     */
    @POST("auth/v2/api/getChallengeCode")
    k0<ApiResponse<ChallengeCodeInfo>> getChallengeCode(@Body g0 body);

    /**
     * 获取包期记录基本信息
     */
    @GET("special/v2/api/bagRecords/{certId}/basic")
    k0<ApiResponse<BagCardDetail>> getBagBasic(@Path("certId") long certId);

    /**
     * 获取包期当前套餐信息
     */
    @GET("special/v2/api/bagRecords/{certId}/currentPkgInfo")
    k0<ApiResponse<BagCardInfo>> getBagCurrentPackageInfo(@Path("certId") long certId);

    /**
     * 添加车牌
     */
    @POST("driver/v2/api/plates")
    k0<ApiResponse<PlateAddResult>> addPlate(@Body g0 body);

    /**
     * 解绑第三方账号
     */
    @DELETE("driver/v2/api/authAccount")
    k0<ApiResponse<BaseBean>> deleteAuthAccount(@Query("authType") Integer authType,
                                               @Query("authId") String authId);
    /**
     * 删除绑定车牌
     */
    @DELETE("driver/v2/api/plates")
    k0<ApiResponse<BaseBean>> deletePlate(@Query("plateId") Long plateId);


    /**
     * 获取注销账号检查项
     */
    @GET("driver/v2/api/accountDeleteCheckList")
    k0<ApiResponse<AccountDeleteCheckInfo>> getAccountDeleteCheckList();

    /**
     * 获取注销账号检查结果
     */
    @GET("driver/v2/api/accountDeleteCheckResult")
    k0<ApiResponse<AccountDeleteCheckInfo>> getAccountDeleteCheckResult();

    /**
     * 注销账号
     */
    @DELETE("driver/v2/api/account")
    k0<ApiResponse<BaseBean>> deleteAccount();

    /**
     * 预览包期退订信息
     */
    @GET("special/v2/api/previewBagCancel/{certId}")
    k0<ApiResponse<BagCancelPreview>> previewBagCancel(@Path("certId") Long certId);

    /**
     * 获取包期可选车牌
     */
    @GET("special/v2/api/bagChoosePlates/{parkId}")
    k0<ApiResponse<ResponseConsumer<BagChoosePlate>>> getBagChoosePlates(
            @Path("parkId") Long parkId);


    /**
     * 退出登录
     */
    @GET("auth/v2/api/driver/logout")
    k0<ApiResponse<BaseBean>> logout();

    /**
     * 获取关联的包期车场
     */
    @GET("special/v2/api/relativeBagParks/{parkId}")
    k0<ApiResponse<ResponseConsumer<NearbyPark>>> getRelativeBagParks(@Path("parkId") Long parkId);

    /**
     * 消息列表
     */
    @GET("publicity/v2/api/messages")
    k0<ApiResponse<ResponseConsumer<Message>>> getMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取链接地址
     */
    @GET("driver/v2/api/cfUrl")
    k0<ApiResponse<ValueResult>> getCfUrl(@Query("type") int type);

    /**
     * 删除消息
     */
    @DELETE("message/v2/api/appMessages/{msgId}")
    k0<ApiResponse<BaseBean>> deleteAppMessage(@Path("msgId") long msgId);

    /**
     * 修改密码
     */
    @PUT("driver/v2/api/password")
    k0<ApiResponse<BaseBean>> updatePassword(@Body g0 body);

    /**
     * 充值套餐列表
     */
    @GET("driver/v2/api/rechargePackages")
    k0<ApiResponse<RechargePackageInfo>> getRechargePackages();


    /**
     * 创建充值订单
     */
    @POST("driver/v2/api/rechargeOrder")
    k0<ApiResponse<PayTradeInfo>> createRechargeOrder(@Body g0 body);

    /**
     * 充值订单状态
     */
    @GET("driver/v2/api/rechargeOrderState")
    k0<ApiResponse<OrderPayInfo>> getRechargeOrderState(@Query("orderNo") String orderNo);

    /**
     * 获取支付模式
     */
    @GET("pay/v2/api/payModel")
    k0<ApiResponse<ValueResult>> getPayModel();

    /**
     * 修改昵称
     */
    @PUT("driver/v2/api/nickName")
    k0<ApiResponse<BaseBean>> updateNickName(@Body g0 body);

    /**
     * 修改手机.
     */
    @PUT("driver/v2/api/phone")
    k0<ApiResponse<BaseBean>> updatePhone(@Body g0 body);

    /**
     * 检验手机号是否已经注册.
     */
    @POST("driver/v2/api/isPhoneRegistered")
    k0<ApiResponse<PhoneRegistration>> isPhoneRegistered(@Body g0 body);

    /**
     * 提交验证码.
     */
    @POST("driver/v2/api/submitVerifyCode")
    k0<ApiResponse<BaseBean>> submitVerifyCode(@Body g0 body);

    /**
     * 重置密码.
     */
    @PUT("driver/v2/api/resetPassword")
    k0<ApiResponse<BaseBean>> resetPassword(@Body g0 body);

    /**
     * 获取隐私政策版本.
     */
    @GET("basic/v2/api/privacyPolicyVersion")
    k0<ApiResponse<PrivacyPolicyVersion>> getPrivacyPolicyVersion();

    /**
     * 获取公告信息.
     */
    @GET("basic/v2/api/viewNotice")
    k0<ApiResponse<ValueResult>> getNotice(@Query("noticeType") int noticeType,
                                           @Query("parkId") Long parkId);

    /**
     * 获取广告列表
     */
    @POST("publicity/v2/api/adverts")
    k0<ApiResponse<ResponseConsumer<Advert>>> getAdverts(@Body g0 body);

    /**
     * 获取车牌详情.
     */
    @GET("driver/v2/api/plates/{plateId}")
    k0<ApiResponse<Plate>> getPlate(@Path("plateId") Long plateId);

    /**
     * 设置用户默认车牌号.
     */
    @PUT("driver/v2/api/defaultPlate")
    k0<ApiResponse<BaseBean>> setDefaultPlate(@Body g0 body);

    /**
     * 获取消息列表
     */
    @GET("message/v2/api/appMessages")
    k0<ApiResponse<ResponseConsumer<Message>>> getAppMessages(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
    /**
     * 获取未读消息数量.
     */
    @GET("message/v2/api/unreadMessageCount")
    k0<ApiResponse<ValueResult>> getUnreadMessageCount();

    /**
     * 标记消息已读.
     */
    @POST("message/v2/api/readMessage")
    k0<ApiResponse<BaseBean>> readMessage(@Body g0 body);

    /**
     * 获取车牌数量.
     */
    @GET("driver/v2/api/plateCount")
    k0<ApiResponse<ValueResult>> getPlateCount();

    /**
     * 获取开票链接.
     */
    @POST("invoice/v2/api/getInvoiceUrl")
    k0<ApiResponse<ValueResult>> getInvoiceUrl(@Body g0 body);

    /**
     * 获取开票有效时间.
     */
    @GET("invoice/v2/api/invoiceValidTime")
    k0<ApiResponse<ValueResult>> getInvoiceValidTime(@Query("parkId") Long parkId);

    /**
     * 获取客服电话信息.
     */
    @GET("driver/v2/api/customerServiceInfo")
    k0<ApiResponse<ValueResult>> getCustomerServiceInfo();

    /**
     * 获取城市的广告位列表
     */
    @GET("publicity/v2/api/advertisings")
    k0<ApiResponse<ResponseConsumer<Advertising>>> getAdvertisings(@Query("cityName") String cityName);

    /**
     * 添加车场收藏.
     */
    @POST("dealer/v2/api/collectParks")
    k0<ApiResponse<BaseBean>> addCollectPark(@Body g0 body);

    /**
     * 获取收藏的车场信息列表.
     */
    @GET("dealer/v2/api/collectParks")
    k0<ApiResponse<ResponseConsumer<CollectPark>>> getCollectParks(@Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取收藏的车场个数.
     */
    @GET("dealer/v2/api/collectParksCount")
    k0<ApiResponse<ValueResult>> getCollectParksCount();

    /**
     * 删除收藏车场
     */
    @DELETE("dealer/v2/api/collectParks/{parkId}")
    k0<ApiResponse<BaseBean>> deleteCollectPark(@Path("parkId") long parkId);

    /**
     * 获取附近的车场
     */
    @GET("dealer/v2/api/nearbyParks")
    k0<ApiResponse<ResponseConsumer<NearbyPark>>> getNearbyParks(@Query("destLng") String destLongitude,
                                                        @Query("destLat") String destLatitude);

    /**
     * 获取分享应用信息
     */
    @GET("dealer/v2/api/shareApp")
    k0<ApiResponse<ValueResult>> getShareApp();

    /**
     * 反馈包期问题
     */
    @POST("driver/v2/api/feedbackBagIssue")
    k0<ApiResponse<BaseBean>> feedbackBagIssue(@Body g0 body);

    /**
     * 获取可反馈的包期记录
     */
    @GET("special/v2/api/bagRecords/forFeedBack")
    k0<ApiResponse<ResponseConsumer<BagRecord>>> getBagRecordsForFeedback(@Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);
    /**
     * 获取反馈记录列表
     */
    @GET("driver/v2/api/feedbackRecords")
    k0<ApiResponse<ResponseConsumer<FeedbackRecord>>> getFeedbackRecords(@Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
    /**
     * 获取反馈记录详情
     */
    @GET("driver/v2/api/feedbackRecords/{recordId}")
    k0<ApiResponse<FeedbackRecord>> getFeedbackRecord(@Path("recordId") long recordId);

    /**
     * 获取其他反馈记录详情
     */
    @GET("driver/v2/api/feedbackRecords/other/{recordId}")
    k0<ApiResponse<OtherFeedbackRecord>> getOtherFeedbackRecord(
            @Path("recordId") long recordId);

    /**
     * 获取优惠券数量
     */
    @GET("coupon/v2/api/couponsCount")
    k0<ApiResponse<ValueResult>> getCouponsCount();

    /**
     * 获取包期反馈记录详情
     */
    @GET("driver/v2/api/feedbackRecords/bag/{recordId}")
    k0<ApiResponse<BagFeedbackRecord>> getBagFeedbackRecord(@Path("recordId") long recordId);

    /**
     * 获取申请模板
     */
    @GET("special/v2/api/getApplyTemplate")
    k0<ApiResponse<ResponseConsumer<TemplateGroup>>> getApplyTemplate(@Query("parkId") long parkId);

    /**
     * 上传图片
     */
    @POST("special/v2/api/pictures")
    k0<ApiResponse<MaterialItem>> uploadPictures(@Body g0 body);

    /**
     * 获取包期订单列表
     */
    @GET("special/v2/api/bagRecords/{certId}/orders")
    k0<ApiResponse<ResponseConsumer<BagBillRecord>>> getBagOrders(@Path("certId") long certId);

    /**
     * 获取可开票的包期账单.
     */
    @GET("invoice/v2/api/invoiceableBagBills")
    k0<ApiResponse<ResponseConsumer<InvoiceableBagBill>>> getInvoiceableBagBills(@Query("pageNo") int pageNo,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取可开票的停车账单.
     */
    @GET("invoice/v2/api/invoiceableParkingBills")
    k0<ApiResponse<ResponseConsumer<InvoiceableParkingBill>>> getInvoiceableParkingBills(@Query("pageNo") int pageNo,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * 获取发票列表.
     */
    @GET("invoice/v2/api/invoiceRecords")
    k0<ApiResponse<ResponseConsumer<InvoiceInfo>>> getInvoiceRecords(@Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取发票详情
     */
    @GET("invoice/v2/api/invoiceDetail")
    k0<ApiResponse<InvoiceInfo>> getInvoiceDetail(@Query("groupId") String groupId,
                                                  @Query("invoiceId") String invoiceId);

    /**
     * 包期退订.
     */
    @POST("special/v2/api/bagCancel")
    k0<ApiResponse<BaseBean>> cancelBag(@Body g0 body);

    /**
     * 获取包期套餐信息
     */
    @GET("special/v2/api/bagPackages")
    k0<ApiResponse<BagPackageInfo>> getBagPackages(@Query("parkId") long parkId,
                                                                            @Query("newEnergy") int newEnergy,
                                                                            @Query("startTime") String startTime);

    /**
     * 获取包期证套餐信息.
     */
    @GET("special/v2/api/bagCertPackages")
    k0<ApiResponse<BagPackageInfo>> getBagCertPackages(@Query("certId") long certId,
                                                                               @Query("startTime") String startTime);

    /**
     * 提交评价
     */
    @POST("charge/v2/api/evaluations")
    k0<ApiResponse<BaseBean>> submitEvaluation(@Body g0 body);
    /**
     * 获取缴费记录
     */
    @GET("charge/v2/api/parkOrders/msp/payRecords")
    k0<ApiResponse<ResponseConsumer<PayRecord>>> getPayRecords(@Query("uniqueId") String uniqueId,
                                                                                          @Query("parkId") long parkId,
                                                                                          @Query("plateNo") String plateNo);

    /**
     * 获取欠费账单记录.
     */
    @GET("charge/v2/api/parkOrders/msp/arrearsRecords")
    k0<ApiResponse<ResponseConsumer<ArrearsRecord>>> getArrearsRecords(@Query("uniqueId") String uniqueId,
                                                                                                    @Query("parkId") long parkId,
                                                                                                    @Query("plateNo") String plateNo);

    /**
     * 获取停车订单申诉信息.
     */
    @GET("charge/v2/api/parkOrderAppeals/msp")
    k0<ApiResponse<ParkOrderAppeal>> getParkOrderAppeal(@Query("uniqueId") String uniqueId,
                                                                                      @Query("parkId") long parkId);
    /**
     * 获取停车记录列表.
     */
    @GET("charge/v2/api/parkOrders/msp")
    k0<ApiResponse<ResponseConsumer<ParkRecordInfo>>> getParkOrders(@Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("requestType") int requestType);

    /**
     * 获取未完单数量
     */
    @GET("charge/v2/api/parkOrders/msp/countUnfinished")
    k0<ApiResponse<UnfinishedOrderCount>> getUnfinishedCount();

    /**
     * 获取微信车主服务小程序请求参数
     * @param openId 用户openId
     * @param plateNo 车牌号
     */
    @GET("pay/v2/api/wxCarServiceMiniProgramReqParams")
    k0<ApiResponse<WxMiniProgramParams>> getWxCarServiceMiniProgramParams(@Query("openId") String openId,
                                                                          @Query("plateNo") String plateNo);

    /**
     * 获取车牌ETC状态信息
     * @param openId 用户openId
     * @param etcType ETC类型
     */
    @GET("pay/v2/api/platesEtcStatusInfo")
    k0<ApiResponse<ResponseConsumer<PlateOperationInfo>>> getPlatesEtcStatusInfo(@Query("openId") String openId,
                                                                                  @Query("etcType") Integer etcType);

    /**
     * 批量缴费支付
     */
    @POST("charge/v2/api/payCharges/batch")
    k0<ApiResponse<PayTradeInfo>> payChargesBatch(@Body g0 body);

    /**
     * 刷新token.
     */
    @POST("auth/v2/api/refreshToken")
    k0<ApiResponse<RefreshTokenInfo>> refreshToken(@Body g0 body);

}
