/*
 * Stand-in for the vendor's list item listener of its IPC auto-testing bundle, written from the
 * callers: both callbacks do nothing unless overridden.
 */
package com.tuya.smart.ipc.camera.autotesting.callback;

import android.view.View;

public abstract class AutoTestOnItemClickListener<T> {
    public void onItemClick(View view, T item) {
    }

    public void onItemLongClick(View view, T item) {
    }
}
