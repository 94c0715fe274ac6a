/*
 * Carries the result of a driver login: the driver id, nickname, phone, access and refresh tokens,
 * and a first-login flag that isFirstLogin turns into a boolean.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class DriverLoginInfo extends BaseBean {

    private Long driverId;

    /**
     * Raw server flag: getIsFirstLogin returns it unchanged and possibly null, while isFirstLogin
     * reduces it to a boolean.
     */
    private Integer isFirstLogin;

    /**
     * Read from the JSON key "nickName", which differs in case from the field name.
     */
    @SerializedName("nickName")
    private String nickname;

    private String phone;

    private String refreshToken;

    private String token;

    public Long getDriverId() {
        return driverId;
    }

    public Integer getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * True only when the flag is present and equals 1; null, 0 or any other number gives false.
     */
    public boolean isFirstLogin() {
        // 判断是否是首次登录
        return isFirstLogin != null && isFirstLogin == 1;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setIsFirstLogin(Integer isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
