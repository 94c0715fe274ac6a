/*
 * Loads the payment records for the parking record it was built with, querying by unique id, park
 * id and plate number, and hands the list to the view.
 */
package com.hikvision.park.park.payrecord;

import com.hikvision.park.common.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;

public class PayRecordPresenter extends BasePresenter<IPayRecordContract.View>
        implements IPayRecordContract.Presenter {

    private ParkRecordInfo recordInfo;

    public PayRecordPresenter(ParkRecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    @Override
    public void loadRecords() {
        // A null response becomes an empty list, so the view shows its empty state rather than
        // receiving null.
        request(api.getPayRecordList(recordInfo.getUniqueId(), recordInfo.getParkId(), recordInfo.getPlateNo()), response ->
                getView().showRecords(response != null
                        ? response.getList()
                        : new ArrayList<>()));
    }
}
