package com.tuya.smart.scene.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import android.appwidget.AppWidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_SceneAppWidget extends AppWidgetProvider {
  /**
   * volatile, so a thread that sees true also sees the fields the injection wrote.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // Injects before super.onReceive, so the fields are set by the time the broadcast is
    // dispatched to the widget callbacks.
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock, so two racing receives inject only once.
        if (!injected) {
          ((SceneAppWidget_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectSceneAppWidget(UnsafeCasts.<SceneAppWidget>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
