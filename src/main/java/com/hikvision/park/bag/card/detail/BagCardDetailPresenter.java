/*
 * Runs the three detail queries through the base request helper and forwards each successful
 * response to the matching view method. Bill records are first unwrapped from the list in their
 * response.
 */
package com.hikvision.park.bag.card.detail;

import com.hikvision.park.common.base.BasePresenter;

public class BagCardDetailPresenter
    extends BasePresenter<BagCardDetailContract.View>
    implements BagCardDetailContract.Presenter {

  @Override
  public void loadBillRecords(long certId) {
    request(api.getBagBillRecords(certId),
        billRecords -> getView().showBillRecords(billRecords.getList()));
  }

  @Override
  public void loadCardInfo(long certId) {
    request(api.getBagCertPackage(certId),
        cardInfo -> getView().showCardInfo(cardInfo));
  }

  @Override
  public void loadDetail(long certId) {
    request(api.getBagCertDetail(certId),
        cardDetail -> getView().showDetail(cardDetail));
  }
}
