package com.tuya.community.android.container.api;

import android.app.Activity;

/**
 * Entry point for opening the URL container screen from a scheme string.
 */
public interface ITuyaCommunityContainer {

    /**
     * 通过 Scheme 打开 URL 容器界面
     * @param activity
     * @param scheme
     */
    void openUrl(Activity activity, String scheme);

}
