/*
 * Logs in with a third-party ticket, optionally with a token, and delivers the User through the
 * callback.
 */
package com.tuya.community.android.ticketlogin.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.smart.android.user.bean.User;

public interface ITuyaCommunityTicketLogin {

    void thirdLoginWithTicket(String ticket, ITuyaCommunityResultCallback<User> callback);

    void thirdLoginWithTicket(String ticket, String token, ITuyaCommunityResultCallback<User> callback);
}
