/*
 * The park id and record id are final and fixed by the constructor, so they cannot change; grade
 * and remarks are optional and can be added afterwards.
 */
package com.hikvision.park.common.api.bean.request;

import com.cloud.api.bean.BaseBean;

/**
 * Evaluation of one parking record: its grade (1 to 5 stars) and remarks. The setters return this
 * for chaining.
 */
public class EvaluationRequest extends BaseBean {

    private final long parkId;

    private final String uniqueId;

    private int grade;

    private String remarks;

    public EvaluationRequest(long parkId, String uniqueId) {
        this.parkId = parkId;
        this.uniqueId = uniqueId;
    }

    /**
     * No range check happens here: a grade outside 1 to 5 is stored as given, and an unset grade
     * stays 0.
     */
    public EvaluationRequest setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public EvaluationRequest setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }
}
