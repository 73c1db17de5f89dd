/*
 * Declares the injection hook through which ExecuteResultFragment receives its dependencies.
 */
package com.tuya.smart.scene.home.execute;

public interface ExecuteResultFragment_GeneratedInjector {
  void injectExecuteResultFragment(ExecuteResultFragment executeResultFragment);
}
