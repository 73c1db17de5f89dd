/*
 * Single-method injector interface; SingletonC implements it to fill HiltBroadcastReceiver
 * members.
 */
package com.brirador.smartlife;

public interface HiltBroadcastReceiver_GeneratedInjector {
  void injectHiltBroadcastReceiver(HiltBroadcastReceiver broadcastReceiver);
}
