/*
 * Pairs the view and presenter interfaces for the bag park list; BagParkingListActivity implements
 * View and BagParkingListPresenter implements Presenter.
 */
package com.hikvision.park.bag.parking;

import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.base.IBaseView;

import java.util.List;

/**
 * Description: 包期关联车场列表
 */
public class BagParkingListContract {

    /**
     * Package-private, so only classes in this package implement it.
     */
    interface View extends IBaseView {
        /**
         * 显示车场列表
         */
        void showParks(List<ParkDetailInfo> parks);
    }

    interface Presenter {
        /**
         * 加载与该车场同组的包期车场
         */
        void loadParks(long parkId);
    }
}
