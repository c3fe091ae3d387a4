package com.andy.fast.presenter.base;

import com.andy.fast.view.IView;

/** Stand-in for the com.andy.fast library (no registry serves it): holds the view while it is attached. */
public abstract class BasePresenter<V extends IView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
