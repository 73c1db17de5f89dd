/* SHELL */
package com.tuya.smart.interior.device.confusebean;

public class MQ_401_SmartEnableUpdate {
}
