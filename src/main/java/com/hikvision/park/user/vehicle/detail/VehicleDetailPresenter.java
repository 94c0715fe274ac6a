/*
 * Forwards one api.getPlateInfo request through the base request helper and hands the resulting
 * PlateInfo to the view.
 */
package com.hikvision.park.user.vehicle.detail;

import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.base.IBaseView;

/**
 * Loads one plate by its id for the vehicle detail screen.
 */
public class VehicleDetailPresenter extends BasePresenter<VehicleDetailPresenter.IView> {

    interface IView extends IBaseView {
        /**
         * 展示车牌详情
         *
         * @param plateInfo 服务器返回的车牌信息
         */
        void showPlate(PlateInfo plateInfo);
    }

    void loadPlate(long plateId) {
        // The plate from the server is passed on unchanged; all formatting is left to the view's
        // showPlate.
        request(api.getPlateInfo(plateId), plateInfo -> getView().showPlate(plateInfo));
    }
}
