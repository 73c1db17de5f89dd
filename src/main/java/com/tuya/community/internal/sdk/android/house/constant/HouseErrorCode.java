/*
 * String error codes for failures in fetching a house, parsing a house and fetching its device
 * list.
 */
package com.tuya.community.internal.sdk.android.house.constant;

public class HouseErrorCode {
    public static final String HOME_OBTAIN_ERROR = "1203431";
    public static final String HOME_PARSE_ERROR = "1203430";
    public static final String HOME_DEVICE_LIST_OBTAIN_ERROR = "10011";
}
