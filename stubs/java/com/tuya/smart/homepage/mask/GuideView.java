/* SHELL */
package com.tuya.smart.homepage.mask;

public class GuideView {
    public static class Builder {
    }
}
