/*
 * A dialog, made by newInstance from a PushType, that finds that type's entry in the
 * activity-scoped MessagePushViewModel's pushList and shows the entry's name and hint. The buy
 * button passes the entry's shopUrl and a type-dependent number to
 * RouterManager.launchServiceShopping. Both the buy and close buttons dismiss the dialog.
 */
package com.tuya.smart.scene.action.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.business.extensions.name
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.action.databinding.ShoppingServiceFragmentBinding
import com.tuya.smart.scene.model.constant.PushType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when a phone or SMS notice has no uses left: says so and opens the service's shop page;
 * the message push screen reloads the service's state when the shop page returns (request code
 * 1 for phone, 2 for SMS).
 */
@AndroidEntryPoint
class ShoppingServiceFragment : Hilt_ShoppingServiceFragment() {
    companion object {
        private const val EXTRA_PUSH_TYPE = "extra_push_type"

        fun newInstance(pushType: PushType): ShoppingServiceFragment = ShoppingServiceFragment().apply {
            // Only pushType.type is stored in the arguments, so a re-created fragment rebuilds its
            // type from the Bundle alone.
            arguments = Bundle().apply { putString(EXTRA_PUSH_TYPE, pushType.type) }
        }
    }

    private val viewModel: MessagePushViewModel by activityViewModels()
    private lateinit var binding: ShoppingServiceFragmentBinding

    override fun getTheme(): Int = R.style.FullDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShoppingServiceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getByValue yields null, the mobile type is used.
        val pushType = PushType.getByValue(arguments?.getString(EXTRA_PUSH_TYPE)) ?: PushType.PUSH_TYPE_MOBILE
        // Reads pushList's current value once, so later changes do not refresh the dialog. With no
        // matching entry, the label is empty and the hint falls back to the generic buy string.
        val item = viewModel.pushList.value.firstOrNull { it.pushType == pushType }
        binding.tvPushType.text = item?.let { getString(it.name) } ?: ""
        // A null or empty unableTip falls back to the string resource.
        binding.tvServiceHint.text = item?.unableTip?.takeIf { it.isNotEmpty() } ?: getString(R.string.ty_scene_service_buy_tip)
        binding.ivShoppingClose.setOnClickListener { dismiss() }
        binding.btnShopping.setOnClickListener {
            RouterManager.launchServiceShopping(
                requireActivity(), item?.shopUrl, if (pushType == PushType.PUSH_TYPE_SMS) 2 else 1
            )
            // Dismisses straight after starting the shop screen, so the dialog is gone when the
            // user comes back.
            dismiss()
        }
    }
}
