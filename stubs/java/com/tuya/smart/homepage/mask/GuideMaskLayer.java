/* SHELL */
package com.tuya.smart.homepage.mask;

public class GuideMaskLayer {
}
