/*
 * Base fragment that adds request-parameter builders and page analytics to BaseFragment.
 * getCommonParams and getPagedParams build maps with channel and platform, the paged one adding
 * page and the fixed row count, and getUserParams builds a uid map from the current login bean.
 * onResume and onPause report page start and end to MobclickAgent under the concrete class name.
 */
package com.bridenia.volins.ui.fragment;

import androidx.fragment.app.Fragment;

import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.ui.fragment.base.BaseFragment;
import com.andy.fast.view.IView;
import com.bridenia.volins.bean.LoginBean;
import com.bridenia.volins.common.AppConstants;
import com.bridenia.volins.common.MainApplication;
import com.bridenia.volins.util.ChannelUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class TrackedFragment<V extends IView, P extends BasePresenter> extends BaseFragment<V, P> {
    protected LoginBean loginBean;

    /**
     * Re-reads the login bean on each call and stores it in loginBean; it needs a logged-in user,
     * since it calls getUid on the bean.
     */
    protected Map<String, Object> getUserParams() {
        loginBean = MainApplication.getLoginBean();

        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", loginBean.getUid());
        return maps;
    }

    /**
     * Uses the full class name, so each subclass reports as its own page.
     */
    public String getPageName(Fragment fragment) {
        return fragment.getClass().getName();
    }

    /**
     * Returns a new map on each call, so callers such as submitFeedback can add keys without
     * affecting other requests.
     */
    protected Map<String, Object> getCommonParams() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("channel", ChannelUtil.getChannel(_context));
        maps.put("platform", AppConstants.PLATFORM);
        return maps;
    }

    protected Map<String, Object> getPagedParams(Integer page) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("channel", ChannelUtil.getChannel(_context));
        maps.put("platform", AppConstants.PLATFORM);
        maps.put("page", page);
        maps.put("rows", AppConstants.PAGE_ROWS);
        return maps;
    }

    /**
     * Pairs with onPageStart in onResume under the same name.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getPageName(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getPageName(this));
    }
}
