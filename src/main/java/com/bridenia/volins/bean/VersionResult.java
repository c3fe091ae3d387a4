/*
 * Types the version-check answer's data as a VersionBean for Gson.
 */
package com.bridenia.volins.bean;

public class VersionResult extends BaseResult<VersionBean> {
}
