/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir, not served by any registry): one state page
 * (loading, empty, error ...) that a LoadService can show in place of the registered content.
 * Written from the app's callers: subclasses give the page layout in onCreateView; a click on the
 * page goes to the OnReloadListener given at registration.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Told when the user taps a state page, so the screen can load again. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** Inflates this state's page into the given container (not attached); used by LoadService. */
    public View createView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(onCreateView(), container, false);
    }
}
