/*
 * Binds loan products to list rows through the BaseAdapter framework, whose Creator builds each
 * ViewHolder. Each holder carries a LoanPresenter, so a tap can report the product id before the
 * row opens the product's link in a viewer.
 */
package com.bridenia.volins.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.andy.fast.ui.adapter.base.BaseAdapter;
import com.andy.fast.ui.adapter.base.BaseViewHolder;
import com.bridenia.volins.R;
import com.bridenia.volins.bean.LoanBean;
import com.bridenia.volins.presenter.loan.LoanPresenter;

import java.util.List;

public class LoanListAdapter extends BaseAdapter<LoanBean, LoanListAdapter.ViewHolder> {
    public LoanListAdapter(Context context, List<LoanBean> list, Creator<ViewHolder> creator) {
        super(context, list, creator);
    }

    /** A product row; a tap is reported to the server and opens the product's link. */
    public static class ViewHolder extends BaseViewHolder<LoanBean> {
        private final LoanPresenter presenter;

        public ViewHolder(Context context, int layout, ViewGroup parent, OnItemClickListener<LoanBean> listener,
                          LoanPresenter presenter) {
            super(context, layout, parent, listener);
            this.presenter = presenter;
        }

        @Override
        protected void onBind(LoanBean loan) {
            setText(R.id.tv_name, loan.getName());
            // Shows each range as lower-upper with its unit; for example 500 and 3000 give
            // "500-3000元". The rate prints as a double, so 0.05 gives "日利率0.05%".
            setText(R.id.tv_amount, loan.getLamount() + "-" + loan.getGamount() + "元");
            setText(R.id.tv_term, loan.getLterm() + "-" + loan.getGterm() + "天");
            setText(R.id.tv_rate, "日利率" + loan.getRate() + "%");
        }

        @Override
        protected void onItemClick(View view, LoanBean loan, int position) {
            super.onItemClick(view, loan, position);
            // The report goes through Api's background thread; the link opens right away without
            // waiting for the answer.
            presenter.clickLoan(loan.getId());
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loan.getLink())));
        }
    }
}
