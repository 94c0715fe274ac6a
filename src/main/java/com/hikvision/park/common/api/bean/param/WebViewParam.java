/*
 * Fluent holder of what a web view screen should load: every setter returns this, so a caller can
 * write new WebViewParam().setUrl(u).setTitle(t) in one chain. Values are not checked here.
 */
package com.hikvision.park.common.api.bean.param;

import com.cloud.api.bean.BaseBean;

/**
 * What CommonWebViewActivity shows, passed as its "web_info" extra: either a page by its url, or
 * a page of the server's by its type (for a park's pages, with the park id).
 */
public class WebViewParam extends BaseBean {

    private String url;

    private String title;

    private boolean shareable;

    /**
     * type and parkId stay 0 until they are set, for example when a page is given only by its url.
     */
    private int type;

    private long parkId;

    public String getUrl() {
        return url;
    }

    public WebViewParam setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebViewParam setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Only set, never read back: this class has no getter for shareable.
     */
    public WebViewParam setShareable(boolean shareable) {
        this.shareable = shareable;
        return this;
    }

    public int getType() {
        return type;
    }

    public WebViewParam setType(int type) {
        this.type = type;
        return this;
    }

    public long getParkId() {
        return parkId;
    }

    public WebViewParam setParkId(long parkId) {
        this.parkId = parkId;
        return this;
    }
}
