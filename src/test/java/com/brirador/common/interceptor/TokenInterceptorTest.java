/*
 * Checks that a -998 answer closes the open screens. The test logs in, opens BrowserActivity, and
 * makes one call while the session is valid and one after the stub server marks that session as
 * taken over. After each call, idle() runs posted work before the screen's finishing state is
 * read.
 */
package com.brirador.common.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brirador.common.ui.activity.BrowserActivity;

import com.brirador.common.global.LocalManager;
import com.brirador.common.network.ApiRetrofit;
import com.brirador.stubserver.UserApi;
import com.brirador.testing.AppTestCase;

import org.junit.Test;

public class TokenInterceptorTest extends AppTestCase {

    @Test
    public void aSessionTakenOverClosesTheScreens() {
        UserApi.User user = server.user.users.values().iterator().next();
        ApiRetrofit.getInstance().login(user.phone, user.password).blockingFirst();
        BrowserActivity.Companion.start(app, server.root() + "h5/common/shop.html", "商城");
        // follow returns the BrowserActivity started just above, so its state can be checked after
        // each call.
        BrowserActivity screen = follow(BrowserActivity.class);

        // still signed in: nothing happens
        ApiRetrofit.getInstance().loadUserData("" + user.ownerId, "" + server.user.precinctId(user)).blockingFirst();
        idle();
        // A normal answer must leave the screen open; this guards against closing on every
        // response.
        assertTrue(!screen.isFinishing());

        // signed in elsewhere: the server answers -998
        server.user.sessions.get(LocalManager.getInstance().getExId()).takenOver = true;
        // The session is looked up by the ExId stored at login; marking it takenOver makes the
        // next call get the -998 answer, after which the screen must be finishing.
        ApiRetrofit.getInstance().loadUserData("" + user.ownerId, "" + server.user.precinctId(user)).blockingFirst();
        idle();
        assertTrue(screen.isFinishing());
    }
}
