/*
 * Callbacks the user page implements for the version, feedback and unregister answers that
 * MarketPresenter delivers.
 */
package com.bridenia.volins.view.market;

import com.andy.fast.view.IView;
import com.bridenia.volins.bean.StringResult;
import com.bridenia.volins.bean.VersionResult;

public interface MarketView extends IView {
    void onVersionResult(VersionResult result);

    void onFeedbackResult(StringResult result);

    void onLogoutResult(StringResult result);
}
