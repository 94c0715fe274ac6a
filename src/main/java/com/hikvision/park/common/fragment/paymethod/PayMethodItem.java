/*
 * Serializable bean for one pay method entry: the type identifies the method, selectable says
 * whether it may be chosen, and the name and logo resource are what the list shows.
 */
package com.hikvision.park.common.fragment.paymethod;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayMethodItem implements Serializable {

    private String name;
    private boolean selectable;
    private int logoResId;
    private int type;

    public int getLogoResId() {
        return logoResId;
    }

    public int getType() {
        return type;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
