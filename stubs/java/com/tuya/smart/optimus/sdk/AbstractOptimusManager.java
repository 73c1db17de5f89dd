/* SHELL */
package com.tuya.smart.optimus.sdk;

public class AbstractOptimusManager {
}
