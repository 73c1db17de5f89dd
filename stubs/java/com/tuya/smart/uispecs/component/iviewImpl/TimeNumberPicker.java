/* SHELL */
package com.tuya.smart.uispecs.component.iviewImpl;

public class TimeNumberPicker {
}
