/*
 * Lists the devices of one room and turns a tap on one of them into the next step of scene
 * editing. The fragment reads its room index from its arguments and asks the activity-scoped view
 * model for that room's list. It hands the list to an adapter whose click callback routes by
 * choose type. Every screen opened from here reports back through one shared result launcher, and
 * an OK result there also ends the host activity with OK.
 */
package com.tuya.smart.scene.device.choose

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceChooseFragmentBinding
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListActivity
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceChooseFragment : Hilt_DeviceChooseFragment() {

    companion object {
        private const val EXTRA_ROOM_POSITION = "extra_room_position"

        @JvmStatic
        fun newInstance(roomPosition: Int): DeviceChooseFragment {
            val fragment = DeviceChooseFragment()
            val bundle = Bundle()
            // The room index travels in the arguments bundle, so it is restored when the fragment
            // is recreated.
            bundle.putInt(EXTRA_ROOM_POSITION, roomPosition)
            fragment.arguments = bundle
            return fragment
        }

    }

    private lateinit var binding: DeviceChooseFragmentBinding
    /**
     * Scoped to the activity, so every room page shares one instance and the data it has loaded.
     */
    private val viewModel: DeviceChooseViewModel by activityViewModels()
    private var roomPosition: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments fall back to room 0.
        roomPosition = arguments?.getInt(EXTRA_ROOM_POSITION, 0) ?: 0

        binding = DeviceChooseFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One launcher serves the action, condition and lock screens alike; only RESULT_OK
        // propagates, and any other result leaves the user on this list.
        val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }

        // The adapter reports the tapped item's id, whether it is a plain device or a group, and
        // which kind of choice the list was opened for.
        val deviceChooseAdapter = DeviceChooseAdapter { deviceId, deviceType, type ->
            val analysisMap = mutableMapOf<String, String>().apply {
                put("position", roomPosition.toString())
                if (deviceType == DeviceType.COMMON_DEVICE) {
                    put("thingId", deviceId)
                } else {
                    put("groupId", deviceId)
                }
            }
            when (type) {
                DeviceChooseType.DEVICE_CHOOSE_ACTION -> {
                    AnalysisUtil.eventMap("ty_jhf601ypsa2uyzmwhvbzk7s30tkbq0yk", analysisMap)
                    // A device with an infrared panel opens that panel directly, so the group and
                    // offline checks below never apply to it.
                    val panelInfo = viewModel.getInfraredUi(deviceId)
                    if (panelInfo != null) {
                        DeviceUtil.launchPanel(
                            requireActivity(),
                            deviceId,
                            panelInfo
                        )
                        return@DeviceChooseAdapter
                    }
                    // A group with no members cannot take an action, so a notice dialog is shown
                    // instead of navigating.
                    if (deviceType == DeviceType.GROUP_DEVICE && viewModel.isGroupEmpty(deviceId.toLong())) {
                        UIUtil.showTintDialog(requireContext(), getString(R.string.scene_group_none))
                        return@DeviceChooseAdapter
                    }
                    // Only a known ZigBee sub-device that is offline is blocked; an id with no
                    // device yields null and falls through to the datapoint list.
                    if (DeviceUtil.getDevice(deviceId)?.isZigBeeSubDev == true &&
                        DeviceUtil.getDevice(deviceId)?.isOnline == false
                    ) {
                        UIUtil.showTintDialog(requireContext(), getString(R.string.scene_zigbee_offline))
                        return@DeviceChooseAdapter
                    }
                    ActionDatapointListActivity.launchActionDatapointList(
                        requireContext(),
                        deviceId,
                        deviceType,
                        resultLauncher = activityResultLauncher
                    )
                }
                DeviceChooseType.DEVICE_CHOOSE_CONDITION -> {
                    AnalysisUtil.eventMap("ty_nzf1tpnqj95owkvdjhm1a4ejis09zf9a", analysisMap)
                    ConditionDatapointListActivity.launchConditionDatapointList(
                        requireContext(),
                        deviceId,
                        activityResultLauncher
                    )
                }

                DeviceChooseType.DEVICE_CHOOSE_LOCK -> {
                    // The lock screen comes from an optional service; if none is available, the
                    // tap does nothing.
                    MicroServiceUtil.getConditionService()?.launchLockMemberActivity(
                        requireContext(),
                        deviceId,
                        launcher = activityResultLauncher
                    )
                }
                else -> {}
            }

        }
        binding.rvDeviceChoose.adapter = deviceChooseAdapter
        // The list is loaded once, from the returned value, when the view is created; later
        // changes are not observed here.
        val roomDeviceList = viewModel.loadRoomDeviceList(roomPosition)
        // The empty-state text shows only when the room has no devices.
        binding.tvDeviceEmpty.isVisible = roomDeviceList.isEmpty()
        deviceChooseAdapter.submitList(roomDeviceList)
    }
}
