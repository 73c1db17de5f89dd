/*
 * Stand-in for the vendor's list spacing of its IPC auto-testing bundle, written from the callers:
 * a gap above the first row.
 */
package com.tuya.smart.ipc.camera.autotesting.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TopMarginDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = Math.round(12 * view.getResources().getDisplayMetrics().density);
        }
    }
}
