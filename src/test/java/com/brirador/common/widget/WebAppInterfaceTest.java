/*
 * Drives each call the bridge page can make into WebAppInterface, the object the BrowserView
 * exposes to JavaScript as "AndroidWebView", and checks what each call sends back. The interface
 * answers by loading a javascript: URL, so the last URL loaded on the view's shadow is read as the
 * last script sent. Calls that open another screen are answered through answer, which checks the
 * started component and hands it a result. Album is registered under the media store authority so
 * that a saved picture can be read back.
 */
package com.brirador.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WebAppInterfaceTest extends AppTestCase {

    /**
     * Set by openBridgePage and read by answer and lastScript, so openBridgePage must run first in
     * each test.
     */
    private BrowserActivity activity;
    private BrowserView web;

    private WebAppInterface openBridgePage() throws Exception {
        BrowserActivity.Companion.start(app, server.root() + "h5/common/bridge.html", "服务中心");
        activity = follow(BrowserActivity.class);
        web = activity.findViewById(R.id.vid_wv);
        // The page is loaded through TestWebEngine before the interface is read, so the view's
        // clients have seen a full load.
        TestWebEngine.load(web);
        return (WebAppInterface) shadowOf(web).getJavascriptInterface("AndroidWebView");
    }

    private String lastScript() {
        // Each callback goes to the page as a javascript: URL loaded in the view, so the shadow's
        // last loaded URL is the last script sent.
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Answers the screen the page's call opened (for a result) with the given result. */
    private Intent answer(Class<? extends Activity> expected, int resultCode, Intent data) {
        // Idling first lets the call start its screen; idling afterwards lets the result callback
        // run and send its script.
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing started for " + expected.getSimpleName(), started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
        return started.intent;
    }

    private File picture(String name) throws Exception {
        // A 64x48 solid blue JPEG, so the photo callbacks have real image bytes to encode.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The device's picture album (its media store), as far as saving a picture uses it: keeps
     *  each picture written. Robolectric's own refuses the wildcard type "image/*". */
    public static class Album extends ContentProvider {
        final List<File> saved = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Keeps one File per insert and returns the content URI with the list index as its id, so
         * the first picture gets id 0. The file itself is created only when openFile opens it for
         * writing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            assertTrue(values.getAsString(MediaStore.MediaColumns.MIME_TYPE).startsWith("image/"));
            saved.add(new File(getContext().getCacheDir(), "album-" + saved.size()));
            return ContentUris.withAppendedId(uri, saved.size() - 1);
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id parsed from the URI is the index that insert assigned; an id that insert
            // never gave makes List.get throw.
            File file = saved.get((int) ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 1; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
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
        // The page's key "door" and the decoded text are sent back as the two arguments of
        // H5CallJS.
        assertEquals("javascript:H5CallJS(\"door\", \"门禁-3\")", lastScript());

        // capture photo: the photo goes back as Base64
        page.captureCamera();
        answer(CameraActivity.class, Activity.RESULT_OK, new Intent().putExtra("extra_file", picture("taken.jpg")));
        // Base64 of JPEG data starts with "/9j/" because every JPEG begins with the bytes FF D8
        // FF.
        assertTrue(lastScript(), lastScript().startsWith("javascript:captureCameraCallJS('/9j/"));

        // choose photos from the album: each goes back as Base64
        page.showFile("{\"maxSelected\":3}");
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        // The option dialog appears only after idling; its pick-photo choice opens the album
        // screen answered next.
        options.findViewById(com.brirador.core.R.id.tv_pick_photo).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("album.jpg").getPath());
        answer(AlbumListActivity.class, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_selected_images", chosen));
        assertTrue(lastScript(), lastScript().startsWith("javascript:showFileCallJS('/9j/"));

        // share: copying the link puts the page's address on the clipboard
        page.shareAppMessage("{}");
        idle();
        ListView channels = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 in the share dialog's list is the channel that copies the link.
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(web.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // location permission: asked with its reason, the reason closes once granted
        page.getAppLocation("{}");
        idle();
        // All location permissions were granted at the start, so no reason dialog stays open.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // house refresh: the default verified house of the precinct is kept
        LocalManager.getInstance().storeOwnerId(2205);
        LocalManager.getInstance().storePrecinctId(5);
        MainApi.House house = server.main.addHouse(2205, 5, "1栋101", true, true);
        page.setUpDefaultAddress("{}");
        // The house is stored only after the call returns, so the test polls until LocalManager
        // holds one.
        waitUntil(() -> LocalManager.getInstance().getHouseInfo() != null);
        assertEquals(house.houseId, LocalManager.getInstance().getHouseId());

        // mini programs: WeChat's needs WeChat, Alipay's opens its link
        page.navigateToMiniProgram("{\"companyAppId\":\"wx0001\",\"Url\":\"pages/index\",\"originalAppletId\":\"gh_0001\"}");
        // Robolectric has no WeChat app installed, so this call ends in a toast instead of opening
        // the mini program.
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
        // Loading about:blank replaces the last URL, which still holds PayStatusCallJS(-5);
        // without it, the wait below would end at once on the old script.
        web.loadUrl("about:blank");
        page.shopAliPay(order.toString());
        waitUntil(() -> lastScript().startsWith("javascript:PayStatusCallJS("));
        assertEquals("javascript:PayStatusCallJS(4000)", lastScript());

        // charge Alipay with the order string the page made
        web.loadUrl("about:blank");
        // Here the page supplies a ready order string rather than a JSON order, and the same
        // status 4000 comes back.
        page.chargeAliPay("app_id=2021&biz_content=%7B%7D&sign=abc");
        waitUntil(() -> lastScript().startsWith("javascript:PayStatusCallJS("));
        assertEquals("javascript:PayStatusCallJS(4000)", lastScript());

        // save an image: the page's picture goes to the album as a PNG
        Bitmap red = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering Album under MediaStore.AUTHORITY sends the interface's media store writes to
        // it, so saved lists each picture written.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        page.saveImageToApp("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals(1, album.saved.size());
        byte[] saved = java.nio.file.Files.readAllBytes(album.saved.get(0).toPath());
        Bitmap inAlbum = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // Pixel (4,3) lies inside the 8x6 image, so reading red there shows the picture was
        // written and decodes back as the page sent it.
        assertEquals(Color.RED, inAlbum.getPixel(4, 3));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // back closes the page
        page.returnBack();
        // returnBack finishes the activity within the call, so no idling is needed before the
        // check.
        assertTrue(activity.isFinishing());
    }
}
