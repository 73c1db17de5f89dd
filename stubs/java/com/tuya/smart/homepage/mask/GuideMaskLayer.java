/*
 * Stand-in for the vendor's home page bundle (not served): a dimmed layer over the activity that
 * shows its guides one after another; a guide's positive view moves on, the last one closes it.
 */
package com.tuya.smart.homepage.mask;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class GuideMaskLayer {

    public interface OnGuideClickListener {
        void onGuideClicked(View clickedView);
    }

    private final Activity activity;
    private final List<GuideView> guides;
    private final OnGuideClickListener listener;
    private FrameLayout layer;
    private int index;

    public GuideMaskLayer(Activity activity, List<GuideView> guides, OnGuideClickListener listener) {
        this.activity = activity;
        this.guides = new ArrayList<>(guides);
        this.listener = listener;
    }

    public void show() {
        if (guides.isEmpty() || activity.isFinishing()) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        layer.setClickable(true);
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showGuide(0);
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    private void showGuide(int i) {
        index = i;
        layer.removeAllViews();
        GuideView guide = guides.get(i);
        if (guide.interactionView != null) {
            if (guide.interactionView.getParent() instanceof ViewGroup) {
                ((ViewGroup) guide.interactionView.getParent()).removeView(guide.interactionView);
            }
            layer.addView(guide.interactionView);
        }
        View positive = guide.positiveView != null ? guide.positiveView : layer;
        positive.setOnClickListener(v -> {
            if (listener != null) listener.onGuideClicked(v);
            if (index + 1 < guides.size()) {
                showGuide(index + 1);
            } else {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }
}
