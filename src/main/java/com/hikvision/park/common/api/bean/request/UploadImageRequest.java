/*
 * Write-only body with two setters. fileData takes a ready Base64 String, so the caller encodes
 * the bytes; nothing here converts them.
 */
package com.hikvision.park.common.api.bean.request;

import com.cloud.api.bean.BaseBean;

/**
 * A picture to upload: its file type and its bytes in Base64.
 */
public class UploadImageRequest extends BaseBean {

    private String fileType;

    private String fileData;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }
}
