package com.brirador.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.widget.ListView;

import com.brirador.common.R;
import com.brirador.common.global.LocalManager;
import com.brirador.common.ui.activity.BrowserActivity;
import com.brirador.common.ui.activity.ScanActivity;
import com.brirador.core.ui.activity.AlbumListActivity;
import com.brirador.core.ui.activity.CameraActivity;
import com.brirador.stubserver.CommonApi;
import com.brirador.stubserver.MainApi;
import com.brirador.testing.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class WebAppInterfaceTest extends AppTestCase {

    private BrowserActivity activity;
    private BrowserView web;

    private WebAppInterface openBridgePage() throws Exception {
        BrowserActivity.Companion.start(app, server.root() + "h5/common/bridge.html", "服务中心");
        activity = follow(BrowserActivity.class);
        web = activity.findViewById(R.id.vid_wv);
        TestWebEngine.load(web);
        return (WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidWebView");
    }

    private String lastScript() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Answers the screen the page's call opened (for a result) with the given result. */
    private Intent answer(Class<? extends Activity> expected, int resultCode, Intent data) {
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started for " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
        return started.intent;
    }

    private File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void everyPageCallReportsBackToThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        WebAppInterface page = openBridgePage();

        // scan: the decoded text goes back under the page's key
        page.scan("door");
        answer(ScanActivity.class, Activity.RESULT_OK, new Intent().putExtra("result", "门禁-3"));
        assertEquals("javascript:H5CallJS(\"door\", \"门禁-3\")", lastScript());

        // capture photo: the photo goes back as Base64
        page.captureCamera();
        answer(CameraActivity.class, Activity.RESULT_OK, new Intent().putExtra("extra_file", picture("taken.jpg")));
        assertTrue(lastScript(), lastScript().startsWith("javascript:captureCameraCallJS('/9j/"));

        // choose photos from the album: each goes back as Base64
        page.showFile("{\"maxSelected\":3}");
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(com.brirador.core.R.id.tv_pick_photo).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("album.jpg").getPath());
        answer(AlbumListActivity.class, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_selected_images", chosen));
        assertTrue(lastScript(), lastScript().startsWith("javascript:showFileCallJS('/9j/"));

        // share: copying the link puts the page's address on the clipboard
        page.shareAppMessage("{}");
        idle();
        ListView channels = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(web.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // location permission: asked with its reason, the reason closes once granted
        page.getAppLocation("{}");
        idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // house refresh: the default verified house of the precinct is kept
        LocalManager.getInstance().storeOwnerId(2205);
        LocalManager.getInstance().storePrecinctId(5);
        MainApi.House house = server.main.addHouse(2205, 5, "1栋101", true, true);
        page.setUpDefaultAddress("{}");
        waitUntil(() -> LocalManager.getInstance().getHouseInfo() != null);
        assertEquals(house.houseId, LocalManager.getInstance().getHouseId());

        // mini programs: WeChat's needs WeChat, Alipay's opens its link
        page.navigateToMiniProgram("{\"companyAppId\":\"wx0001\",\"Url\":\"pages/index\",\"originalAppletId\":\"gh_0001\"}");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        page.navigateToAlipaysMiniProgram("{\"schemeurl\":\"alipays://platformapi/startapp?appId=2021\"}");
        idle();
        assertEquals("alipays://platformapi/startapp?appId=2021", shadowOf(activity).getNextStartedActivity().getDataString());

        // WeChat pay without WeChat: the page is told it is not paid
        page.shopWeixinPay("{\"appid\":\"wx0001\",\"partnerid\":\"1600000005\",\"prepayid\":\"wx201\","
                + "\"package\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timestamp\":\"1700000000\",\"paySign\":\"S\"}");
        idle();
        assertEquals("javascript:PayStatusCallJS(-5)", lastScript());

        // shop Alipay: signed on the device with the page's key; the stand-in answers unpaid
        JsonObject setting = server.common.paySetting(5, 1);
        JsonObject order = new JsonObject();
        order.addProperty("app_id", setting.get("AppID").getAsString());
        order.addProperty("notify_url", server.root() + CommonApi.NOTIFY_PATH);
        order.addProperty("out_trade_no", "NS9001");
        order.addProperty("total_amount", "12.00");
        order.addProperty("subject", "精选好物");
        order.addProperty("RSA_private_key", setting.get("RSAPrivateKey").getAsString());
        web.loadUrl("about:blank");
        page.shopAliPay(order.toString());
        waitUntil(() -> lastScript().startsWith("javascript:PayStatusCallJS("));
        assertEquals("javascript:PayStatusCallJS(4000)", lastScript());

        // charge Alipay with the order string the page made
        web.loadUrl("about:blank");
        page.chargeAliPay("app_id=2021&biz_content=%7B%7D&sign=abc");
        waitUntil(() -> lastScript().startsWith("javascript:PayStatusCallJS("));

        // back closes the page
        page.returnBack();
        assertTrue(activity.isFinishing());
    }
}
