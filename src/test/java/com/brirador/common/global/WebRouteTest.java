/*
 * Drives WebRoute.startWebPage against the stub server to see where a menu item leads. Depending
 * on the item, it reaches the supplied listener, opens BrowserActivity, opens nothing with a
 * toast, or opens nothing and shows a prompt to verify a house. Items are built from JSON through
 * Gson, so each test sets only the fields it cares about plus fixed mini-program values.
 * LocalManager holds the owner, precinct and house that the route reads, so each case stores them
 * before calling.
 */
package com.brirador.common.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.brirador.common.bean.home.Data;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.stubserver.MainApi;
import com.brirador.testing.AppTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * server, launch, idle and nextStarted come from AppTestCase.
 */
public class WebRouteTest extends AppTestCase {

    /**
     * needAuthFlag 1 marks an item that the tests below expect to require a verified house;
     * transferType 1 marks the mini-program case. Every item gets the same companyAppId,
     * originalAppletId and transferUrl.
     */
    private static Data item(String name, String tcode, String url, int needAuthFlag, int transferType) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("tcode", tcode);
        item.addProperty("url", url);
        item.addProperty("needAuthFlag", needAuthFlag);
        item.addProperty("transferType", transferType);
        item.addProperty("companyAppId", "wx0001");
        item.addProperty("originalAppletId", "gh_0001");
        item.addProperty("transferUrl", "pages/index");
        return new Gson().fromJson(item, Data.class);
    }

    /**
     * Runs the route with a one-item list and a listener that collects items, then idles. It
     * returns "listener:" plus the item's action value if the listener fired, else the class name
     * of the next started activity, else null. So null means the route stopped the item.
     */
    private String started(AppCompatActivity host, Data data) {
        List<Data> opened = new ArrayList<>();
        WebRoute.INSTANCE.startWebPage(host, data, Collections.singletonList(data), opened::add);
        idle();
        // Only the first collected item is read, and the listener outcome is checked before any
        // started activity.
        if (!opened.isEmpty()) return "listener:" + opened.get(0).getAction().getValue();
        Intent intent = nextStarted();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void menuItemsOpenPagesBillsAndMiniPrograms() {
        AppCompatActivity host = launch(AppCompatActivity.class);
        String page = server.root() + "h5/common/shop.html";

        // A plain item with no tcode and both flags 0 reaches the listener. The check only needs
        // the action value to begin with the page url.
        assertTrue(started(host, item("商城", "", page, 0, 0)).startsWith("listener:" + page));

        // the native bill screen is not in this app: nothing opens
        assertNull(started(host, item("缴费", "PAY", "", 0, 0)));

        // an H5 bill page opens with the house in its request and the "android" bridge
        LocalManager.getInstance().storeOwnerId(2205);
        // Owner 2205 and precinct 5 match the house added next, so the bill request can be built
        // from stored state.
        LocalManager.getInstance().storePrecinctId(5);
        MainApi.House house = server.main.addHouse(2205, 5, "1栋101", true, true);
        // The stored HouseID comes from the stub house and Status "1" is the value the second test
        // treats as verified.
        LocalManager.getInstance().storeHouseInfo(new Gson().fromJson(
                "{\"HouseID\":" + house.houseId + ",\"Status\":\"1\",\"CustomerID\":\"77\",\"OwnerName\":\"张三\"}",
                com.brirador.common.bean.HouseBean.class));
        // This overload has no list or listener, and with a PAY tcode and a url the item is
        // expected to open BrowserActivity. The house must already be stored because its HouseID
        // is asserted inside the url.
        WebRoute.INSTANCE.startWebPage(host, item("缴费", "PAY", server.root() + "h5/common/charge.html", 0, 0));
        Intent pay = nextStarted();
        assertEquals(BrowserActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("android", pay.getStringExtra(BrowserActivity.JS_NAMESPACE));
        assertTrue(pay.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).contains("Request="));
        // The stored JSON gave HouseID as a number, yet the url's Request JSON is expected to
        // carry it quoted, as "HouseID":"<id>".
        assertTrue(pay.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL).contains("\"HouseID\":\"" + house.houseId + "\""));

        // a WeChat mini program needs WeChat; an item with nothing configured says so
        assertNull(started(host, item("小程序", "", "", 0, 1)));
        // getTextOfLatestToast reads the last toast shown, so each toast check must follow its own
        // call directly.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // An item with no tcode, no url and transferType 0 opens nothing and raises the second
        // toast.
        assertNull(started(host, item("空菜单", "", "", 0, 0)));
        assertEquals("菜单未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiedUserIsSentToHouseVerification() {
        AppCompatActivity host = launch(AppCompatActivity.class);
        String page = server.root() + "h5/common/shop.html";

        // no house at all, then a house waiting for verification: both are stopped
        LocalManager.getInstance().storeHouseInfo(null);
        // A flagged item with no house stored opens nothing; a dialog is shown instead.
        assertNull(started(host, item("报修", "", page, 1, 0)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // button1 is the dialog's positive button; clicking it and idling starts BrowserActivity
        // on the city-selection route under the server root.
        prompt.findViewById(android.R.id.button1).performClick();
        idle();
        Intent verify = nextStarted();
        assertEquals(BrowserActivity.class.getName(), verify.getComponent().getClassName());
        assertTrue(verify.getStringExtra(BrowserActivity.INTENT_KEY_IN_URL)
                .startsWith(server.root() + "O2OH5/dist/index.html#/subPackages/selectCity/index"));

        LocalManager.getInstance().storeHouseInfo(new Gson().fromJson("{\"HouseID\":1,\"Status\":\"0\"}",
                com.brirador.common.bean.HouseBean.class));
        // Status "0" stops the flagged item just as a missing house does.
        assertNull(started(host, item("报修", "", page, 1, 0)));

        // a verified house lets the item through; items without the flag never ask
        LocalManager.getInstance().storeHouseInfo(new Gson().fromJson("{\"HouseID\":1,\"Status\":\"1\"}",
                com.brirador.common.bean.HouseBean.class));
        // With Status "1" the same flagged item now reaches the listener.
        assertTrue(started(host, item("报修", "", page, 1, 0)).startsWith("listener:"));
        LocalManager.getInstance().storeHouseInfo(null);
        // The house is cleared again to show that an item with needAuthFlag 0 passes even with no
        // house.
        assertTrue(started(host, item("公告", "", page, 0, 0)).startsWith("listener:"));
    }
}
