/*
 * Immutable record of three required strings: title, id and job.
 */
package com.tuya.smart.ipc.camera.autotesting.bean

data class PlatformCaseBean(
    val title: String,
    val id: String,
    val job: String
)
