/*
 * Pairs a presenter that loads payment records with a view that displays them as a list.
 */
package com.hikvision.park.park.payrecord;

import com.hikvision.park.common.api.bean.PayRecord;
import com.hikvision.park.common.base.IBaseView;

import java.util.List;

public interface IPayRecordContract {

    interface Presenter {
        void loadRecords();
    }

    interface View extends IBaseView {
        void showRecords(List<PayRecord> responses);

    }
}
