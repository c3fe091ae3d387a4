/*
 * Shows a paged list of loan products with a filter drawer and quick-sort buttons, and asks
 * LoanPresenter for each page. Five string fields hold the current filter. Each tag click or quick
 * button sets one filter dimension, clears the others, resets page to 1 and calls loadData, which
 * packs the filter with the paging parameters into the request map. The presenter answers through
 * onLoanResult, which hands the rows to PageUtil with the shared loanAdapter, shows failures as a
 * toast, and ends the pull-to-refresh or load-more animation. Pull-to-refresh, load-more and
 * onResume all go through the same loadData path.
 */
package com.bridenia.volins.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.PageUtil;
import com.andy.fast.util.ViewUtil;
import com.bridenia.volins.R;
import com.bridenia.volins.bean.LoanResult;
import com.bridenia.volins.bean.MoneyBean;
import com.bridenia.volins.bean.TimeBean;
import com.bridenia.volins.bean.TypeBean;
import com.bridenia.volins.presenter.loan.LoanPresenter;
import com.bridenia.volins.ui.adapter.LoanListAdapter;
import com.bridenia.volins.view.loan.LoanView;
import com.bridenia.volins.widget.FlowTagLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements LoanView so the presenter can deliver each page through onLoanResult.
 */
public class MarketFragment extends TrackedFragment implements LoanView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_fast)
    TextView tv_fast;
    @BindView(R.id.tv_high)
    TextView tv_high;
    @BindView(R.id.tv_long)
    TextView tv_long;
    @BindView(R.id.tv_high_access)
    TextView tv_high_access;
    @BindView(R.id.ll_shaixuan)
    LinearLayout ll_shaixuan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    @BindView(R.id.flow_layout_1)
    FlowTagLayout flow_layout_1;
    @BindView(R.id.flow_layout_2)
    FlowTagLayout flow_layout_2;
    @BindView(R.id.flow_layout_3)
    FlowTagLayout flow_layout_3;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;                        //抽屉布局
    /**
     * Not bound from the layout; initFilters creates it and registers it as the drawer's listener.
     */
    ActionBarDrawerToggle drawerToggle;
    @BindView(R.id.main_right_drawer_layout)
    LinearLayout main_right_drawer_layout;

    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;


    /**
     * Null until a successful result builds it through createAdapter; after that the same instance
     * is passed to PageUtil with each result.
     */
    LoanListAdapter loanAdapter;

    /**
     * An empty string in any of these five fields means no constraint on that key; the "不限" tags
     * and every reset step store "". At most one dimension (sort, amount range or term range) is
     * set at a time, because each selector clears the other two.
     */
    String sortType = "";//        {"sort": "0"-下款率最高 "1"-最新产品 "2"-速度最快 "3"-额度最大 "4"-利息最低}
    String minAmount = "";//        {"lamount": "0" -- 最低借款金额}
    String maxAmount = "";//        {"gamount": "1000" -- 最高借款金额}
    String minTerm = "";//        {"lterm": "7" -- 最短借款期限}
    String maxTerm = "";//        {"gterm": "14" -- 最长借款期限}


    @Override
    protected BasePresenter CreatePresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_market;
    }

    /**
     * CreatePresenter delegates here, and the casts in loadData and createViewHolder assume the
     * presenter in use is the one built here.
     */
    protected LoanPresenter newPresenter() {
        return new LoanPresenter();
    }

    @Override
    protected void initData() {
        ib_back.setVisibility(View.GONE);
        tv_title.setText("全部借款");

        // Requests a page using the current filter fields, which start empty.
        loadData();

        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 0);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 but keeps the current filters.
                page = 1;
                loadData();
            }
        });

        // load-more listener: next page
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances page before loading; if that request fails, onLoanResult
                // steps page back.
                page++;
                loadData();
            }
        });
    }

    private void initFilters() {

        // The toggle is built without a toolbar and used only as a DrawerListener; on open it
        // makes the drawer view clickable, so taps on the drawer's empty area are consumed by the
        // drawer and do not reach the list behind it.
        drawerToggle = new ActionBarDrawerToggle(getActivity(),
                drawerLayout, null, R.string.open, R.string.close) {

            @Override
            public void onDrawerOpened(View view) {
                view.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);

        // The second value of each tag is sent as "sort"; the "不限" tag sends "" and so removes
        // sorting.
        List<TypeBean> sortTags = new ArrayList<>();
        sortTags.add(new TypeBean("不限", ""));
        sortTags.add(new TypeBean("下款率最高", "0"));
        sortTags.add(new TypeBean("最新产品", "1"));
        sortTags.add(new TypeBean("速度最快", "2"));
        sortTags.add(new TypeBean("额度最大", "3"));
        sortTags.add(new TypeBean("利息最低", "4"));

        // Amount tags carry a lower and an upper bound; the last tag leaves the upper bound empty
        // so the range is open above 50000, and "不限" empties both.
        List<MoneyBean> amountTags = new ArrayList<>();
        amountTags.add(new MoneyBean("不限", "", ""));
        amountTags.add(new MoneyBean("0-1000元", "0", "1000"));
        amountTags.add(new MoneyBean("1000-3000元", "1000", "3000"));
        amountTags.add(new MoneyBean("3000-5000元", "3000", "5000"));
        amountTags.add(new MoneyBean("5000-10000元", "5000", "10000"));
        amountTags.add(new MoneyBean("10000-50000元", "10000", "50000"));
        amountTags.add(new MoneyBean("50000元以上", "50000", ""));

        // Term bounds are in days, so "1-3个月" maps to 30 and 90; the last tag has no upper bound.
        List<TimeBean> termTags = new ArrayList<>();
        termTags.add(new TimeBean("不限", "", ""));
        termTags.add(new TimeBean("7-14天", "7", "14"));
        termTags.add(new TimeBean("14-30天", "14", "30"));
        termTags.add(new TimeBean("1-3个月", "30", "90"));
        termTags.add(new TimeBean("3-6个月", "90", "180"));
        termTags.add(new TimeBean("6-12个月", "180", "360"));
        termTags.add(new TimeBean("12个月以上", "360", ""));

        flow_layout_1.setData(sortTags);
        flow_layout_2.setData(amountTags);
        flow_layout_3.setData(termTags);

        flow_layout_1.setTagClickListener(new FlowTagLayout.OnTagClickListener<TypeBean>() {
            @Override
            public void onTagClick(TypeBean data, int position) {
                // Picking a sort tag replaces the whole filter: amount and term bounds are
                // cleared, the list restarts at page 1, and an open drawer is closed. For example,
                // "额度最大" sends sort "3" with empty lamount, gamount, lterm and gterm.
                MarketFragment.this.sortType = data.getSort() + "";

                minAmount = "";
                maxAmount = "";
                minTerm = "";
                maxTerm = "";

                page = 1;
                loadData();

                if (drawerLayout.isDrawerOpen(main_right_drawer_layout))
                    drawerLayout.closeDrawer(main_right_drawer_layout);
            }
        });

        flow_layout_2.setTagClickListener(new FlowTagLayout.OnTagClickListener<MoneyBean>() {
            @Override
            public void onTagClick(MoneyBean data, int position) {
                // Picking "1000-3000元" sets lamount "1000" and gamount "3000", clears the sort and
                // term fields, and reloads page 1.
                MarketFragment.this.minAmount = data.getLamount() + "";
                MarketFragment.this.maxAmount = data.getGamount() + "";

                sortType = "";
                minTerm = "";
                maxTerm = "";

                page = 1;
                loadData();

                if (drawerLayout.isDrawerOpen(main_right_drawer_layout))
                    drawerLayout.closeDrawer(main_right_drawer_layout);
            }
        });

        flow_layout_3.setTagClickListener(new FlowTagLayout.OnTagClickListener<TimeBean>() {
            @Override
            public void onTagClick(TimeBean data, int position) {
                // Picking "14-30天" sets lterm "14" and gterm "30", clears the sort and amount
                // fields, and reloads page 1.
                MarketFragment.this.minTerm = data.getLterm() + "";
                MarketFragment.this.maxTerm = data.getGterm() + "";

                sortType = "";
                minAmount = "";
                maxAmount = "";

                page = 1;
                loadData();

                if (drawerLayout.isDrawerOpen(main_right_drawer_layout))
                    drawerLayout.closeDrawer(main_right_drawer_layout);
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        initFilters();
    }

    @Override
    public void loadView() {
    }

    @Override
    public void hideView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 with the current filters, so the page count
        // restarts even if later pages were loaded.
        reload();
    }

    @Override
    @OnClick(value = {R.id.tv_fast, R.id.tv_high, R.id.tv_long, R.id.tv_high_access,
            R.id.ll_shaixuan, R.id.iv_close})
    public void onViewClicked(View view) {
        // Each quick button sets a single filter dimension and clears the rest, as the drawer tags
        // do. The filter button toggles the drawer, and iv_close hides the notice bar.
        switch (view.getId()) {
            case R.id.tv_fast:             //速度最快
                sortType = "2";
                minAmount = "";
                maxAmount = "";
                minTerm = "";
                maxTerm = "";

                page = 1;
                loadData();
                break;
            case R.id.tv_high:              //额度最大
                sortType = "3";
                minAmount = "";
                maxAmount = "";
                minTerm = "";
                maxTerm = "";

                page = 1;
                loadData();
                break;
            case R.id.tv_long:              //期限最长
                // "Longest term" is expressed as a minimum of 360 days with no maximum, the same
                // bounds as the "12个月以上" tag.
                minTerm = "360";
                maxTerm = "";
                sortType = "";
                minAmount = "";
                maxAmount = "";

                page = 1;
                loadData();
                break;
            case R.id.tv_high_access:              //下款率最高
                sortType = "0";
                minAmount = "";
                maxAmount = "";
                minTerm = "";
                maxTerm = "";

                page = 1;
                loadData();
                break;
            case R.id.ll_shaixuan:
                if (drawerLayout.isDrawerOpen(main_right_drawer_layout))
                    drawerLayout.closeDrawer(main_right_drawer_layout);
                else
                    drawerLayout.openDrawer(main_right_drawer_layout);
                break;
            case R.id.iv_close:

                rl_notice.setVisibility(View.GONE);
                break;
        }
    }

    private void loadData() {
        // getPagedParams supplies the paging entries. The five filter keys are always added, empty
        // when unset, so each request carries the full filter state.
        Map<String, Object> map = getPagedParams(page);
        map.put("sort", sortType);//        {"sort": "0"-下款率最高 "1"-最新产品 "2"-速度最快 "3"-额度最大 "4"-利息最低}
        map.put("lamount", minAmount);//        {"lamount": "0" -- 最低借款金额}
        map.put("gamount", maxAmount);//        {"gamount": "1000" -- 最高借款金额}
        map.put("lterm", minTerm);//        {"lterm": "7" -- 最短借款期限}
        map.put("gterm", maxTerm);//        {"gterm": "14" -- 最长借款期限}

        ((LoanPresenter) presenter).loadLoanList(map);
    }

    public void reload() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoanResult(LoanResult loanResult) {
        // Only code 0 updates the list. For -1 and 999 the server message is shown, and any other
        // code changes nothing; in every case the refresh is still finished below.
        switch (loanResult.getCode()) {
            case 0:
                List list = loanResult.getData();
                // The callback lets PageUtil obtain an adapter when it needs a new one;
                // createAdapter also stores it in loanAdapter, so the next result passes that
                // instance.
                PageUtil.page(_context, list, recyclerView, loanAdapter, page, new PageUtil.OnPageCreateAdapter() {
                    @Override
                    public LoanListAdapter onCreateAdapter() {
                        return createAdapter(list);
                    }
                });
                break;
            case -1:
                showToast(ToastMode.SHORT, loanResult.getMessage());
                break;
            case 999:
                showToast(ToastMode.SHORT, loanResult.getMessage());
                break;
        }

        // This must run before the decrement below. After a failed load-more of page 3,
        // finishRefreshing still sees 3 and ends the load-more. If the decrement ran first, a
        // failed page 2 would look like page 1 and end the refresh instead.
        finishRefreshing();
        // A load-more that failed gives its page back, so the next load-more asks for it again.
        if (loanResult.getCode() != 0 && page > 1)
            page--;
    }

    public void finishRefreshing() {
        // Page 1 means the request replaced the list, so the refresh header is closed; any higher
        // page closes the load-more footer.
        if (page == 1)
            refresh.finishRefresh();
        else
            refresh.finishLoadMore();
    }

    private LoanListAdapter createAdapter(List list) {
        // The creator callback hands view holder construction to createViewHolder, so each row
        // holder gets this fragment's context and the LoanPresenter.
        loanAdapter = new LoanListAdapter(_context, list, new LoanListAdapter.Creator() {
            @Override
            public LoanListAdapter.ViewHolder onCreate(ViewGroup parent) {
                return createViewHolder(parent);
            }
        });

        return loanAdapter;
    }

    private LoanListAdapter.ViewHolder createViewHolder(ViewGroup parent) {
        return new LoanListAdapter.ViewHolder(_context, R.layout.adapter_market_list_item,
                parent, null, (LoanPresenter) presenter);
    }

    @Override
    public void showToast(ToastMode mode, String message) {
        // Any toast shown through this fragment also ends the refresh or load-more animation, so
        // an error path does not leave the indicator running.
        super.showToast(mode, message);

        finishRefreshing();
    }

}
