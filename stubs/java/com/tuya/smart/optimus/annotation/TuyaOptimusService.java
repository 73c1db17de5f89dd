/* SHELL */
package com.tuya.smart.optimus.annotation;

public class TuyaOptimusService {
}
