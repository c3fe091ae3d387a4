/*
 * Binds the answer's data to a list of loan products for Gson.
 */
package com.bridenia.volins.bean;

import java.util.List;

public class LoanResult extends BaseResult<List<LoanBean>> {
}
