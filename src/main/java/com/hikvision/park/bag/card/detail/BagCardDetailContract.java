/*
 * Defines the view and presenter contract for the package detail screen. Each presenter load
 * method takes a certificate ID and, on success, answers through the matching View show method.
 */
package com.hikvision.park.bag.card.detail;

import com.hikvision.park.common.api.bean.response.BagBillRecord;
import com.hikvision.park.common.api.bean.response.BagCardDetail;
import com.hikvision.park.common.api.bean.response.BagCardInfo;
import com.hikvision.park.common.base.IBaseView;

import java.util.List;

public class BagCardDetailContract {

  interface View extends IBaseView {

    void showDetail(BagCardDetail cardDetail);

    void showCardInfo(BagCardInfo cardInfo);

    /**
     * Called only after showDetail has found owner type 1, because only that path asks the
     * presenter for bill records.
     */
    void showBillRecords(List<BagBillRecord> billRecords);
  }

  interface Presenter {

    /**
     * 查询收费包月详情
     *
     * @param certId 证件ID
     */
    void loadDetail(long certId);

    /**
     * 查询收费包月卡证信息
     *
     * @param certId 证件ID
     */
    void loadCardInfo(long certId);

    /**
     * 获取账单记录
     *
     * @param certId 证件ID
     */
    void loadBillRecords(long certId);

  }
}
