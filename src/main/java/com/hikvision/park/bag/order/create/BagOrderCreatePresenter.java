/*
 * Holds the state of a bag-period order being built and decides what the screen shows. The
 * constructor fixes one of two modes: certificate mode loads the certificate detail from the API
 * (and, for type 2, its package), while new-application mode loads the park list for the given
 * park and plate. Package choice, price, pay type and pay requests arrive over LiveEventBus. The
 * price decides whether the view asks for materials and a submit or offers payment. submit sends
 * the materials for review, while a pay event builds a PayOrderInfo and asks the view for the pay
 * dialog.
 */
package com.hikvision.park.bag.order.create;

import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.api.bean.request.ApplyCommitRequest;
import com.hikvision.park.common.api.bean.response.BagCardDetail;
import com.hikvision.park.common.api.bean.response.MaterialItem;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.pay.model.PayOrderInfo;
import com.hikvision.park.event.bag.pkg.PackageInfoEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class BagOrderCreatePresenter extends BasePresenter<BagOrderCreateContract.View>
        implements BagOrderCreateContract.Presenter {
    /**
     * Type 1 is a new application, 2 a certificate order whose package comes from the server, and
     * 3 a renewal; type 4 also needs materials, per needsMaterials.
     */
    private final int orderType;
    /**
     * True when the held plate, or the certificate once loaded, has state 1; needsMaterials
     * combines it with the order type.
     */
    private boolean plateNormal;

    /**
     * Stays -1 until the first bag_pay_type event and is passed unchanged to the pay dialog.
     */
    private int payType = -1;  // 支付方式
    /**
     * Null until the picker posts one or loadPackageInfo fills it, and cleared on a plate change;
     * submit and showPayDialog dereference it.
     */
    private PackageInfoEvent packageInfo;
    /**
     * Null until returned from the apply screen, and reset to null when a plate in state 1 is
     * picked.
     */
    private List<MaterialItem> pics;

    private long parkId;
    private String parkName;
    private String parkAddr;
    private PlateBagInfo plateInfo;
    /**
     * Null until loadParks succeeds; attachView checks this to decide whether to load again.
     */
    private List<ParkDetailInfo> parkList;

    // 按证件加载时使用
    private long certId;  // 证件 ID
    /**
     * Null until loadBagOrder succeeds; once set it takes precedence over parkId, parkName and
     * plateInfo for submit and payment.
     */
    private BagCardDetail orderInfo;
    /**
     * Set at the end of the first attachView, so the plate-colour post and, in park mode, the bus
     * subscriptions run once per presenter.
     */
    private boolean loaded;

    // 按证件 ID 构造
    public BagOrderCreatePresenter(long certId, int orderType) {
        this.certId = certId;
        this.orderType = orderType;
    }

    public BagOrderCreatePresenter(long parkId, String parkName, String parkAddr,
                                   PlateBagInfo plateBagInfo, int orderType) {
        this.parkId = parkId;
        this.parkName = parkName;
        this.parkAddr = parkAddr;
        this.plateInfo = plateBagInfo;
        this.orderType = orderType;
        // Only state 1 counts as normal; any other value keeps needsMaterials false.
        this.plateNormal = plateBagInfo.getPlateState() == 1;
    }

    @Override
    protected void attachView(BagOrderCreateContract.View view) {
        super.attachView(view);
        // In certificate mode no plate is held yet, so the colour posted is -1.
        if (!loaded) {
            // The package picker waits for the first plate colour before its first load.
            LiveEventBus.get("bag_plate_color", Integer.class).post(getPlateColor());
        }
        // Any attach that still finds orderInfo null requests the detail again, e.g. after an
        // earlier request gave no result.
        if (certId > 0) {  // 已有证件
            if (orderInfo == null) {
                loadBagOrder();
            }
            if (orderType == 2 && packageInfo == null) {
                // 订单类型为 2 时远程加载套餐信息
                loadPackageInfo();
            }
        } else {  // 新办理
            // Park mode subscribes here at once. Certificate mode subscribes inside loadBagOrder
            // after the detail arrives, so sticky package and price events are handled with the
            // certificate's plate state and park.
            if (!loaded) {
                observeBusEvents();
            }
            if (parkList == null) {
                loadParks();
            }
        }
        loaded = true;
    }

    @Override
    public void setPics(List<MaterialItem> pics) {
        this.pics = pics;
        // Marks the materials as uploaded whatever the list holds; the activity drops empty lists
        // before calling.
        getView().setPicsUploaded(true);
        updateSubmitEnabled();
    }

    @Override
    public long getParkId() {
        // Returns 0 in certificate mode until the detail loads, since that constructor never sets
        // parkId.
        return orderInfo != null ? orderInfo.getParkId() : parkId;
    }

    @Override
    public long getCertId() {
        return certId;
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    @Override
    public int getPlateColor() {
        // Returns -1 when no plate is held, as in certificate mode.
        return plateInfo == null ? -1 : plateInfo.getPlateColor();
    }

    @Override
    public List<MaterialItem> getPics() {
        return pics;
    }

    @Override
    public void setPlate(PlateBagInfo plate) {
        plateInfo = plate;
        plateNormal = plate.getPlateState() == 1;
        // Clearing the package forces a new pick, and the colour posted below lets the picker
        // reload for the new plate. Only a plate in state 1 also clears materials and disables
        // submit; for other plates those stay as they were.
        packageInfo = null;  // 车牌改变时清空已选套餐
        if (plateNormal) {
            getView().setSubmitEnabled(false);
            pics = null;
            getView().setPicsUploaded(false);
        }
        LiveEventBus.get("bag_plate_color", Integer.class).post(plate.getPlateColor());
    }

    private void updateSubmitEnabled() {
        // Submit is enabled only with both a package and materials; e.g. after setPlate clears the
        // package, it stays off until a new bag_package_info arrives.
        boolean submitDisabled = packageInfo == null || pics == null;
        getView().setSubmitEnabled(!submitDisabled);
    }

    @Override
    public void submit() {
        // Needs packageInfo to be non-null; updateSubmitEnabled enables the button only when it
        // is.
        ApplyCommitRequest request = new ApplyCommitRequest();
        request.setParkId(getParkId());
        if (orderInfo != null) {
            // In certificate mode only the first plate of the detail is sent, while the pay path
            // joins all of them.
            request.setPlateNo(orderInfo.getPlateList().get(0).getPlateNo());
            request.setPlateColor(orderInfo.getPlateList().get(0).getPlateColor());
        } else {
            request.setPlateNo(plateInfo.getPlateNo());
            request.setPlateColor(plateInfo.getPlateColor());
        }
        request.setPackageId(packageInfo.getPackageId());
        request.setPackageType(packageInfo.getPackageType());
        request.setPrice(packageInfo.getPrice());
        request.setStartTime(packageInfo.getStartTime());
        request.setEndTime(packageInfo.getEndTime());
        request.setMaterials(pics);
        request(api.commitBagApply(request),
                response -> getView().showSubmitSuccess());
    }

    private void showPayDialog() {
        if (certId > 0 && orderInfo == null) {
            return;  // 详情还未加载完成
        }

        // Certificate orders pay against certId with all plates joined for display; new
        // applications pay against parkId with one plate and its colour.
        PayOrderInfo orderPayInfo = new PayOrderInfo();
        orderPayInfo.packageId = packageInfo.getPackageId();
        orderPayInfo.price = packageInfo.getPrice();
        orderPayInfo.packageType = packageInfo.getPackageType();
        orderPayInfo.startTime = packageInfo.getStartTime();
        orderPayInfo.endTime = packageInfo.getEndTime();
        if (orderInfo != null) {
            orderPayInfo.certId = certId;
            orderPayInfo.plateNo = joinPlateNames(orderInfo.getPlateList());
        } else {
            orderPayInfo.parkId = parkId;
            orderPayInfo.plateNo = plateInfo.getPlateNo();
            orderPayInfo.plateColor = plateInfo.getPlateColor();
        }
        // The renew flag is true only for order type 3.
        getView().showPayDialog(payType, orderPayInfo, getParkName(),
                getParkCount(), orderType == 3);
    }


    /**
     * 加载车场列表
     */
    private void loadParks() {
        request(api.getBagParkList(parkId),
                response -> {
                    parkList = response.getList();
                    // The list size decides whether the activity shows the all-parks link.
                    getView().showOrderInfo(parkName, parkAddr, parkList.size(), plateInfo.getFormatPlateNo());
                });
    }

    /**
     * 加载证件详情
     */
    private void loadBagOrder() {
        request(api.getBagCertDetail(certId),
                response -> {
                    this.orderInfo = response;
                    // Re-derives plateNormal from the certificate, since the certificate
                    // constructor never sets it.
                    plateNormal = orderInfo.getPlateState() == 1;
                    getView().showParks(response.getPlateList(), response.getParkList(), response.getBerthCount());
                    observeBusEvents();
                });
    }

    /**
     * For type 2 the package is fixed by the server rather than picked. It is stored directly, the
     * picker is replaced with the fixed range, and the price is posted so the sticky price
     * observer sets the visibility of the apply and pay areas.
     */
    private void loadPackageInfo() {
        request(api.getBagCertPackage(certId),
                response -> {
                    packageInfo = new PackageInfoEvent();
                    packageInfo.setPackageId(response.getPackageId());
                    packageInfo.setPackageType(response.getPackageType());
                    packageInfo.setPrice(response.getPrice());
                    packageInfo.setStartTime(response.getStartTime());
                    packageInfo.setEndTime(response.getEndTime());
                    // 更新时间段
                    getView().showTimeRange(response.getStartTime(), response.getEndTime());
                    LiveEventBus.get("bag_package_price", Integer.class)
                            .post(response.getPrice());
                });
    }

    private int getParkCount() {
        // 0 while neither the certificate detail nor the park list has loaded.
        return orderInfo != null ? orderInfo.getParkList().size()
                : parkList != null ? parkList.size() : 0;
    }

    private String getParkName() {
        // Uses the certificate's first park, so the detail must list at least one park.
        return orderInfo != null ? orderInfo.getParkList().get(0).getParkName() : parkName;
    }

    /**
     * Joins formatted plates with a comma and space; e.g. P1 and P2 give "P1, P2", and an empty
     * list gives an empty string.
     */
    private String joinPlateNames(List<PlateInfo> plateInfos) {
        StringBuilder plateNameBuilder = new StringBuilder();
        for (PlateInfo plateInfo : plateInfos) {
            if (plateNameBuilder.length() > 0) {
                plateNameBuilder.append(", ");
            }
            plateNameBuilder.append(plateInfo.getFormatPlateNo());
        }
        return plateNameBuilder.toString();
    }

    /**
     * 车牌正常且订单类型为 1 或 4 时，需要提交申请材料，而不是直接支付
     */
    private boolean needsMaterials() {
        return plateNormal && (orderType == 4
                || orderType == 1);
    }

    /**
     * Package info and price are observed sticky, so the last value posted before subscribing is
     * delivered at once. Pay type and pay requests use plain observe and see only later posts.
     * Each subscription is bound to the view through getView().
     */
    private void observeBusEvents() {
        LiveEventBus.get("bag_package_info", PackageInfoEvent.class)
                .observeSticky(getView(), info -> {
                    packageInfo = info;
                    updateSubmitEnabled();
                });
        LiveEventBus.get("bag_package_price", Integer.class)
                .observeSticky(getView(), price -> {
                    boolean pickPicsVisible;
                    boolean payBtnVisible;
                    // needsMaterials is read on each price event, so a plate-state change takes
                    // effect with the next price post. E.g. price 0 hides both areas, price 100 on
                    // type 1 with a state-1 plate shows materials and hides pay, and on type 3 it
                    // shows pay.
                    if (needsMaterials()) {
                        payBtnVisible = false;
                        pickPicsVisible = price > 0;
                    } else {
                        pickPicsVisible = false;
                        payBtnVisible = price > 0;
                    }
                    getView().setApplyVisible(pickPicsVisible);
                    getView().setPayVisible(payBtnVisible);
                });
        LiveEventBus.get("bag_pay_type", Integer.class)
                .observe(getView(), type -> payType = type);
        LiveEventBus.get("bag_pay_event", Integer.class)
                .observe(getView(), integer -> showPayDialog());
    }
}
