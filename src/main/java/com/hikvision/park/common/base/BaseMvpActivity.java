/*
 * Ties a presenter's life to the screen: it is created in onCreate and detached in onDestroy, and
 * the screen shows its errors as short toasts.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;

import com.hikvision.common.util.ToastUtils;

/**
 * A screen with a presenter: the presenter is created and attached before the base hooks run.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because that call runs initData and the other hooks,
        // which may already use the presenter.
        presenter = createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the pending requests, so none of them reports to a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShortToast(this, message, false);
    }
}
