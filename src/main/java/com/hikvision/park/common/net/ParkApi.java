/*
 * Builds one Retrofit client for the configured server and exposes each server call as a Single of
 * its payload. An OkHttp interceptor adds the stored token header to every request. Request beans
 * are serialised with the same Gson that reads the responses, and unwrap turns each response
 * envelope into data or an ApiException. getInstance must be given a context before signed-in
 * calls, since the token is read through the context it stores. Nothing is subscribed here, so
 * threading is left to the caller.
 */
package com.hikvision.park.common.net;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.api.bean.BaseBean;
import com.cloud.api.bean.response.RefreshTokenInfo;
import com.cloud.api.exception.ApiException;
import com.cloud.api.result.ApiResponse;
import com.cloud.api.result.ResponseConsumer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hikvision.park.common.api.bean.BagPackageInfo;
import com.hikvision.park.common.api.bean.BalanceInfo;
import com.hikvision.park.common.api.bean.OrderPayInfo;
import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.ParkPayTypes;
import com.hikvision.park.common.api.bean.PayRecord;
import com.hikvision.park.common.api.bean.PayTradeInfo;
import com.hikvision.park.common.api.bean.Plate;
import com.hikvision.park.common.api.bean.PlateAddResult;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.api.bean.param.RefreshTokenParam;
import com.hikvision.park.common.api.bean.request.ApplyCommitRequest;
import com.hikvision.park.common.api.bean.request.DefaultPlateRequest;
import com.hikvision.park.common.api.bean.request.EvaluationRequest;
import com.hikvision.park.common.api.bean.request.InvoiceResendRequest;
import com.hikvision.park.common.api.bean.request.UploadImageRequest;
import com.hikvision.park.common.api.bean.response.BagBillRecord;
import com.hikvision.park.common.api.bean.response.BagCardDetail;
import com.hikvision.park.common.api.bean.response.BagCardInfo;
import com.hikvision.park.common.api.bean.response.BagCertApplyInfo;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.api.bean.response.PlateListResult;
import com.hikvision.park.common.api.bean.response.TemplateGroup;
import com.hikvision.park.common.api.bean.response.ValueResult;
import com.hikvision.park.common.config.ServerConfig;
import com.hikvision.park.common.pay.model.PayOrderInfo;
import com.hikvision.park.common.service.ParkApiService;
import com.hikvision.park.common.util.AppPreferences;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's calls to the park server, over ParkApiService. Request beans are sent as JSON bodies,
 * and each answer's envelope is unwrapped into its data, or into an ApiException with the
 * server's code and message when it is not a success. An answer that succeeds without data gives
 * an empty bean, since a Single can't emit null. The calls run where they are subscribed.
 */
public class ParkApi {

    /**
     * Content type of every body built by body().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Header that carries the signed-in user's token.
     */
    private static final String HEADER_TOKEN = "token";

    /**
     * Replaced, not updated, when the server changes; callers still holding an older instance keep
     * its base URL.
     */
    private static ParkApi instance;

    private final String baseUrl;

    private final ParkApiService service;

    /**
     * Shared by the converter and body(), so requests and responses use the same field mapping.
     */
    private final Gson gson = new Gson();

    /**
     * Volatile because the interceptor reads it on OkHttp's thread while getInstance may set it on
     * another thread.
     */
    private volatile Context context;

