/*
 * Holds one value, the refresh token, with a plain getter and setter. Nothing checks it, so a null
 * or empty token passes through unchanged.
 */
package com.hikvision.park.common.api.bean.param;

import com.cloud.api.bean.BaseBean;

/**
 * Body of the token refresh request.
 */
public class RefreshTokenParam extends BaseBean {

    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
