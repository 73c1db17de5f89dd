/*
 * Stand-in for the vendor's home page bundle (not served): one guide of a guide mask: the view it
 * points at, the explaining view shown over the mask, and the view that closes it.
 */
package com.tuya.smart.homepage.mask;

import android.app.Activity;
import android.view.View;

public final class GuideView {
    public final Activity activity;
    public final View anchor;
    public final View interactionView;
    public final View positiveView;
    public final boolean insideCircleHighlight;

    private GuideView(Builder builder) {
        activity = builder.activity;
        anchor = builder.anchor;
        interactionView = builder.interactionView;
        positiveView = builder.positiveView;
        insideCircleHighlight = builder.insideCircleHighlight;
    }

    public static final class Builder {
        private final Activity activity;
        private final View anchor;
        private View interactionView;
        private View positiveView;
        private boolean insideCircleHighlight;

        private Builder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public static Builder with(Activity activity, View anchor) {
            return new Builder(activity, anchor);
        }

        public Builder setCustomInteractionView(View view) {
            interactionView = view;
            return this;
        }

        public Builder setPositiveView(View view) {
            positiveView = view;
            return this;
        }

        public Builder setInsideCircleHighlight(boolean inside) {
            insideCircleHighlight = inside;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
