/*
 * Serializable user profile record that holds the user id, avatar address, nickname and gender as
 * strings, with a getter and a setter for each field.
 */
package com.hikvision.park.common.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    /**
     * 用户ID
     */
    private String uid;
    /**
     * 头像地址
     */
    private String avatarUrl;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 用户性别
     */
    private String gender;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
