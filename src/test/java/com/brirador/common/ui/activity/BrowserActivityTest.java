package com.brirador.common.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.brirador.common.R;
import com.brirador.common.bean.home.Data;
import com.brirador.common.global.WebRoute;
import com.brirador.common.widget.BrowserView;
import com.brirador.common.widget.TestWebEngine;
import com.brirador.testing.AppTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import dev.DevUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class BrowserActivityTest extends AppTestCase {

    /** A home menu item that opens a web page. */
    static Data webItem(String name, String url) {
        // Built through Gson so the item has the field names and values a server answer would give
        // it.
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("url", url);
        item.addProperty("tcode", "");
        item.addProperty("needAuthFlag", 0);
        item.addProperty("transferType", 0);
        return new Gson().fromJson(item, Data.class);
    }

    /** Pulls the layout down as a finger would: its refresh listener is called. */
    public static void pull(SmartRefreshLayout refresh) throws Exception {
        // The listener is private to the layout, so it is read by reflection; this breaks if the
        // library renames the field.
        java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        field.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) field.get(refresh)).onRefresh(refresh);
    }

    @Test
    public void menuPageShowsItsTitleRefreshesOpensLinksAndDownloadsAFile() throws Exception {
        // No name is given, so the title shown must come from the page.
        WebRoute.INSTANCE.startWebPage(app, webItem("", server.root() + "h5/common/download.html"));
        BrowserActivity activity = follow(BrowserActivity.class);
        BrowserView web = activity.findViewById(R.id.vid_wv);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.root() + "h5/common/download.html"));

        // Robolectric's WebView records URLs but fetches nothing, so the page is loaded through
        // TestWebEngine before its title appears.
        TestWebEngine.load(web);
        waitForText(activity, "下载中心");

        // pull to refresh reloads the page; the refresh ends when the page is loaded again
        SmartRefreshLayout refresh = activity.findViewById(R.id.vid_srl);
        pull(refresh);
        // A pull must reload the page exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        TestWebEngine.load(web);
        // Lets the layout's delayed finish run before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());

        // web links open in the page, other links in the app that handles them
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false keeps web links in the WebView; true means the app took the link and started an
        // intent for it.
        assertFalse(client.shouldOverrideUrlLoading(web, server.root() + "h5/common/goods.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // a download is saved in the app's folder
        // (the file is opened through the context CoreModule's startup gives DevUtils; the host
        // runs the startup initializers only for the first test of the run)
        DevUtils.init(app);
        String pdf = server.root() + "h5/common/files/notice.pdf";
        // A content length of 0 is passed; the test takes the real size from the server below.
        shadowOf(web).getDownloadListener().onDownloadStart(pdf, "test", "", "application/pdf", 0);
        File file = new File(app.getFilesDir(), "Brirador/o2o/notice.pdf");
        int size = TestWebEngine.fetch(pdf).length();
        // The download runs in the background; waiting for the full size avoids reading a partial
        // file.
        waitUntil(() -> file.length() == size);
        // ISO-8859-1 maps each byte to one char, so binary content can be checked for the PDF
        // header without loss.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()),
                java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        // and opened, through the app's file provider, in the app that shows its type
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A content URI through the app's provider, because the viewer app cannot read the app's
        // files directly.
        assertOpens(nextStarted(), "content://com.brirador.longxin.provider/files/Brirador/o2o/notice.pdf");

        // a file already downloaded is opened without downloading it again
        file.setLastModified(0);
        // The file is already there, so it must be opened at once and not fetched again.
        shadowOf(web).getDownloadListener().onDownloadStart(pdf, "test", "", "application/pdf", 0);
        assertOpens(nextStarted(), "content://com.brirador.longxin.provider/files/Brirador/o2o/notice.pdf");
        // An unchanged time of 0 shows the file was not rewritten.
        assertEquals(0, file.lastModified());
    }

    @Test
    public void aPagesPhotoInputGetsThePictureOnce() throws Exception {
        // Granted first so nothing asks for permission between the option dialog and the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BrowserActivity.Companion.start(app, server.root() + "h5/common/bridge.html", "服务中心");
        BrowserActivity activity = follow(BrowserActivity.class);
        BrowserView web = activity.findViewById(R.id.vid_wv);
        assertTrue(TestWebEngine.load(web).contains("<input type='file' accept='image/*'>"));

        // the page's input is tapped: the engine asks for a file of the type it accepts
        List<Uri[]> answers = new ArrayList<>();
        // answers::add records every answer the page gets; the engine expects exactly one per
        // request.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo).performClick();
        idle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        Uri picked = Uri.fromFile(new File(app.getFilesDir(), "picked.jpg"));
        // Feeds the gallery's result back to the activity as if a picture were chosen.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // One answer, not two: a second answer to the same request is what this checks against.
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));
    }

    @Test
    public void aPagesOtherFileInputOrACancelledPhotoDialogIsAnsweredWithNoFile() {
        BrowserActivity.Companion.start(app, server.root() + "h5/common/bridge.html", "服务中心");
        BrowserActivity activity = follow(BrowserActivity.class);
        BrowserView web = activity.findViewById(R.id.vid_wv);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();

        // an input of another file type is answered at once, with no file
        chrome.onShowFileChooser(web, answers::add, chooser("application/pdf"));
        idle();
        assertEquals(1, answers.size());
        // Even with no file the request must be answered, or the page's input cannot be used
        // again.
        assertNull(answers.get(0));

        // a photo input whose option dialog is cancelled is answered with no file
        chrome.onShowFileChooser(web, answers::add, chooser("image/*"));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(2, answers.size());
        // Cancelling the dialog answers the pending request with no file.
        assertNull(answers.get(1));
    }

    /** What the engine asks for when a page's file input of this type is tapped. */
    private static WebChromeClient.FileChooserParams chooser(String type) {
        // Mirrors what the engine passes for a file input that accepts only this type.
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType(type); }
        };
    }

    private static void assertOpens(Intent view, String uri) {
        // Opening a downloaded file must be a view intent for its type.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
        assertEquals("application/pdf", view.getType());
        // Without this flag the other app could not read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
