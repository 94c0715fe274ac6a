/*
 * Submits a parking evaluation. The constructor fixes the park id and unique id in one request
 * object. Each submit fills in the grade and remarks, sends the request through the inherited
 * request helper, and tells the view on success.
 */
package com.hikvision.park.park.evaluation;

import com.hikvision.park.common.api.bean.request.EvaluationRequest;
import com.hikvision.park.common.base.BasePresenter;

public class EvaluationPresenter extends BasePresenter<EvaluationContract.View>
        implements EvaluationContract.Presenter {

    EvaluationRequest request;

    public EvaluationPresenter(long parkId, String uniqueId) {
        request = new EvaluationRequest(parkId, uniqueId);
    }

    @Override
    public void submitEvaluation(int grade, String remarks) {
        // The same request object is reused, so each submit overwrites the grade and remarks from
        // the last one.
        request.setGrade(grade).setRemarks(remarks);
        request(api.submitParkingEvaluation(request), bean -> getView().showSubmitSuccess());
    }
}
