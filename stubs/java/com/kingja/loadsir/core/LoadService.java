/*
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served by any registry), written from
 * the app's callers: it puts a frame in the registered view's place (same parent, index and layout
 * params), keeps the view inside it, and switches between the view (showSuccess) and the state
 * pages (showCallback), creating each page once. setCallBack lets the screen adjust a page.
 */
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadService<T> {

    private final LoadSir loadSir;
    private final View successView;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Class<? extends Callback> currentCallback;

    LoadService(LoadSir loadSir, View content, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.successView = content;
        this.onReloadListener = onReloadListener;
        this.loadLayout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.setId(View.generateViewId());
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The frame that now stands where the registered view stood. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /** The state page class shown now, or null while the content is shown. */
    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public void showSuccess() {
        runOnMain(() -> show(null));
    }

    public void showCallback(Class<? extends Callback> callback) {
        runOnMain(() -> show(callback));
    }

    /** Hands the callback's page (created now if needed) to the transport to change its views. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        runOnMain(() -> transport.order(loadLayout.getContext(), page(callback)));
        return this;
    }

    private void show(Class<? extends Callback> callback) {
        currentCallback = callback;
        View shown = callback == null ? successView : page(callback);
        successView.setVisibility(shown == successView ? View.VISIBLE : View.INVISIBLE);
        for (View page : pages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View page(Class<? extends Callback> callbackClass) {
        View page = pages.get(callbackClass);
        if (page == null) {
            Callback callback = findCallback(callbackClass);
            page = callback.createView(loadLayout.getContext(), loadLayout);
            page.setVisibility(View.GONE);
            page.setClickable(true);
            page.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            loadLayout.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(callbackClass, page);
        }
        return page;
    }

    private Callback findCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : loadSir.callbacks) {
            if (callback.getClass() == callbackClass) {
                return callback;
            }
        }
        // A page class never added to the builder is created here by reflection; LoadSir throws
        // for it instead.
        try {
            return callbackClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create state page " + callbackClass.getName(), e);
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
