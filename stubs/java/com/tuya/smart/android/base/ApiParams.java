/* SHELL */
package com.tuya.smart.android.base;

public class ApiParams {
}
