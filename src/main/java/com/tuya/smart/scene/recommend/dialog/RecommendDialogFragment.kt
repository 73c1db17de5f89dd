/*
 * Shows recommended scenes as a bottom-anchored dialog with a horizontal row of cards. The scene
 * list comes in through the "scene_bean" argument. It is read in onCreateView before initView
 * builds the adapter. Tapping a card opens the recommend detail screen through an activity-result
 * launcher; if that screen returns RESULT_OK or 1, the dialog opens the scene tab and closes. Pad
 * mode is read once in onCreate and sets both the window size in onStart and the card width in
 * initView.
 */
package com.tuya.smart.scene.recommend.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.RecommendDialogFragmentBinding
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity
import com.tuya.smart.scene.recommend.list.RecommendListAdapter
import com.tuya.smart.scene.recommend.service.RecommendAnalysisUtil
import com.tuya.smart.scene.recommend.widget.HorizontalItemDecoration

class RecommendDialogFragment : DialogFragment() {
    /**
     * Registered in onCreateView just after initView; the adapter's click lambda reads it only
     * when a card is tapped, so it is set by then.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>
    private lateinit var binding: RecommendDialogFragmentBinding
    private var smartSceneBeans: List<RecommendScene>? = null
    private var pad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogActivity)
        pad = PadWrapperUtil.isPadMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecommendDialogFragmentBinding.inflate(inflater, container, false)
        // Must run before initView, which dereferences this list with !!, so a missing
        // "scene_bean" argument throws there.
        smartSceneBeans = arguments?.getSerializable("scene_bean") as List<RecommendScene>?
        initView()
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                // A result code of 1 is handled the same as RESULT_OK.
                Activity.RESULT_OK, 1 -> {
                    RouterManager.launchSceneTab(requireContext())
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
        }

        return binding.root
    }


    /**
     * Window attributes are changed here, once the dialog and its window exist, and written back
     * with window.attributes so they take effect.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window ?: return
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            // On a pad the width comes from the popup size spec and only a 20dp bottom inset is
            // added; on a phone the dialog spans the full width with 14dp insets on the left,
            // right and bottom.
            if (pad) {
                val padSize = PadWrapperUtil.getPadPopupSizeSpec(requireContext())
                lp.width = padSize[0]
                window.decorView.setPadding(0, 0, 0, UIUtil.dp2px(requireContext(), 20f))
            } else {
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                window.decorView.setPadding(
                    UIUtil.dp2px(requireContext(), 14f),
                    0,
                    UIUtil.dp2px(requireContext(), 14f),
                    UIUtil.dp2px(requireContext(), 14f)
                )
            }
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            // Tapping outside does not close the dialog, so it closes only through the close
            // button or a successful detail result.
            dialog.setCanceledOnTouchOutside(false)
            window.setWindowAnimations(R.style.TYCommonDialogBottomAnimation)
        }
    }

    private fun initView() {
        val rvCard = binding.rvCard
        val layoutManager = LinearLayoutManager(rvCard.context, LinearLayoutManager.HORIZONTAL, false)
        rvCard.layoutManager = layoutManager
        // A single card is centred in its RelativeLayout parent, and the cast assumes that parent
        // type; two or more cards get spacing from the item decoration instead.
        if (smartSceneBeans!!.size == 1) {
            val layoutParams = rvCard.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        } else {
            val itemDecoration =
                HorizontalItemDecoration(rvCard.context)
            rvCard.addItemDecoration(itemDecoration)
        }
        // Card width is the popup or screen width minus 76dp; for example, a 1080px screen at
        // density 3 gives 1080 - 228 = 852px.
        val width: Int = if (pad) {
            val padSize = PadWrapperUtil.getPadPopupSizeSpec(requireContext())
            padSize[0] - UIUtil.dp2px(requireContext(), 76f)
        } else {
            UIUtil.getScreenWidth() - UIUtil.dp2px(rvCard.context, 76f)
        }
        // Each tap launches the detail screen with the source "home_dialog" and then logs the
        // click for analytics.
        val mAdapter = RecommendListAdapter(width) { recommendScene, _ ->
            RecommendDetailActivity.launchRecommendDetailForResult(
                startForResult,
                requireContext(),
                recommendScene.id,
                "home_dialog",
                recommendScene
            )
            RecommendAnalysisUtil.recommendDialogClick(recommendScene)
        }
        mAdapter.submitList(smartSceneBeans)
        rvCard.adapter = mAdapter
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Removes any fragment already under this tag so two dialogs don't stack, and swallows the
     * IllegalStateException that show can throw once the host state is saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val oldFragment = manager.findFragmentByTag(tag)
        oldFragment?.let {
            val ft = manager.beginTransaction()
            ft.remove(it)
            ft.commitAllowingStateLoss()
        }
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
