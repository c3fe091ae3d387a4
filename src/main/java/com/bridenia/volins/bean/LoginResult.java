/*
 * Types the login answer's data as a LoginBean for Gson parsing.
 */
package com.bridenia.volins.bean;

public class LoginResult extends BaseResult<LoginBean> {
}
