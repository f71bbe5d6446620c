package com.galtavan.realmmvp.ui.base.fragment;

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter;

/**
 * Fragment base owning a presenter of type P, destroyed with the view. Java, so that subclasses use
 * both mPresenter and getMPresenter()/setMPresenter().
 */
public abstract class BaseMvpFragment<P extends IBasePresenter> extends BaseFragment {
    protected P mPresenter;

    public P getMPresenter() {
        return mPresenter;
    }

    public void setMPresenter(P presenter) {
        mPresenter = presenter;
    }

    public boolean isPresenterInitialized() {
        return mPresenter != null;
    }

    @Override
    public void onDestroyViewControl() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroyViewControl();
    }
}
