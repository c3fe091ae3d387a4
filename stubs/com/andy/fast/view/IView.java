package com.andy.fast.view;

/** Stand-in for the com.andy.fast library (no registry serves it): the view side of a presenter. */
public interface IView {
    void loadView();

    void hideView();
}
