/*
 * Stand-in for the vendor's presenter base of its IPC auto-testing bundle, written from the
 * callers: the same handler-backed presenter as the SDK's MVP base.
 */
package com.tuya.smart.ipc.camera.autotesting.base;

public class BasePresenter extends com.tuya.smart.android.mvp.presenter.BasePresenter {
}
