/* SHELL */
package com.tuya.smart.scene.lib.service;

public class SceneBusiness {
}
