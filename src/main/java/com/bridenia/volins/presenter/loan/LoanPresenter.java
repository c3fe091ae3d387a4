/*
 * Sends loan list queries and tap reports through Api. List answers go to the attached LoanView;
 * tap answers are dropped.
 */
package com.bridenia.volins.presenter.loan;

import com.andy.fast.presenter.base.BasePresenter;
import com.bridenia.volins.bean.LoanResult;
import com.bridenia.volins.bean.StringResult;
import com.bridenia.volins.common.Api;
import com.bridenia.volins.view.loan.LoanView;

import java.util.HashMap;
import java.util.Map;

public class LoanPresenter extends BasePresenter<LoanView> {
    public void loadLoanList(Map<String, Object> map) {
        Api.post("loan/list", map, LoanResult.class, result -> {
            // The view can be null by the time the answer arrives on the main thread; the answer
            // is then dropped.
            if (view != null)
                view.onLoanResult(result);
        });
    }

    /** Reports a tap on a product; nothing waits for the answer. */
    public void clickLoan(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Api.post("loan/click", map, StringResult.class, result -> {
        });
    }
}
