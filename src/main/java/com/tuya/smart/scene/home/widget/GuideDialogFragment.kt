/*
 * Shows a full-screen, paged guide dialog whose pages come from the guide banner flow of a view
 * model shared with the host activity. The action button moves to the next page and, on the last
 * page, shows a close icon and dismisses the dialog. The page-change callback is created in
 * onCreateView, registered in onViewCreated and unregistered in dismiss, so dismiss needs
 * onCreateView to have run first.
 */
package com.tuya.smart.scene.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.GuideDialogFragmentBinding
import com.tuya.smart.scene.home.tab.SceneHomeViewModel
import com.tuya.smart.scene.model.ext.GuideBanner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class GuideDialogFragment : Hilt_GuideDialogFragment() {

    private lateinit var binding: GuideDialogFragmentBinding
    /**
     * Scoped to the activity, so the dialog reads the same banner state as the scene home screen.
     */
    private val viewModel by activityViewModels<SceneHomeViewModel>()
    /**
     * Replaced on each flow emission and read by both the page callback and the button listener,
     * so both see the latest list.
     */
    var bannerList: List<GuideBanner> = emptyList()
    private lateinit var viewpagerChangeCallback: ViewPager2.OnPageChangeCallback

    override fun getTheme(): Int = R.style.FullDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GuideDialogFragmentBinding.inflate(inflater, container, false)
        viewpagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three banners, selecting position 2 shows the close icon and any other
                // position shows the next icon.
                if (bannerList.isNotEmpty() && position == bannerList.lastIndex) {
                    binding.ivActionButton.setImageResource(R.drawable.scene_ui_guide_close_icon)
                } else {
                    binding.ivActionButton.setImageResource(R.drawable.scene_ui_guide_next_icon)
                }
            }
        }
        return binding.root
    }

    override fun dismiss() {
        // Unregisters the callback so the pager holds no reference to this dialog after it closes.
        binding.vpContent.unregisterOnPageChangeCallback(viewpagerChangeCallback)
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guideAdapter = GuideAdapter()
        binding.vpContent.adapter = guideAdapter
        binding.vpContent.registerOnPageChangeCallback(viewpagerChangeCallback)

        // Collection is suspended while the fragment is below STARTED and resumes when it is
        // started again.
        lifecycleScope.launchWhenStarted {
            viewModel.guideBannerList.collect {
                bannerList = it?.bannerLeadList ?: emptyList()
                // A null or empty emission clears bannerList but leaves the adapter showing its
                // previous pages.
                if (bannerList.isNotEmpty()) {
                    guideAdapter.submitList(bannerList)
                }
            }
        }

        binding.ivActionButton.setOnClickListener {
            // With three banners, a tap on item 2 dismisses the dialog, and a tap on item 0 or 1
            // moves to the next page.
            if (binding.vpContent.currentItem == bannerList.lastIndex) {
                dismiss()
            } else {
                binding.vpContent.currentItem = binding.vpContent.currentItem + 1
            }
        }
    }
}
