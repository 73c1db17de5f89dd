/*
 * Passes each delete result unchanged into the view model's _deleteResult flow; emit returns only
 * after that flow's emit does.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除结果收集器 FlowCollector 实现
 */
class DeleteResultCollector(private val viewModel: SceneDetailViewModel) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        viewModel._deleteResult.emit(value)
    }
}
