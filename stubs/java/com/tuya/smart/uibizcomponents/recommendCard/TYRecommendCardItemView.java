/*
 * Stand-in for the vendor's business UI components (not served): a recommended scene card:
 * background, title and how many users added it.
 */
package com.tuya.smart.uibizcomponents.recommendCard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class TYRecommendCardItemView extends FrameLayout {
    public final BackgroundImage mIvBackground;
    private final TextView titleView;
    private final TextView hotCountView;

    public TYRecommendCardItemView(Context context) {
        this(context, null);
    }

    public TYRecommendCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mIvBackground = new BackgroundImage(context);
        addView(mIvBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        hotCountView = new TextView(context);
        hotCountView.setTextColor(Color.WHITE);
        texts.addView(titleView);
        texts.addView(hotCountView);
        addView(texts);
        setMinimumHeight(pad * 10);
        setBackgroundColor(Color.rgb(0x5c, 0x6b, 0xc0));
    }

    public void setBackgroundImageURI(String url) {
        mIvBackground.setImageURI(url);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** How many users added the scene. */
    public void setHotCount(String hotCount) {
        hotCountView.setText(hotCount);
    }

    public CharSequence getHotCount() {
        return hotCountView.getText();
    }

    /** The card's background picture, scaled with the image library's scale types. */
    public static class BackgroundImage extends FrameLayout {
        private final SimpleDraweeView image;
        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;

        public BackgroundImage(Context context) {
            super(context);
            image = new SimpleDraweeView(context);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public void setImageURI(String url) {
            image.setImageURI(url);
        }

        public ScalingUtils.ScaleType getScaleType() {
            return scaleType;
        }

        public void setScaleType(ScalingUtils.ScaleType scaleType) {
            this.scaleType = scaleType;
            image.getHierarchy().setActualImageScaleType(scaleType);
        }
    }
}
