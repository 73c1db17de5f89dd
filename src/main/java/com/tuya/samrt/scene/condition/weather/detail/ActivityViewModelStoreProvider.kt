/*
 * Supplies the host activity's ViewModelStore, so a fragment's view models live in and are shared
 * through the activity.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
