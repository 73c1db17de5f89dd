/* SHELL */
package com.tuya.smart.home.sdk.bean;

public class HomeBean {
}
