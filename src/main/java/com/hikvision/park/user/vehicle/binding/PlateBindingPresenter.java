/*
 * Sends the plate number and colour through api.addPlate via the base request helper. When the
 * result callback runs it shows a success toast and then tells the view, which leaves the screen.
 */
package com.hikvision.park.user.vehicle.binding;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BasePresenter;
import com.hikvision.park.common.base.IBaseView;

/**
 * Adds a plate (number and colour) to the user's vehicles on the server.
 */
public class PlateBindingPresenter extends BasePresenter<PlateBindingPresenter.IView> {

    interface IView extends IBaseView {
        /**
         * 车牌添加成功，返回车辆列表
         */
        void onPlateAdded();
    }

    void addPlate(String plateNo, int plateColor) {
        // The returned result is ignored: reaching this callback is what counts as success, and
        // the toast is shown before the view is told, since the view then leaves the screen.
        request(api.addPlate(plateNo, plateColor), result -> {
            ToastUtils.showShortToast(getContext(), R.string.vehicle_add_success, true);
            getView().onPlateAdded();
        });
    }
}
