/*
 * Callback for clicks on condition and action rows, each given by an Int index.
 */
package com.tuya.smart.scene.construct.detail

interface OnSceneDetailClickListener {
    fun onConditionClick(index : Int)

    fun onActionClick(index: Int)
}
