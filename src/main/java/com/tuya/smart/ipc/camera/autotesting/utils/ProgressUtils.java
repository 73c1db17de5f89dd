/*
 * Both static loading-view methods have empty bodies, so calling them changes nothing.
 */
package com.tuya.smart.ipc.camera.autotesting.utils;

import android.content.Context;

public class ProgressUtils {

    public ProgressUtils(){}

    public static  void showLoadingViewFullPage(Context context){}
    public static  void hideLoadingViewFullPage(){}

}
