/*
 * Works like BaseMvpActivity, but the presenter is bound to onAttach and onDestroy instead of the
 * screen's create and destroy. Error messages are shown as toasts only while a context exists.
 */
package com.hikvision.park.common.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hikvision.common.util.ToastUtils;

/**
 * A fragment with a presenter, created and attached when the fragment is attached (its
 * arguments are set by then), so that it exists before onCreateView.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The null check keeps the one presenter when the same instance is attached again before
        // it is destroyed.
        if (presenter == null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Set to null so that a later onAttach of the same instance creates a fresh presenter.
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String message) {
        // getContext is null once the fragment is detached, and the message is then dropped.
        if (getContext() != null) {
            ToastUtils.showShortToast(getContext(), message, false);
        }
    }
}
