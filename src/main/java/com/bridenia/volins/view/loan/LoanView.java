/*
 * The callback the loan list screen implements to receive a list answer.
 */
package com.bridenia.volins.view.loan;

import com.andy.fast.view.IView;
import com.bridenia.volins.bean.LoanResult;

public interface LoanView extends IView {
    void onLoanResult(LoanResult loanResult);
}