    private ParkApi(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Read once into a local so a concurrent update cannot change it between the
                    // null check and the use.
                    Context appContext = context;
                    String token = appContext == null ? null : AppPreferences.getToken(appContext);
                    // An empty token, which is the stored default, means no header is sent at all.
                    if (!TextUtils.isEmpty(token)) {
                        builder.header(HEADER_TOKEN, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ParkApiService.class);
    }

    /**
     * The one instance, built again when the server setting has changed since it was built.
     */
    public static synchronized ParkApi getInstance(Context context) {
        String baseUrl = ServerConfig.getApiBaseUrl();
        // The base URL is read on every call, so a server change takes effect the next time any
        // caller asks for the instance.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ParkApi(baseUrl);
        }
        if (context != null) {
            // Only the application context is kept, so the singleton does not hold on to an
            // activity. A null context leaves the previous one in place.
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    private RequestBody body(Object bean) {
        // Serialised with the shared Gson, so field names follow the beans as written.
        return RequestBody.create(JSON, gson.toJson(bean));
    }

    /**
     * The envelope's data, an ApiException when it is not a success, or the empty bean when it
     * succeeds without data.
     */
    private static <T> Single<T> unwrap(Single<ApiResponse<T>> call, Callable<T> empty) {
        // The check runs inside map, so the thrown ApiException reaches subscribers as onError
        // rather than escaping.
        return call.map(response -> {
            if (!response.isSuccess()) {
                throw new ApiException(response.getCode(), response.getMessage());
            }
            T data = response.getData();
            // For example, a delete that answers success with no data emits a fresh BaseBean
            // instead of failing.
            return data != null ? data : empty.call();
        });
    }

    /**
     * 刷新token
     */
    public Single<RefreshTokenInfo> refreshToken(RefreshTokenParam param) {
        // The parameter bean is sent as the JSON body.
        return unwrap(service.refreshToken(body(param)), RefreshTokenInfo::new);
    }

    /**
     * 车辆列表
     */
    public Single<PlateListResult> getPlateList() {
        return unwrap(service.getPlates(), PlateListResult::new);
    }

    /**
     * 车牌详情
     */
    public Single<Plate> getPlateInfo(long plateId) {
        // plateId is passed straight to the service, and no body is sent.
        return unwrap(service.getPlate(plateId), Plate::new);
    }

    /**
     * 添加车牌
     */
    public Single<PlateAddResult> addPlate(String plateNo, int plateColor) {
        return unwrap(service.addPlate(body(new PlateInfo(plateNo, plateColor))),
                PlateAddResult::new);
    }

    /**
     * 删除车牌
     */
    public Single<BaseBean> deletePlate(Long plateId) {
        // Unlike the other id calls, this takes a boxed Long and passes it on unchanged.
        return unwrap(service.deletePlate(plateId), BaseBean::new);
    }

    /**
     * 设置默认车牌
     */
    public Single<BaseBean> setDefaultPlate(DefaultPlateRequest request) {
        return unwrap(service.setDefaultPlate(body(request)), BaseBean::new);
    }

    /**
     * The plates that can be chosen for a bag at the park; each one is a PlateBagInfo.
     */
    public Single<PlateListResult> getBoundPlateList(long parkId) {
        // The list answer is unwrapped first, using an empty ResponseConsumer when there is no
        // data. It is then copied into a new PlateListResult, so callers get the same type as
        // getPlateList.
        return unwrap(service.getBagChoosePlates(parkId), ResponseConsumer::new)
                .map(plates -> {
                    PlateListResult result = new PlateListResult();
                    // A new ArrayList, so the result does not share the consumer's list.
                    result.setPlates(new ArrayList<>(plates.getList()));
                    return result;
                });
    }

    /**
     * 包期关联车场
     */
    public Single<ResponseConsumer<ParkDetailInfo>> getBagParkList(long parkId) {
        // An answer without data gives an empty ResponseConsumer, so subscribers still receive a
        // list wrapper.
        return unwrap(service.getRelativeBagParks(parkId), ResponseConsumer::new);
    }

    /**
     * 包期证详情
     */
    public Single<BagCardDetail> getBagCertDetail(long certId) {
        return unwrap(service.getBagBasic(certId), BagCardDetail::new);
    }

    /**
     * 包期证当前套餐
     */
    public Single<BagCardInfo> getBagCertPackage(long certId) {
        return unwrap(service.getBagCurrentPackageInfo(certId), BagCardInfo::new);
    }

    /**
     * 包期证账单记录
     */
    public Single<ResponseConsumer<BagBillRecord>> getBagBillRecords(long certId) {
        return unwrap(service.getBagOrders(certId), ResponseConsumer::new);
    }

    /**
     * 包期证套餐列表
     */
    public Single<BagPackageInfo> getCertPackageList(long certId, String startTime) {
        return unwrap(service.getBagCertPackages(certId, startTime), BagPackageInfo::new);
    }

    /**
     * 车场套餐列表; fuelType 1 for new-energy plates, otherwise 0
     */
    public Single<BagPackageInfo> getParkPackageList(long parkId, int fuelType, String startTime) {
        // fuelType and startTime go to the service exactly as given; nothing here checks them.
        return unwrap(service.getBagPackages(parkId, fuelType, startTime), BagPackageInfo::new);
    }

    /**
     * 申请材料模板
     */
    public Single<ResponseConsumer<TemplateGroup>> getBagMaterialTemplates(long parkId) {
        return unwrap(service.getApplyTemplate(parkId), ResponseConsumer::new);
    }

    /**
     * 上传图片; the answer's picUrl is the uploaded picture's address
     */
    public Single<MaterialItem> uploadPicture(UploadImageRequest request) {
        // The upload request bean is sent as a JSON body, like the other calls.
        return unwrap(service.uploadPictures(body(request)), MaterialItem::new);
    }

    /**
     * 提交包期申请
     */
    public Single<BagCertApplyInfo> commitBagApply(ApplyCommitRequest request) {
        return unwrap(service.applyBagCert(body(request)), BagCertApplyInfo::new);
    }

    /**
     * 更新包期申请材料
     */
    public Single<BaseBean> commitBagMaterial(String bagFlowCode, ApplyCommitRequest request) {
        // bagFlowCode picks the application to update, and the request bean carries its new
        // content.
        return unwrap(service.updateBagCertApply(bagFlowCode, body(request)), BaseBean::new);
    }

    /**
     * 包期申请信息
     */
    public Single<BagCertApplyInfo> getBagCertApply(String bagFlowCode) {
        return unwrap(service.getBagCertApply(bagFlowCode), BagCertApplyInfo::new);
    }

    /**
     * 包期支付下单, paid with payType (6 balance, 2 Alipay, 3 WeChat)
     */
    public Single<PayTradeInfo> createBagPayOrder(PayOrderInfo orderInfo, int payType) {
        // The order is turned into a JSON tree and payType is added as an extra property. The body
        // therefore holds every PayOrderInfo field plus payType, without a separate request bean.
        JsonObject order = gson.toJsonTree(orderInfo).getAsJsonObject();
        order.addProperty("payType", payType);
        return unwrap(service.payBag(body(order)), PayTradeInfo::new);
    }

    /**
     * 包期订单状态
     */
    public Single<OrderPayInfo> getBagOrderState(String orderNo) {
        // Used by OrderCheckPresenter, which treats a missing orderState in the answer as still
        // handling.
        return unwrap(service.getBagOrderState(orderNo), OrderPayInfo::new);
    }

    /**
     * 车场支付方式
     */
    public Single<ParkPayTypes> getParkPayTypes(long parkId) {
        return unwrap(service.getParkPayTypes(parkId), ParkPayTypes::new);
    }

    /**
     * 余额信息
     */
    public Single<BalanceInfo> getDealerInfo() {
        return unwrap(service.getBalanceInfo(), BalanceInfo::new);
    }

    /**
     * 提交停车评价
     */
    public Single<BaseBean> submitParkingEvaluation(EvaluationRequest request) {
        return unwrap(service.submitEvaluation(body(request)), BaseBean::new);
    }

    /**
     * 停车记录的缴费记录
     */
    public Single<ResponseConsumer<PayRecord>> getPayRecordList(String uniqueId, Long parkId,
                                                               String plateNo) {
        return unwrap(service.getPayRecords(uniqueId, parkId, plateNo), ResponseConsumer::new);
    }

    /**
     * 获取链接地址: the address of the server's page of the given type
     */
    public Single<ValueResult> getCfUrl(int type) {
        return unwrap(service.getCfUrl(type), ValueResult::new);
    }

    /**
     * 补发发票到邮箱
     */
    public Single<BaseBean> resendInvoice(String invoiceId, String email) {
        // The invoice id and address are wrapped in an InvoiceResendRequest and sent as the body.
        return unwrap(service.resendInvoice(body(new InvoiceResendRequest(invoiceId, email))),
                BaseBean::new);
    }
}
