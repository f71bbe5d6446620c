/*
 * Holds the view and a CompositeDisposable for request subscriptions. destroyToReload clears them
 * and leaves the container usable. destroy sets mIsDestroy and disposes the container, and any
 * subscription added to it afterwards is disposed at once.
 */
package com.galtavan.realmmvp.remote.interact.main;

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter;
import com.galtavan.realmmvp.ui.base.BaseViewUI;

import io.reactivex.disposables.CompositeDisposable;

/**
 * MVP presenter base: the view, the subscriptions of the running requests and a destroyed flag.
 */
public abstract class BasePresenter<V extends BaseViewUI> implements IBasePresenter {
    private final V mView;
    protected final CompositeDisposable mDiableAll = new CompositeDisposable();
    protected boolean mIsDestroy = false;

    public BasePresenter(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void destroyToReload() {
        mDiableAll.clear();
    }

    @Override
    public void destroy() {
        mIsDestroy = true;
        mDiableAll.dispose();
    }
}
