/*
 * Declares the hook through which Hilt injects dependencies into ExceptionDetailActivity.
 */
package com.tuya.smart.scene.record.exception;

public interface ExceptionDetailActivity_GeneratedInjector {
  void injectExceptionDetailActivity(ExceptionDetailActivity exceptionDetailActivity);
}
