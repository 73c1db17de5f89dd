/*
 * Lets a screen expose the arguments Bundle it received, which may be null.
 */
package com.brirador.base.action;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 参数意图：取得界面收到的参数
 */
public interface BundleAction {

    @Nullable
    Bundle getBundle();
}
