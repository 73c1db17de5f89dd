/*
 * Offers icon-style loading and generation to callers; the load use case stays public for direct
 * use, while generation runs through a suspend wrapper.
 */
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import javax.inject.Inject

class IconStyleViewModel @Inject constructor(
    val loadIconStyleUseCase: LoadIconStyleUseCase,
    private val generateIconStyleUseCase: GenerateIconStyleUseCase
) : ViewModel() {


    suspend fun generateIconStyle() {
        // Passes Unit as the only argument, so callers must run this from a coroutine.
        generateIconStyleUseCase.invoke(Unit)
    }

}
