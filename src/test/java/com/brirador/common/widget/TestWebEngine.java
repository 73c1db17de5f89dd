package com.brirador.common.widget;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The page-loading part of a web engine for tests (Robolectric's WebView loads nothing): fetches
 * the page the view was last asked to load over HTTP and tells the view's clients about it as the
 * engine would (started, progress, title, finished).
 */
public final class TestWebEngine {

    /**
     * DOTALL lets the title span lines, and the reluctant group stops at the first </title>.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);

    private TestWebEngine() {
    }

    /** Loads the page last asked for; returns its HTML. */
    public static String load(WebView view) throws IOException {
        ShadowWebView shadow = shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        WebViewClient client = shadow.getWebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient();
        // Callbacks follow an engine's order: started, then progress and title, then finished. A
        // client acting on finish therefore already has the title.
        if (client != null) client.onPageStarted(view, url, null);
        // If the fetch throws, onPageFinished is never sent and the page stays started.
        String html = fetch(url);
        // Records the URL in the shadow's history as a visited page.
        shadow.pushEntryToHistory(url);
        Matcher title = TITLE.matcher(html);
        if (chrome != null) {
            // Progress jumps straight to 100, with no partial values reported.
            chrome.onProgressChanged(view, 100);
            if (title.find()) chrome.onReceivedTitle(view, title.group(1));
        }
        if (client != null) client.onPageFinished(view, url);
        return html;
    }

    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            // The page is always decoded as UTF-8, whatever charset it declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects even when reading fails.
            connection.disconnect();
        }
    }
}
