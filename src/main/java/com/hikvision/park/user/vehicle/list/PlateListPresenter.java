/*
 * Holds the plate list state for the plate list screen and fetches it through the inherited api
 * and request helpers. The launch arguments fix the mode once, when the presenter is built.
 * busi_type 1 loads plates bound to a park for choosing, and any other value loads the user's full
 * list. Position-based actions from the view index into the shared plateList, so they assume it
 * has not changed since it was last shown. Default-plate changes are mirrored into plateStore as
 * the current plate.
 */
package com.hikvision.park.user.vehicle.list;

import android.os.Bundle;
import android.text.TextUtils;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.api.bean.request.DefaultPlateRequest;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PlateListPresenter
        extends BasePresenter<PlateListContract.IView>
        implements PlateListContract.Presenter {


    /**
     * Cleared and refilled in place on every load, never replaced, because the view's adapter
     * holds this same list.
     */
    private final List<PlateInfo> plateList = new ArrayList<>();
    private final long parkId;
    private final int busiType;
    private final boolean chooseMode;
    private final boolean needResult;
    private final Bundle arguments;
    /**
     * Stays null until the full list has loaded, so details are disabled in choose mode.
     */
    private Integer plateType;

    public PlateListPresenter(Bundle arguments) {
        // When a bundle is present but a key is missing, need_result defaults to true and
        // busi_type to 0, which selects the full list. Without any bundle, busi_type is -1.
        if (arguments != null) {
            chooseMode = arguments.getBoolean("choose_mode", false);
            needResult = arguments.getBoolean("need_result", true);
            busiType = arguments.getInt("busi_type");
            parkId = arguments.getLong("park_id");
        } else {
            chooseMode = false;
            needResult = false;
            busiType = -1;
            parkId = 0;
        }
        // Kept so that choosePlate can add the chosen plate to it and pass it on to order
        // creation.
        this.arguments = arguments;
    }

    private void loadPlateList() {
        request(api.getPlateList(),
                resultBean -> {
                    plateList.clear();
                    List<PlateInfo> plates = resultBean.getPlates();
                    plateType = resultBean.getPlateType();
                    // With no plates, the cached current plate is cleared as well.
                    if (plates == null || plates.isEmpty()) {
                        plateStore.setCurrentPlate(null);
                        getView().showPlates(plateList);
                    } else {
                        plateList.addAll(plates);
                        // 获取默认车牌信息
                        for (PlateInfo plateInfo : plates) {
                            // Only the first plate flagged as default is cached.
                            if (plateInfo.getIsDefault() == 1) {
                                // 缓存车牌
                                cacheSelectedPlate(plateInfo);
                                break;
                            }
                        }
                        getView().showPlates(plateList);
                    }
                });
    }

    private void loadBoundPlates() {
        request(api.getBoundPlateList(parkId),
                result -> {
                    plateList.clear();
                    List<PlateInfo> plateInfoList = result.getPlates();
                    // After a non-empty check, the list is filled only when the result has plates;
                    // either way the choose list is shown, and an empty list lets the adapter's
                    // empty view appear.
                    if (!plateInfoList.isEmpty()) {
                        plateList.addAll(plateInfoList);
                    }
                    getView().showChoosePlates(plateList);
                });
    }

    private void cacheSelectedPlate(PlateInfo plateInfo) {
        PlateInfo currentPlate = plateStore.getCurrentPlate();
        // Overwrites the cache unless both the plate number and the colour match. For example, a
        // cached plate with the same number but a different colour is replaced.
        if (currentPlate == null
                || plateInfo == null
                || !TextUtils.equals(currentPlate.getPlateNo(), plateInfo.getPlateNo())
                || currentPlate.getPlateColor() != plateInfo.getPlateColor()) {
            plateStore.setCurrentPlate(plateInfo);
        }
    }

    @Override
    public void deletePlate(int position) {
        // After a successful delete the full list is fetched again instead of removing the row
        // locally.
        request(api.deletePlate(plateList.get(position).getPlateId()),
                response -> {
                    ToastUtils.showShortToast(getContext(), R.string.vehicle_delete_success, true);
                    loadPlateList();
                });
    }

    @Override
    public void choosePlate(int position) {
        // Choosing does something only when busi_type is 1. In that case a bundle was supplied, so
        // arguments is not null below.
        if (busiType == 1) {
            // Plates whose bagable flag is not 1 are ignored silently.
            if (((PlateBagInfo) plateList.get(position)).getBagable() != 1) {
                return;
            }
            if (needResult) {
                // 需要返回选中车牌，供订单创建使用
                getView().returnPlateResult(plateList.get(position));
            } else {
                // 跳转至订单创建界面，供用户提交订单
                arguments.putSerializable("plate_info", plateList.get(position));
                arguments.putInt("order_type", 1);
                getView().navigateToOrderCreate(arguments);
            }
        }
    }

    @Override
    public void loadPlates() {
        // 加载车牌信息
        if (busiType == 1) {
            // 加载可用（绑定）车牌列表
            loadBoundPlates();
        } else {
            // 加载车辆列表
            loadPlateList();
        }
    }

    @Override
    public boolean isChooseMode() {
        return chooseMode;
    }

    @Override
    public void setDefaultPlate(int position) {
        PlateInfo plate = this.plateList.get(position);
        DefaultPlateRequest request = new DefaultPlateRequest();
        request.setPlateId(plate.getPlateId());
        request(api.setDefaultPlate(request),
                bean -> {
                    // The local list is updated in place, so no reload is needed.
                    plate.setIsDefault(1);
                    ToastUtils.showShortToast(getContext(), R.string.default_plate_set_success, true);
                    plateStore.setCurrentPlate(plate);
                    // 设置当前设置默认车牌为默认，删除其他车牌默认标识
                    for (PlateInfo plateInfo : plateList) {
                        // Each plate other than the new default has its flag cleared, which leaves
                        // exactly one plate in the list marked as default.
                        if (plateInfo.getPlateId().intValue() != plate.getPlateId()) {
                            plateInfo.setIsDefault(0);
                        } else {
                            plateInfo.setIsDefault(1);
                        }
                    }
                    getView().notifyDataChanged();
                });
    }

    @Override
    public boolean isDetailEnabled() {
        // Compares against 1 only after the null check, because plateType is unset before the
        // first full list load.
        return plateType != null && plateType == 1;
    }
}
