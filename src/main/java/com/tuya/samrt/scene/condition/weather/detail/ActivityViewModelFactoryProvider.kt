/*
 * Supplies the host activity's default ViewModel factory, so a fragment's view models can be
 * shared with its activity.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
