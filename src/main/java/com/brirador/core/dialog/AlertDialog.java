/*
 * Builds a dialog whose content is one inflated layout. The Builder collects texts and click
 * listeners by view id and applies them all in build, which also sets the cancel rules, the
 * dismiss listener and the window's background, gravity, animation and size. The dialog keeps the
 * content in a ViewHolder, so getView lookups are cached by id.
 */
package com.brirador.core.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.brirador.core.R;
import com.brirador.core.dialog.listener.OnDialogClickListener;

/**
 * 通用弹框：内容来自一个布局，通过 {@link Builder} 设置文字、点击、圆角、宽度、位置和动画。
 */
public class AlertDialog extends AppCompatDialog {

    private ViewHolder mViewHolder;

    public AlertDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets the holder's root as the dialog content, so the holder and the dialog share one view
     * tree.
     */
    private void setViewHolder(ViewHolder viewHolder) {
        mViewHolder = viewHolder;
        setContentView(viewHolder.getContentView());
    }

    /**
     * 获取内容中的控件
     */
    public View getView(@IdRes int viewId) {
        return mViewHolder.getView(viewId);
    }

    public ViewHolder getViewHolder() {
        return mViewHolder;
    }

    public static class Builder {

        private final Context mContext;
        /**
         * Default theme, applied when build constructs the dialog.
         */
        private int mThemeResId = R.style.core_AlertDialog;
        /**
         * Zero until setContentView is called; build inflates whatever id is here.
         */
        private int mLayoutId;
        /**
         * Keyed by view id, so a second setText for the same id replaces the first; click
         * listeners behave the same way.
         */
        private final SparseArray<CharSequence> mTexts = new SparseArray<>();
        private final SparseArray<OnDialogClickListener> mClickListeners = new SparseArray<>();
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnDismissListener mOnDismissListener;
        /**
         * Zero or less leaves the layout's own background untouched.
         */
        private int mCorner;
        /**
         * Zero or less leaves the width to the theme, and the value is ignored when full screen is
         * set.
         */
        private float mWidthPercent;
        private boolean mFullScreen;
        private int mGravity = Gravity.CENTER;
        /**
         * Zero keeps the theme's window animations.
         */
        private int mAnimation;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTheme(@StyleRes int themeResId) {
            mThemeResId = themeResId;
            return this;
        }

        public Builder setContentView(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setText(@IdRes int viewId, CharSequence text) {
            mTexts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(@IdRes int viewId, OnDialogClickListener listener) {
            mClickListeners.put(viewId, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        /**
         * 内容圆角（px），背景为白色圆角矩形
         */
        public Builder setCorner(int corner) {
            mCorner = corner;
            return this;
        }

        /**
         * 宽度占屏幕宽度的比例（0~1]
         */
        public Builder setWidthPercent(float widthPercent) {
            mWidthPercent = widthPercent;
            return this;
        }

        /**
         * 铺满屏幕
         */
        public Builder setFullScreen() {
            mFullScreen = true;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * 弹出、消失动画（windowEnterAnimation / windowExitAnimation 样式）
         */
        public Builder setAnimation(@StyleRes int animation) {
            mAnimation = animation;
            return this;
        }

        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog(mContext, mThemeResId);
            // Inflated from the dialog's context so its theme applies, with no parent because the
            // dialog attaches it through setContentView.
            View contentView = LayoutInflater.from(dialog.getContext()).inflate(mLayoutId, null);
            // With setCorner(24) the content gets a white rectangle with 24px corners in place of
            // its own background.
            if (mCorner > 0) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadius(mCorner);
                contentView.setBackground(background);
            }
            // The holder is attached before texts and listeners are applied, so every lookup goes
            // through its id cache.
            ViewHolder viewHolder = new ViewHolder(contentView);
            dialog.setViewHolder(viewHolder);
            for (int i = 0; i < mTexts.size(); i++) {
                viewHolder.setText(mTexts.keyAt(i), mTexts.valueAt(i));
            }
            for (int i = 0; i < mClickListeners.size(); i++) {
                // Copied to a final local so each lambda keeps its own listener; the dialog is
                // passed along so the callback can dismiss it.
                final OnDialogClickListener listener = mClickListeners.valueAt(i);
                viewHolder.setOnClickListener(mClickListeners.keyAt(i), v -> listener.onClick(dialog, v));
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            if (mOnDismissListener != null) {
                dialog.setOnDismissListener(mOnDismissListener);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                // The window background is made transparent, so only the content view's own
                // background, such as the rounded rectangle, is seen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(mGravity);
                if (mAnimation != 0) {
                    window.setWindowAnimations(mAnimation);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                // Full screen wins over a width percent when both are set.
                if (mFullScreen) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (mWidthPercent > 0) {
                    int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                    // For a 1080px-wide screen and 0.8, the width is (int) 864.0 = 864px, and the
                    // height follows the content.
                    params.width = (int) (screenWidth * mWidthPercent);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // If neither size option is set, the attributes go back unchanged.
                window.setAttributes(params);
            }
            return dialog;
        }
    }
}
