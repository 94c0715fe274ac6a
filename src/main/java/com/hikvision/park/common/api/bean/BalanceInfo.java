/*
 * Holds a balance response: the balance, a list of balance items, a custom-amount flag and a
 * usage-limit tip, with getList guarding against a missing list.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BalanceInfo extends BaseBean {

    private Integer balance;

    /**
     * Gson fills this from either the "list" or the "results" key, and writes it back as "list".
     */
    @SerializedName(value = "list", alternate = "results")
    private List<BalanceItem> list;

    /**
     * 是否支持自定义
     */
    private Integer supportCustom;

    /**
     * 使用限制提醒
     */
    private String useLimitTip;

    public Integer getBalance() {
        return balance;
    }

    public List<BalanceItem> getList() {
        // When nothing was set, a new empty list is returned but not stored, so adding to it does
        // not change this object.
        return list == null ? new ArrayList<BalanceItem>() : list;
    }

    public Integer getSupportCustom() {
        return supportCustom;
    }

    public String getUseLimitTip() {
        return useLimitTip;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setList(List<BalanceItem> list) {
        this.list = list;
    }

    public void setSupportCustom(Integer supportCustom) {
        this.supportCustom = supportCustom;
    }

    public void setUseLimitTip(String useLimitTip) {
        this.useLimitTip = useLimitTip;
    }
}
