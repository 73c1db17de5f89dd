/*
 * Robolectric tests that host BrowserFragment in a bare activity and check the page it loads and
 * how it routes links, refreshes and camera requests. Each test adds the fragment synchronously,
 * then idles the main looper so the queued load runs before the WebView shadow is read. Web links
 * leave the fragment for a new BrowserActivity, while other schemes are consumed without starting
 * anything. A pull on the refresh layout reloads the page, and a camera call from the page's
 * JavaScript bridge first asks for permissions.
 */
package com.brirador.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.brirador.common.R;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.common.widget.BrowserView;
import com.brirador.common.widget.TestWebEngine;
import com.brirador.common.widget.WebAppInterface;
import com.brirador.core.base.activity.SmartLifeActivity;
import com.brirador.testing.AppTestCase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class BrowserFragmentTest extends AppTestCase {

    /** A screen of the app hosting a page, as the main screen's mall tab does. */
    public static class Host extends SmartLifeActivity {
        @Override
        public int layoutId() {
            // The host needs no layout of its own, because the fragment goes into
            // android.R.id.content. Any inflatable platform layout satisfies layoutId().
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void mallPageOpensEveryWebLinkInANewBrowser() throws Exception {
        Host host = launch(Host.class);
        BrowserFragment fragment = BrowserFragment.Companion.newInstance(server.root() + "h5/common/shop.html");
        // commitNow attaches the fragment before requireView() is called below. A plain commit
        // would leave the view null at that point.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        BrowserView web = fragment.requireView().findViewById(R.id.wv_browser_view);
        assertEquals(server.root() + "h5/common/shop.html", shadowOf(web).getLastLoadedUrl());
        // The page's JavaScript reaches the app through the object registered under the name
        // "android". The camera test later calls that same object directly.
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
        TestWebEngine.load(web);

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the WebView does not navigate itself. The goods link must come out
        // as a started BrowserActivity carrying the URL in INTENT_KEY_IN_URL.
        assertTrue(client.shouldOverrideUrlLoading(web, server.root() + "h5/common/goods.html"));
        Intent goods = nextStarted();
        assertEquals(BrowserActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(server.root() + "h5/common/goods.html", goods.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL));
        // A tel: link is also consumed, returning true, but no activity may be started for it.
        // nextStarted() must therefore be empty afterwards.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        assertNull(nextStarted());

        SmartRefreshLayout refresh = fragment.requireView().findViewById(R.id.sl_browser_refresh);
        // Reuses the pull gesture helper from the activity test, so the refresh layout reacts as
        // it would to a drag. Exactly one reload must follow.
        com.brirador.common.ui.activity.BrowserActivityTest.pull(refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void takingAPhotoOnThePageAsksForTheCameraFirst() {
        Host host = launch(Host.class);
        BrowserFragment fragment = BrowserFragment.Companion.newInstance(server.root() + "h5/common/shop.html");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        BrowserView web = fragment.requireView().findViewById(R.id.wv_browser_view);
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("android")).captureCamera();
        idle();
        // the camera permissions are asked for; the camera screen waits for the answer
        assertNotNull(shadowOf(host).getLastRequestedPermission());
        // The permission prompt shows up as an activity started for result with the platform's
        // REQUEST_PERMISSIONS action. The following null check proves the camera screen was not
        // also started while the answer is pending.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(host).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
