/*
 * Loads the bag's linked parks through the api and hands the answer's list to the attached view's
 * showParks.
 */
package com.hikvision.park.bag.parking;

import com.hikvision.park.common.base.BasePresenter;

public class BagParkingListPresenter extends BasePresenter<BagParkingListContract.View>
        implements BagParkingListContract.Presenter {

    @Override
    public void loadParks(long parkId) {
        request(api.getBagParkList(parkId), response -> getView().showParks(response.getList()));
    }
}
