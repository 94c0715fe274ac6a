/*
 * attachView must be called before request: it sets the view, then gets the api facade and the
 * plate store. Each request subscribes on the io scheduler, delivers its result on the main
 * thread, and is added to one CompositeDisposable. detachView clears that container, which cancels
 * the work still running. Errors go to handleError, which shows either the server's message or a
 * generic text.
 */
package com.hikvision.park.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cloud.api.exception.ApiException;
import com.hikvision.park.R;
import com.hikvision.park.common.account.PlateStore;
import com.hikvision.park.common.net.ParkApi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view, the API facade and the plate store, and runs requests
 * off the main thread, handing their data back on it and their errors to the view.
 */
public class BasePresenter<V extends IBaseView> {

    protected ParkApi api;

    protected PlateStore plateStore;

    private V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void attachView(V view) {
        this.view = view;
        // getContext reads the view, so the view has to be set before this line.
        api = ParkApi.getInstance(getContext());
        plateStore = PlateStore.getInstance();
    }

    protected void detachView() {
        // clear disposes the current subscriptions but leaves the container usable, so the
        // presenter can be attached and used again.
        disposables.clear();
        view = null;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        // A fragment's context is null while the fragment is detached; a view that is neither a
        // Fragment nor an Activity gives null.
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        if (view instanceof Activity) {
            return (Activity) view;
        }
        return null;
    }

    /**
     * Runs the request; its data goes to onSuccess and an error to the view's error message.
     */
    protected <T> void request(Single<T> single, Consumer<T> onSuccess) {
        // Passing an error handler means failures reach handleError instead of RxJava's
        // unhandled-error path.
        disposables.add(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, this::handleError));
    }

    private void handleError(Throwable t) {
        // An error that arrives after detachView is dropped.
        if (view == null) {
            return;
        }
        if (t instanceof ApiException) {
            view.showErrorMessage(((ApiException) t).getErrorMessage());
        } else if (getContext() != null) {
            view.showErrorMessage(getContext().getString(R.string.server_or_network_error));
        }
    }
}
