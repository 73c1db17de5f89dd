/* SHELL */
package com.tuya.community.android.callback;

public class ITuyaCommunityCallback {
}
