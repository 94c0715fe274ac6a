/*
 * Loads bag packages for a certificate or a park, keeps the user's selection, and publishes the
 * chosen package's price and details on LiveEventBus. handlePackageList turns a fetched list into
 * checkable items, a short preview plus a view-more entry unless expanded. It then picks a
 * selection, updates the view and posts events. selectPackage and expandPackages change the same
 * checkedItems list that the fragment's adapter holds. A sticky plate-colour observer, bound on
 * first attach except for order type 2, triggers the first load and reloads when the plate moves
 * to or from the new-energy colour.
 */
package com.hikvision.park.bag.order.pkg;

import android.text.TextUtils;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.BagPackageItem;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.model.CheckedItem;
import com.hikvision.park.common.util.PlateStyleUtils;
import com.hikvision.park.event.bag.pkg.PackageInfoEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class BagOrderPackagePresenter extends BasePresenter<BagOrderPackageContract.View> implements
        BagOrderPackageContract.Presenter {

    /**
     * The preview is cut only when there are more packages than this. For example, 8 packages show
     * 5 plus a view-more cell, while exactly 6 are all shown.
     */
    private static final int PREVIEW_COUNT = 6;

    private final long certId;

    private final long parkId;

    private final String endTime;

    private final int orderType;


    /**
     * 车牌类型
     */
    private int plateColor;

    private String startTime;

    /**
     * 选中的packageItem
     */
    private BagPackageItem selectedPackage;


    /**
     * Keeps observePlateColor from registering a second observer when a view is attached again.
     */
    private boolean observerBound;

    /**
     * The full server list, kept so expandPackages can add the entries cut from the preview.
     */
    private List<BagPackageItem> packageList;

    private List<CheckedItem<BagPackageItem, Boolean>> checkedItems;

    /**
     * Set once the user expands; later reloads then list every package.
     */
    private boolean viewAll;

    public BagOrderPackagePresenter(long certId, long parkId, int plateColor,
                                    String startTime, String endTime, int orderType) {
        super();
        this.certId = certId;
        this.parkId = parkId;
        this.plateColor = plateColor;
        // startTime holds the start date string. It is later overwritten with the selected
        // package's start time.
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderType = orderType;
    }

    private void loadCertPackages(final String startTime) {
        request(api.getCertPackageList(certId, startTime),
                packageListResult -> handlePackageList(packageListResult.getPackageList(),
                        packageListResult.getCurrentTime()));
    }

    private void loadParkPackages(final String startTime) {
        // New-energy plates request fuel type 1, and any other plate colour requests 0.
        int fuelType = plateColor == PlateStyleUtils.PLATE_COLOR_NEW_ENERGY ? 1 : 0;
        request(api.getParkPackageList(parkId, fuelType, startTime),
                packageListResult -> handlePackageList(packageListResult.getPackageList(),
                        packageListResult.getCurrentTime()));
    }

    private void handlePackageList(final List<BagPackageItem> packageItems, final long now) {
        // An empty response shows an error and leaves the previous lists and selection unchanged.
        if (packageItems.isEmpty()) {
            getView().showErrorMessage(getContext().getString(R.string.bag_package_not_config));
            return;
        }
        // Both lists are reused rather than replaced because the fragment's adapter holds
        // checkedItems.
        if (packageList == null) {
            packageList = new ArrayList<>();
            checkedItems = new ArrayList<>();
        } else {
            packageList.clear();
            checkedItems.clear();
        }
        packageList.addAll(packageItems);

        BagPackageItem bagPackageItem = null;


        for (final BagPackageItem packageItem : packageItems) {
            // Stamping every package with the response time marks it as a real package, since the
            // fragment treats a currentTime of zero as the view-more entry.
            packageItem.setCurrentTime(now);

            CheckedItem<BagPackageItem, Boolean> checkedItem = new CheckedItem<>(packageItem,
                    false);
            // 如果是第一次进来, 则默认选中第一个支持的套餐
            // 如果是修改开始日期后重新加载, 则默认选中当前选中的套餐项
            if (selectedPackage == null || packageItem.getPackageId() == selectedPackage.getPackageId()) {
                // 默认选中第一个支持的
                if (packageItem.getStatus() == 1 && bagPackageItem == null) {
                    // Only one item is checked. With no prior selection it is the first package
                    // with status 1; otherwise it is the previously selected id, and only if that
                    // package still has status 1.
                    checkedItem.setChecked(true);
                    bagPackageItem = packageItem;
                }
            }
            checkedItems.add(checkedItem);

            // 未展开时只保留前5项, 再加一个"查看更多"项后跳出循环
            if (!viewAll && checkedItems.size() == 5 && packageItems.size() > PREVIEW_COUNT) {
                // Example with 8 packages: after the fifth item the count is 5 and 8 > 6, so a
                // blank item is added as the sixth cell and the loop stops.
                CheckedItem<BagPackageItem, Boolean> viewMoreItem = new CheckedItem<>(
                        new BagPackageItem(), false);
                checkedItems.add(viewMoreItem);
                break;
            }
        }
        // When nothing could be selected, including when the earlier selection is no longer
        // available, the view shows its empty state and a price of 0 is posted.
        if (bagPackageItem != null) {
            selectedPackage = bagPackageItem;
            // This must be set before refreshPackageInfo, which displays startTime.
            startTime = selectedPackage.getStartTime();
            getView().showPackages(checkedItems);
            refreshPackageInfo();
            // 发送套餐总价
            postPackagePrice(selectedPackage.getTotalFee());
            postPackageInfo();
        } else {
            selectedPackage = null;
            getView().showNoPackage();
            postPackagePrice(0);
        }
    }

    private void refreshPackageInfo() {
        // The date range comes from the selected package. Equal bounds mean the start date cannot
        // be changed, and the view shows it as a fixed field.
        String minInDate = selectedPackage.getMinInDate();
        String maxInDate = selectedPackage.getMaxInDate();
        getView().showPackageInfo(startTime, selectedPackage.getEndTime(), minInDate, maxInDate,
                !TextUtils.equals(minInDate, maxInDate));
    }

    @Override
    public String getEndTime() {
        // Returns the end time given to the constructor, not the selected package's end time; the
        // fragment reads it only for extend orders.
        return endTime;
    }

    @Override
    public void loadPackages(String startTime) {
        // A positive certId selects the certificate endpoint. Otherwise the park endpoint is used,
        // which also sends the fuel type.
        if (certId > 0) {
            loadCertPackages(startTime);
        } else {
            loadParkPackages(startTime);
        }
    }

    @Override
    protected void attachView(BagOrderPackageContract.View view) {
        super.attachView(view);
        // 订单类型为2时不监听车牌颜色变化
        if (orderType != 2) {
            if (!observerBound) {
                observePlateColor();
            }
            observerBound = true;
        }
    }

    private void observePlateColor() {
        //使用sticky，第二次可以收到
        LiveEventBus.get("bag_plate_color", Integer.class)
                .observeSticky(
                        getView(), color -> {
                            // With no list yet, the colour is simply adopted and packages are
                            // loaded for the first time with an empty start date.
                            if (checkedItems == null || checkedItems.isEmpty()) {
                                plateColor = color;
                                loadPackages("");
                            } else if ((plateColor == PlateStyleUtils.PLATE_COLOR_NEW_ENERGY ||
                                    color == PlateStyleUtils.PLATE_COLOR_NEW_ENERGY) &&
                                    color != plateColor) {
                                // 车牌颜色在5与其他值之间切换时清除原选中项并重新加载套餐,
                                // 新列表默认选中第一个支持的套餐
                                plateColor = color;
                                selectedPackage = null;
                                loadPackages(startTime);
                            } else if (selectedPackage != null) {
                                // 否则只重新发送价格和套餐信息
                                postPackagePrice(selectedPackage.getTotalFee());
                                postPackageInfo();
                            }
                        });
    }

    private void postPackageInfo() {
        if (selectedPackage == null) {
            return;
        }
        // The event carries the package's own start and end times, not the presenter's startTime
        // and endTime fields.
        PackageInfoEvent event = new PackageInfoEvent();
        event.setCurrentTime(selectedPackage.getCurrentTime());
        event.setPackageId(selectedPackage.getPackageId());
        event.setPackageType(selectedPackage.getPackageType());
        event.setStartTime(selectedPackage.getStartTime());
        event.setEndTime(selectedPackage.getEndTime());
        event.setPrice(selectedPackage.getTotalFee());
        LiveEventBus.get("bag_package_info", PackageInfoEvent.class)
                .post(event);
    }

    /**
     * 发送套餐总价
     */
    private void postPackagePrice(int totalFee) {
        LiveEventBus.get("bag_package_price", Integer.class).post(totalFee);
    }

    @Override
    public void selectPackage(int position) {
        // position comes from the fragment and indexes checkedItems.
        BagPackageItem packageItem = checkedItems.get(position).getItem();
        // Tapping the already selected package, or any while none is (a new list is loading),
        // does nothing.
        if (selectedPackage == null || selectedPackage.getPackageId() == packageItem.getPackageId()) {
            return;
        }
        // 套餐不可选时提示原因
        if (packageItem.getStatus() != 1) {

            ToastUtils.showShortToast(getContext(), packageItem.getUnavailableTip(), false);
            return;
        }

        // startTime is only filled when empty, so a date that is already set keeps being shown.
        if (TextUtils.isEmpty(startTime)) {
            startTime =
                    packageItem.getStartTime();
        }
        selectedPackage = packageItem;
        // Rechecks every item by id so that only the tapped package stays checked.
        for (CheckedItem<BagPackageItem, Boolean> item : checkedItems) {
            item.setChecked(packageItem.getPackageId() == item.getItem().getPackageId());
        }
        // 展示套餐列表
        getView().showPackages(checkedItems);
        // 发送套餐总价
        postPackagePrice(selectedPackage.getTotalFee());

        postPackageInfo();
        // Runs last so the view shows the new package's end date and date range.
        refreshPackageInfo();
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public void expandPackages() {
        viewAll = true;
        // Drops the trailing view-more entry, then adds packages from index 5 on. For example, 8
        // packages grow the list from 5 back to 8.
        checkedItems.remove(checkedItems.size() - 1);
        // Reuses the time stamped on the first entry so the added packages also count as real
        // packages in the fragment.
        long now = checkedItems.get(0).getItem().getCurrentTime();
        for (int i = 5; i < packageList.size(); ++i) {
            BagPackageItem item = packageList.get(i);
            item.setCurrentTime(now);
            CheckedItem<BagPackageItem, Boolean> checkedItem = new CheckedItem<>(item, false);
            checkedItems.add(checkedItem);
        }
        getView().showPackages(checkedItems);
    }
}
