/* SHELL */
package com.tuya.smart.scene.business.extensions;

public class TimerExpression {
}
