/*
 * An answer with string data, used for taps, feedback and unregistering.
 */
package com.bridenia.volins.bean;

public class StringResult extends BaseResult<String> {
}
