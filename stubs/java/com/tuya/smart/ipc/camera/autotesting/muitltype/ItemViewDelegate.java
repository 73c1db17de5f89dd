/*
 * Stand-in for the vendor's multi-type list delegate (its IPC auto-testing bundle), written from the
 * callers: draws one item class of a MultiTypeAdapter.
 */
package com.tuya.smart.ipc.camera.autotesting.muitltype;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewDelegate<T, VH extends RecyclerView.ViewHolder> {

    MultiTypeAdapter adapter;

    public abstract VH onCreateViewHolder(Context context, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    /** The adapter this delegate is registered with. */
    public MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
