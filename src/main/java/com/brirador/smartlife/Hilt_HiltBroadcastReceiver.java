package com.brirador.smartlife;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import android.content.BroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_HiltBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // @CallSuper: subclasses must call this first so their fields are injected before use.
    inject(context);
  }

  protected void inject(Context context) {
    // Checked twice around the lock so injection runs once per instance; later calls skip the
    // lock.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((HiltBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectHiltBroadcastReceiver(UnsafeCasts.<HiltBroadcastReceiver>unsafeCast(this));
          // Set only after injection returns, so an injection that throws is tried again on the
          // next call.
          injected = true;
        }
      }
    }
  }
}
