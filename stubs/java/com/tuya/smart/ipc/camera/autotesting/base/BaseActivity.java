/*
 * Stand-in for the vendor's activity base of its IPC auto-testing bundle, written from the callers:
 * an AppCompatActivity whose layout holds a Toolbar (id toolbar) with a title, a back icon and an
 * optional menu.
 */
package com.tuya.smart.ipc.camera.autotesting.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.ipc.camera.autotest.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolBar;

    /** Name of the screen, shown as the toolbar title by the subclasses. */
    public abstract String getPageName();

    protected void initToolbar() {
        mToolBar = findViewById(R.id.toolbar);
    }

    public void setToolBarTitle(String title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    /** Inflates the menu into the toolbar; item clicks go to the listener. */
    public void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            mToolBar.getMenu().clear();
            mToolBar.inflateMenu(menuRes);
            mToolBar.setOnMenuItemClickListener(listener);
        }
    }

    /** Shows the back icon; a null listener closes the screen. */
    public void setDisplayHomeAsUpEnabled(int iconRes, View.OnClickListener listener) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(iconRes);
            mToolBar.setNavigationContentDescription(android.R.string.cancel);
            mToolBar.setNavigationOnClickListener(listener != null ? listener : v -> onBackPressed());
        }
    }
}
