/*
 * Singleton that logs a user in with a third-party ticket. It forwards the ticket and a country
 * code to TicketLoginBusiness, and on success passes the returned User to qqpddqd.bdpdqbp before
 * handing it to the caller's callback. Failures are reduced to the response's error code and
 * message. The two public overloads differ only in whether the country code is fixed to "86" or
 * supplied by the caller.
 */
package com.tuya.community.internal.sdk.android.ticketlogin;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLogin;
import com.tuya.community.internal.sdk.android.ticketlogin.business.TicketLoginBusiness;
import com.tuya.sdk.user.qqpddqd;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;

public class TuyaCommunityTicketLoginManager implements ITuyaCommunityTicketLogin {

    /**
     * One business object per manager; since the manager is a singleton, every login goes through
     * this instance.
     */
    private final TicketLoginBusiness business = new TicketLoginBusiness();

    public static TuyaCommunityTicketLoginManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Private so instances come only from getInstance.
     */
    private TuyaCommunityTicketLoginManager() {
    }

    @Override
    public void thirdLoginWithTicket(String ticket, final ITuyaCommunityResultCallback<User> callback) {
        if (business != null) {
            // The login type is always the literal "ticket", and this overload fixes the country
            // code to "86".
            business.thirdLoginWithTicket("ticket", ticket, "86", new Business.ResultListener<User>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, User user, String s) {
                    if (callback != null) {
                        // Only the response's errorCode and errorMsg reach the caller; the User
                        // and string arguments of onFailure are dropped.
                        callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, User user, String s) {
                    // Runs before the caller's onSuccess, so the user has already been passed on
                    // when the callback fires.
                    qqpddqd.bdpdqbp(user);
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                }
            });
        }
    }

    @Override
    public void thirdLoginWithTicket(String ticket, String countryCode, final ITuyaCommunityResultCallback<User> callback) {
        if (business != null) {
            // Same flow as the overload above, with the caller's countryCode sent instead of "86".
            business.thirdLoginWithTicket("ticket", ticket, countryCode, new Business.ResultListener<User>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, User user, String s) {
                    if (callback != null) {
                        callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, User user, String s) {
                    qqpddqd.bdpdqbp(user);
                    if (callback != null) {
                        callback.onSuccess(user);
                    }
                }
            });
        }
    }

    private static class SingleInstance {
        private static final TuyaCommunityTicketLoginManager INSTANCE = new TuyaCommunityTicketLoginManager();
    }
}
