/*
 * Stand-in for the vendor SDK's user session store (the vendor's SDK is not served): keeps the user a login answered as the SDK's logged-in user.
 */
package com.tuya.sdk.user;

import com.brirador.stubcloud.sdk.Session;
import com.tuya.smart.android.user.bean.User;

public final class qqpddqd {

    private qqpddqd() {
    }

    public static void bdpdqbp(User user) {
        Session.login(user);
    }
}
