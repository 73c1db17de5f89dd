/* SHELL */
package com.tuya.smart.uispecs.component.timepicker;

public class SETimerPicker {
}
