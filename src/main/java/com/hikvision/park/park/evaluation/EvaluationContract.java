/*
 * Pairs the evaluation screen's view, which is told when a submit succeeds, with a presenter that
 * submits a grade and remarks.
 */
package com.hikvision.park.park.evaluation;

import com.hikvision.park.common.base.IBaseView;

public class EvaluationContract {

    interface View extends IBaseView {
        void showSubmitSuccess();
    }

    interface Presenter {
        void submitEvaluation(int grade, String remarks);
    }
}
