/*
 * Stands in for the maker's networking library (not served): the answer to a token refresh.
 */
package com.cloud.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * The new access token and refresh token the server hands out.
 */
public class RefreshTokenInfo extends BaseBean {

    private String token;

    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
