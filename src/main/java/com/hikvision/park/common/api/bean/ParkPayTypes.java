/*
 * Holds a park's accepted pay methods and the balance. The balance is filled in separately from
 * the pay types, which is why both fields have setters.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Pay methods a park accepts (2 Alipay, 3 WeChat), and the balance, which comes from the dealer
 * info and is null when not known.
 */
public class ParkPayTypes extends BaseBean {

    /**
     * Boxed codes; the getter returns this array itself, not a copy.
     */
    private Integer[] payTypes;

    /**
     * 余额, in fen
     */
    private Integer balance;

    public Integer[] getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(Integer[] payTypes) {
        this.payTypes = payTypes;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }
}
