/* SHELL */
package com.tuya.smart.scene.execute;

public class SceneExecuteUseCase {
}
