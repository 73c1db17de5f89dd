/*
 * Declares one method that injects dependencies into a LockMemberActivity instance.
 */
package com.tuya.samrt.scene.condition.member;

public interface LockMemberActivity_GeneratedInjector {
  void injectLockMemberActivity(LockMemberActivity lockMemberActivity);
}
