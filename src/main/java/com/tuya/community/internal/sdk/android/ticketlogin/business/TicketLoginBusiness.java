/*
 * Builds the third-party login request: the ticket goes into the post body under accessToken
 * alongside type and countryCode, and asyncRequest parses the response into a User for the
 * listener.
 */
package com.tuya.community.internal.sdk.android.ticketlogin.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.User;

public class TicketLoginBusiness extends Business {

    public static final String API_TICKET_LOGIN = "tuya.m.user.third.login";

    public void thirdLoginWithTicket(String type, String ticket, String countryCode,  ResultListener<User> listener){
        ApiParams apiParams = new ApiParams(API_TICKET_LOGIN, "1.0");
        // Lets the request go out without an existing session.
        apiParams.setSessionRequire(false);
        apiParams.putPostData("type",type);
        apiParams.putPostData("accessToken",ticket);
        apiParams.putPostData("countryCode",countryCode);
        asyncRequest(apiParams, User.class,listener);
    }
}
