/*
 * Base for item delegates that keeps the Context handed to getContext, for subclasses to use.
 */
package com.brirador.core.recyclerview;

import android.content.Context;

public abstract class BaseDelegate<T> implements ItemViewDelegate<T> {

    protected Context context;

    @Override
    public void getContext(Context context) {
        this.context = context;
    }
}
