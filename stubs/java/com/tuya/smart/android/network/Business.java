/* SHELL */
package com.tuya.smart.android.network;

public class Business {
    public static class ResultListener {
    }
}
