/*
 * Shows a web page from the "web_info" extra. initParams reads the parameter. initView loads its
 * url directly, or else asks the server for the address of its type. loadPage adds the park id and
 * loads the result. The pending server request is kept in disposables so onDestroy can cancel it.
 */
package com.hikvision.park.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.param.WebViewParam;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.common.net.ParkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the web page in the "web_info" extra: its url, or for a server page given by its type,
 * the address the server gives for that type, with the park id when there is one.
 */
public class CommonWebViewActivity extends BaseActivity {

    /**
     * Holds the address request so onDestroy can cancel it, and loadPage is not called after the
     * screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private WebViewParam webViewParam;

    private WebView webView;

    @Override
    protected void initParams() {
        // The extra must be present; initView reads it without a null check.
        webViewParam = (WebViewParam) getIntent().getSerializableExtra("web_info");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_web_view);
        webView = findViewById(R.id.web_view);
        // With a WebViewClient set, pages and links open inside this WebView instead of another
        // app.
        webView.setWebViewClient(new WebViewClient());
        // Without a title, the toolbar keeps its default.
        if (!TextUtils.isEmpty(webViewParam.getTitle())) {
            setToolbarTitle(webViewParam.getTitle());
        }
        // A given url is used first; the type is only used when the url is empty.
        if (!TextUtils.isEmpty(webViewParam.getUrl())) {
            loadPage(webViewParam.getUrl());
        } else {
            // The request runs on the io scheduler and its result comes back on the main thread,
            // because loadPage touches the WebView; failures only show a toast.
            disposables.add(ParkApi.getInstance(this).getCfUrl(webViewParam.getType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> loadPage(result.getValue()),
                            t -> ToastUtils.showShortToast(this, R.string.server_or_network_error, false)));
        }
    }

    private void loadPage(String url) {
        // Only a positive park id is added; e.g. a url ending in ?a=1 with park id 12 ends in
        // ?a=1&parkId=12.
        if (webViewParam.getParkId() > 0) {
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("parkId", String.valueOf(webViewParam.getParkId()))
                    .build().toString();
        }
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still pending, so its result never reaches loadPage.
        disposables.dispose();
    }
}
