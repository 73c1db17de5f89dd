/*
 * Maps each function point kind to its integer type code.
 */
package com.tuya.smart.scene.device.datapointdetail

/**
 * 功能点类型
 *
 */
enum class DpCodeType(
    val type: Int
) {
    FUNCTION_TYPE_COMMON(0),

    FUNCTION_TYPE_LIGHT(1)
}
