/*
 * Stand-in for the vendor's stencil base activity (not served): an AppCompatActivity that sets the
 * system bar colour and the screen orientation when created, and lets a screen lay its content out
 * for a tablet; its page name, its toolbar (the view with id "toolbar", whose navigation goes back)
 * and finishing it.
 */
package com.tuyasmart.stencil.base.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initSystemBarColor();
    }

    /** Sets the status bar colour; screens override it with their own colour. */
    protected void initSystemBarColor() {
    }

    /** Whether the screen keeps the default (portrait) orientation. */
    public boolean isDefaultScreenOrientation() {
        return true;
    }

    /** Whether the screen uses its own theme instead of the app's. */
    public boolean isUseCustomTheme() {
        return false;
    }

    /** How the content is laid out on a tablet; null keeps the phone layout. */
    public PadStyleAdapter getCustomPadStyleAdapter() {
        return null;
    }

    private boolean isPad() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void setContentView(View view) {
        PadStyleAdapter adapter = isPad() ? getCustomPadStyleAdapter() : null;
        super.setContentView(adapter == null ? view : adapter.modify(this, view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        PadStyleAdapter adapter = isPad() ? getCustomPadStyleAdapter() : null;
        super.setContentView(adapter == null ? view : adapter.modify(this, view), params);
    }

    /** The page's name (for statistics). */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Finds the toolbar of the layout; its navigation button goes back. */
    protected void initToolbar() {
        int id = getResources().getIdentifier("toolbar", "id", getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof Toolbar) {
            ((Toolbar) view).setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void finishActivity() {
        finish();
    }
}
