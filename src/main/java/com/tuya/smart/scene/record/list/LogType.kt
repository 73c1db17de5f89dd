package com.tuya.smart.scene.record.list

/**
 * The rows of the log list (LogStatus.type): a log message, or the day header above a day's
 * messages.
 */
enum class LogType(val value: Int) {
    /**
     * These numbers are matched against LogStatus.type, so renumbering them changes which rows are
     * which.
     */
    TYPE_MESSAGE(0),
    TYPE_DAY(1)
}
