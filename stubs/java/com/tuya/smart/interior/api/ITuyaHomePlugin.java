/* SHELL */
package com.tuya.smart.interior.api;

public class ITuyaHomePlugin {
}
