/*
 * Runs the user page's server calls (version check, feedback and unregistering). Each answer goes
 * to the matching MarketView callback when a view is attached.
 */
package com.bridenia.volins.presenter.market;

import com.andy.fast.presenter.base.BasePresenter;
import com.bridenia.volins.bean.StringResult;
import com.bridenia.volins.bean.VersionResult;
import com.bridenia.volins.common.Api;
import com.bridenia.volins.view.market.MarketView;

import java.util.Map;

public class MarketPresenter extends BasePresenter<MarketView> {
    public void checkVersion(Map<String, Object> map) {
        Api.post("app/version", map, VersionResult.class, result -> {
            if (view != null)
                view.onVersionResult(result);
        });
    }

    public void submitFeedback(Map<String, Object> map, Map<String, Object> userMap) {
        // Merges the user parameters into the caller's map, so that map is changed, and a userMap
        // key overrides a key of the same name in map.
        map.putAll(userMap);
        Api.post("user/feedback", map, StringResult.class, result -> {
            if (view != null)
                view.onFeedbackResult(result);
        });
    }

    public void unregister(Map<String, Object> map) {
        Api.post("user/unregister", map, StringResult.class, result -> {
            if (view != null)
                view.onLogoutResult(result);
        });
    }
}
