/* SHELL */
package com.tuya.smart.scene.business.util.keyboard;

public class KeyboardStateObserver {
    public static class OnKeyboardVisibilityListener {
    }
}
