package com.brirador.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;

/**
 * The app's WebView: JavaScript and DOM storage on, web links open in place and other links
 * (tel:, weixin://, alipays://, ...) in the app that handles them; it pauses, resumes and is
 * destroyed with the screen that shows it (setLifecycleOwner).
 */
public class BrowserView extends WebView {

    public BrowserView(@NonNull Context context) {
        this(context, null);
    }

    public BrowserView(@NonNull Context context, AttributeSet attrs) {
        // webViewStyle keeps WebView's default attributes when inflated from a layout.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Defaults; a screen may replace them through setBrowserViewClient and
        // setBrowserChromeClient.
        setWebViewClient(new BrowserViewClient());
        setWebChromeClient(new BrowserChromeClient(this));
    }

    /**
     * Ties the view to the screen's lifecycle: paused and resumed with it, destroyed with it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each call adds another observer, so call it once per view; an owner already resumed
        // replays ON_RESUME at once.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Stop and detach first, then destroy; the view must not be used after ON_DESTROY.
                stopLoading();
                removeAllViews();
                destroy();
            }
        });
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Loads web links in the view itself and hands any other link to the app that handles it.
     */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A link with no scheme or a web scheme stays in the WebView; false lets it load.
            if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                return false;
            }
            Context context = view.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or it throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.d("no app opens " + url);
            }
            // true even when no app opens the link, so the WebView never tries to load such a
            // scheme itself.
            return true;
        }
    }

    /**
     * Shows the page's alert() in a dialog of the screen.
     */
    public static class BrowserChromeClient extends WebChromeClient {

        private final BrowserView mBrowserView;

        public BrowserChromeClient(BrowserView browserView) {
            mBrowserView = browserView;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog needs an Activity context; the result must be confirmed or cancelled, or
            // the page stays blocked in alert().
            new AlertDialog.Builder(mBrowserView.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                    .setOnCancelListener(dialog -> result.cancel())
                    .show();
            // true tells the WebView the alert is handled here, so it shows none of its own.
            return true;
        }
    }
}
