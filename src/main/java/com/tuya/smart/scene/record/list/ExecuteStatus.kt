/*
 * Integer codes for a log entry's execution result: failure, success or running.
 */
package com.tuya.smart.scene.record.list

enum class ExecuteStatus(val value: Int) {
    EXECUTE_SUCCESS_TYPE(1),
    EXECUTE_FAILURE_TYPE(0),
    EXECUTE_RUNNING_TYPE(2)
}
