/* SHELL */
package com.tuya.smart.android.network.http;

public class BusinessResponse {
}
