/*
 * Options come from the shared ConditionDatapointListViewModel's `datapointDetail`, which the
 * fragment collects while started and passes into `OptionAdapter`. `OptionAdapter` binds each
 * option into a cell with a title, info text and a checkbox image, and hands taps back to the
 * lambda the fragment gives it. `OptionDiff` keys rows on `datapointKey`, so a new list only
 * rebinds rows whose option changed.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceOtherTypeFragmentBinding
import com.tuya.smart.scene.device.databinding.OtherDatapointItemBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.device.OtherTypeData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * The options of a boolean, enum, string or raw data point: the chosen one is saved as the
 * condition and the screen closes; a virtual option (a duration) opens the duration page instead.
 */
@AndroidEntryPoint
class DeviceOtherTypeFragment : Hilt_DeviceOtherTypeFragment() {
    /**
     * Scoped to the activity, so the detail collected here and the condition saved on tap are the
     * same ones the activity and its other fragments use.
     */
    private val viewModel by activityViewModels<ConditionDatapointListViewModel>()
    private lateinit var binding: DeviceOtherTypeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeviceOtherTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A virtual option only asks the view model to move to the duration page with its key. Any
        // other option is recorded, then saved, and only after that does the activity close with
        // RESULT_OK.
        val adapter = OptionAdapter { option ->
            if (option.virtualItem) {
                viewModel.gotoCalTypeFragment(option.datapointKey)
            } else {
                // Must come before `saveDeviceCondition`, so that the saved condition holds the
                // tapped option.
                viewModel.updateOtherDatapoint(option.datapointKey)
                viewModel.saveDeviceCondition()
                requireActivity().apply { setResult(Activity.RESULT_OK); finish() }
            }
        }
        // With no animator, a resubmitted list whose check mark moved redraws at once instead of
        // cross-fading the rows.
        binding.rvOtherDatapoint.itemAnimator = null
        binding.rvOtherDatapoint.adapter = adapter
        lifecycleScope.launchWhenStarted {
            // A null detail, or one without options, shows an empty list.
            viewModel.datapointDetail.collect { adapter.submitList(it?.otherTypeData.orEmpty()) }
        }
    }

    private class OptionAdapter(private val onClick: (OtherTypeData) -> Unit) :
        ListAdapter<OtherTypeData, RecyclerView.ViewHolder>(OptionDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            OptionViewHolder(OtherDatapointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val option = getItem(position)
            (holder as OptionViewHolder).binding.cellOtherDatapoint.apply {
                title = option.datapointOption
                setInfoType(3)
                // A missing `showText` leaves the info text empty.
                setInfoText(option.showText ?: "")
                setInfoFunctionButtonImage(
                    ContextCompat.getDrawable(
                        context, if (option.checked) R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck
                    )
                )
                // Captures the option bound at this position; a later rebind replaces the
                // listener.
                setOnClickListener { onClick(option) }
            }
        }
    }

    private class OptionViewHolder(val binding: OtherDatapointItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object OptionDiff : DiffUtil.ItemCallback<OtherTypeData>() {
        /**
         * Rows match by key and rebind when `equals` finds any field changed. For example, a check
         * mark moving from one key to another rebinds only those two rows.
         */
        override fun areItemsTheSame(oldItem: OtherTypeData, newItem: OtherTypeData) = oldItem.datapointKey == newItem.datapointKey
        override fun areContentsTheSame(oldItem: OtherTypeData, newItem: OtherTypeData) = oldItem == newItem
    }
}
