/*
 * Stand-in for the vendor camera SDK's video view (the SDK is not served), written from the
 * callers: a frame holding the render target that a camera is bound to. No video is decoded here;
 * the target is a plain dark view.
 */
package com.tuya.smart.camera.middleware.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;

public class TuyaCameraView extends FrameLayout {

    private AbsVideoViewCallback callback;
    private RenderView renderView;
    private int viewTemplate;
    private int viewMode;
    private int renderType;
    private boolean resumed;

    public TuyaCameraView(Context context) {
        super(context);
    }

    public TuyaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuyaCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.callback = callback;
    }

    /** Creates the render target for the device and reports it to the callback. */
    public void createVideoView(String devId) {
        createRenderView();
    }

    /** Creates the render target for the given SDK provider and reports it to the callback. */
    public void createVideoView(int sdkProvider) {
        createRenderView();
    }

    private void createRenderView() {
        if (renderView == null) {
            renderView = new RenderView(getContext());
            renderView.setBackgroundColor(Color.DKGRAY);
            renderView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.videoViewClick();
                }
            });
            addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (callback != null) {
            callback.onCreated(renderView);
        }
    }

    /** The render target made by createVideoView, or null before it. */
    public Object createdView() {
        return renderView;
    }

    public void setEapilViewTemple(String devId, int template) {
        viewTemplate = template;
    }

    public void setEapilViewMode(int mode) {
        viewMode = mode;
    }

    public void setEapilRenderType(int type) {
        renderType = type;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }

    /** The render target. */
    static class RenderView extends View implements IRegistorIOTCListener {
        RenderView(Context context) {
            super(context);
        }
    }
}
