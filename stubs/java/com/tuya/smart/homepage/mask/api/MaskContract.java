/* SHELL */
package com.tuya.smart.homepage.mask.api;

public class MaskContract {
    public static class View {
    }
    public static class Presenter {
    }
}
