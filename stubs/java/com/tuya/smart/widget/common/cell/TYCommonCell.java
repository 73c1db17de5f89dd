/*
 * Stand-in for the vendor's UI component library (not served): a list cell with an icon, title, caption and a right side (text, button, switch, custom view or arrow).
 */
package com.tuya.smart.widget.common.cell;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.facebook.drawee.view.SimpleDraweeView;

public class TYCommonCell extends LinearLayout {
    private final SimpleDraweeView iconView;
    private final TextView titleView;
    private final TextView captionView;
    private final TextView infoTextView;
    private final FrameLayout infoContainer;
    private final SwitchCompat infoSwitch;
    private final ImageView infoFunctionButton;
    private final ImageView mainFunctionButton;
    private final ImageView arrowView;
    private Object icon;
    private int infoType;
    private OnClickListener infoFunctionButtonClickListener;

    public TYCommonCell(Context context) {
        this(context, null);
    }

    public TYCommonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight(pad * 4);
        iconView = new SimpleDraweeView(context);
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(pad * 2, pad * 2));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        captionView = new TextView(context);
        captionView.setTextColor(Color.DKGRAY);
        captionView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(captionView);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = pad;
        addView(texts, textParams);
        infoTextView = new TextView(context);
        infoTextView.setTextColor(Color.GRAY);
        addView(infoTextView);
        infoContainer = new FrameLayout(context);
        addView(infoContainer);
        infoSwitch = new SwitchCompat(context);
        infoSwitch.setVisibility(GONE);
        addView(infoSwitch);
        infoFunctionButton = new ImageView(context);
        infoFunctionButton.setVisibility(GONE);
        infoFunctionButton.setOnClickListener(v -> {
            if (infoFunctionButtonClickListener != null) infoFunctionButtonClickListener.onClick(v);
        });
        addView(infoFunctionButton, new LayoutParams(pad * 2, pad * 2));
        mainFunctionButton = new ImageView(context);
        mainFunctionButton.setVisibility(GONE);
        addView(mainFunctionButton, new LayoutParams(pad * 2, pad * 2));
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(new ArrowDrawable());
        addView(arrowView, new LayoutParams(pad, pad * 2));
        // a layout gives the cell its title as android:title
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    /** A plain right arrow (the cell's "more" sign). */
    private static final class ArrowDrawable extends android.graphics.drawable.Drawable {
        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

        ArrowDrawable() {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(4f);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY(), h = Math.min(b.width(), b.height()) / 3f;
            canvas.drawLine(cx - h / 2, cy - h, cx + h / 2, cy, paint);
            canvas.drawLine(cx + h / 2, cy, cx - h / 2, cy + h, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public CharSequence getCaption() {
        return captionView.getText();
    }

    public void setCaption(CharSequence caption) {
        captionView.setText(caption);
        captionView.setVisibility(caption == null || caption.length() == 0 ? GONE : VISIBLE);
    }

    /** The icon: a drawable resource id or an image URL. */
    public Object getIcon() {
        return icon;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
        if (icon instanceof Integer) {
            iconView.setActualImageResource((Integer) icon);
        } else if (icon instanceof String) {
            iconView.setImageURI((String) icon);
        } else if (icon instanceof android.graphics.drawable.Drawable) {
            iconView.setImageDrawable((android.graphics.drawable.Drawable) icon);
        }
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setIcon(int resId) {
        setIcon((Object) resId);
    }

    public void setIcon(String url) {
        setIcon((Object) url);
    }

    public boolean getShowIcon() {
        return iconView.getVisibility() == VISIBLE;
    }

    public void setShowIcon(boolean show) {
        iconView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowArrow(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setArrowImage(int resId) {
        arrowView.setImageResource(resId);
    }

    /** The arrow image tinted with the colour. */
    public void setArrowImage(int resId, int tintColor) {
        setArrowImage(resId);
        arrowView.setColorFilter(tintColor);
    }

    public void setArrowImage(android.graphics.drawable.Drawable drawable) {
        arrowView.setImageDrawable(drawable);
    }

    public void setInfoText(CharSequence text) {
        infoTextView.setText(text);
    }

    public void setInfoText(int resId) {
        infoTextView.setText(resId);
    }

    /** What the right side shows: 0 text, 3 a function button, 4 a custom view, 5 a switch. */
    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
        infoTextView.setVisibility(infoType == 0 ? VISIBLE : GONE);
        infoFunctionButton.setVisibility(infoType == 3 ? VISIBLE : GONE);
        infoContainer.setVisibility(infoType == 4 ? VISIBLE : GONE);
        infoSwitch.setVisibility(infoType == 5 ? VISIBLE : GONE);
    }

    public android.graphics.drawable.Drawable getInfoFunctionButtonImage() {
        return infoFunctionButton.getDrawable();
    }

    public void setInfoFunctionButtonImage(android.graphics.drawable.Drawable drawable) {
        infoFunctionButton.setImageDrawable(drawable);
        infoFunctionButton.setVisibility(VISIBLE);
    }

    public void setInfoFunctionButtonImage(int resId) {
        infoFunctionButton.setImageResource(resId);
        infoFunctionButton.setVisibility(VISIBLE);
    }

    public void setOnInfoFunctionButtonClickListener(OnClickListener listener) {
        infoFunctionButtonClickListener = listener;
    }

    /** Shows the given view as the right-side button. */
    public void setInfoFunctionButton(View view) {
        setInfoCustomView(view);
    }

    public void setInfoCustomView(View view) {
        infoContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            infoContainer.addView(view);
        }
        infoContainer.setVisibility(VISIBLE);
    }

    public void setShowMainFunctionButton(boolean show) {
        mainFunctionButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnMainFunctionButtonClickListener(OnClickListener listener) {
        mainFunctionButton.setOnClickListener(listener);
    }

    public void setMainFunctionButtonImage(android.graphics.drawable.Drawable drawable) {
        mainFunctionButton.setImageDrawable(drawable);
    }

    public void setMainFunctionButtonImage(int resId) {
        mainFunctionButton.setImageResource(resId);
    }

    public void setMainFunctionButtonImage(String url) {
        mainFunctionButton.setImageURI(Uri.parse(url));
    }

    public void setInfoSwitchChecked(boolean checked) {
        infoSwitch.setVisibility(VISIBLE);
        infoSwitch.setChecked(checked);
    }

    public void setOnInfoSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        infoSwitch.setVisibility(VISIBLE);
        infoSwitch.setOnCheckedChangeListener(listener);
    }

    /** Rounds the cell's background: top-left, top-right, bottom-right, bottom-left radii (dp). */
    public void setCornerRadii(float[] radii) {
        float d = getResources().getDisplayMetrics().density;
        float[] r = new float[8];
        for (int i = 0; i < 4 && i < radii.length; i++) {
            r[i * 2] = radii[i] * d;
            r[i * 2 + 1] = radii[i] * d;
        }
        background().setCornerRadii(r);
    }

    public void setCornerRadius(float radius) {
        background().setCornerRadius(radius * getResources().getDisplayMetrics().density);
    }

    private android.graphics.drawable.GradientDrawable background() {
        if (getBackground() instanceof android.graphics.drawable.GradientDrawable) {
            return (android.graphics.drawable.GradientDrawable) getBackground();
        }
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(Color.WHITE);
        setBackground(bg);
        return bg;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCaptionView() {
        return captionView;
    }

    public TextView getInfoTextView() {
        return infoTextView;
    }

    public SimpleDraweeView getIconView() {
        return iconView;
    }
}
