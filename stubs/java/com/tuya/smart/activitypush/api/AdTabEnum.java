/* SHELL */
package com.tuya.smart.activitypush.api;

public class AdTabEnum {
}
