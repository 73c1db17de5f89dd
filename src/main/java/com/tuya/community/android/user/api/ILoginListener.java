/*
 * Callback that receives an Android Context when login is needed; registered through
 * ITuyaCommunityUser.setOnNeedLoginListener.
 */
package com.tuya.community.android.user.api;

import android.content.Context;

public interface ILoginListener {
    void onNeedLogin(Context context);
}
