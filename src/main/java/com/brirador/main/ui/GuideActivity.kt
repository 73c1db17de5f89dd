/*
 * Shows a guide carousel of server-supplied images and then hands over to the login screen.
 * setupViewPager configures a non-looping BannerViewPager with a randomly chosen page transformer,
 * indicator styling and a page-change callback. loadGuideData then splits the returned picUrl into
 * pages, or on failure goes straight to login and finishes. The start button fades in only on the
 * last page. The load callback uses mViewPager, so setupViewPager must run before it.
 */
package com.brirador.main.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.base.data.Result
import com.brirador.common.bean.main.GuideBean
import com.brirador.common.transform.PageTransformerFactory
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.main.R
import com.brirador.main.data.DataRepository
import com.brirador.main.databinding.MainActivityGuideBinding
import com.brirador.main.ui.adapter.GuideAdapter
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import java.util.Random

class GuideActivity : BaseViewBindingActivity<MainActivityGuideBinding>() {
    /**
     * Assigned in setupViewPager. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: BannerViewPager<String>

    override fun isAddStatusBar(): Boolean {
        return false;
    }

    override fun isAddTitleBar(): Boolean {
        return false;
    }

    override fun isAddState(): Boolean {
        return false;
    }

    override fun getLayoutId() = R.layout.main_activity_guide

    override fun initView() {
        setupViewPager()
    }

    override fun initData() {
        loadGuideData()
    }

    fun onClickNav(view: View) {
        // Finishing right after navigation removes the guide from the back stack.
        ARouter.getInstance().build("/user/Login").navigation()
        finish()
    }

    private fun loadGuideData() {
        DataRepository.loadGuideData(object : Result<GuideBean>() {
            override fun onSuccess(dataResult: GuideBean) {
                // "a.png,b.png,c.png" gives three pages. An empty picUrl gives a single empty
                // entry, because split returns [""].
                val urls = dataResult.picUrl.split(",").toMutableList()
                mViewPager.refreshData(urls)
            }

            override fun onFailure(prompt: String) {
                // Without guide data the guide is skipped entirely, following the same route as
                // the start button.
                ARouter.getInstance().build("/user/Login").navigation()
                finish()
            }
        })
    }

    private fun setupViewPager() {
        mViewPager = findViewById(R.id.vp_guide_pager)
        mViewPager.setCanLoop(false)
        mViewPager.setPageTransformer(
            PageTransformerFactory.createPageTransformer(
                transforms[Random().nextInt(
                    transforms.size
                )]
            )
        )
        // Only the bottom margin is set, and dimension pixel values are truncated by toInt().
        mViewPager.setIndicatorMargin(
            0, 0, 0,
            mViewPager.resources.getDimension(R.dimen.dp_100).toInt()
        )
        mViewPager.setIndicatorSliderGap(mViewPager.resources.getDimension(R.dimen.dp_10).toInt())
        mViewPager.setIndicatorSlideMode(2)
        mViewPager.setIndicatorSliderRadius(
            mViewPager.resources.getDimension(R.dimen.dp_3).toInt(),
            mViewPager.resources.getDimension(R.dimen.dp_4_5).toInt()
        )
        mViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Every page selection goes through updateUI, which decides whether the start button
            // is shown.
            override fun onPageSelected(position: Int) {
                BannerUtils.log("position:$position")
                updateUI(position)
            }
        })
        mViewPager.setAdapter(GuideAdapter())
        mViewPager.setIndicatorSliderColor(
            ContextCompat.getColor(this, R.color.common_white),
            ContextCompat.getColor(this, R.color.common_translucent_white_25)
        )
        mViewPager.create()
    }

    private fun updateUI(position: Int) {
        // With three pages, only position 2 can show the button. The fade runs only when the
        // button changes from GONE to VISIBLE, and every other case leaves it GONE.
        if (position == mViewPager.getData().size - 1
            && binding.btnStart.visibility == View.GONE
        ) {
            binding.btnStart.visibility = View.VISIBLE
            val alpha =
                ObjectAnimator.ofFloat(binding.btnStart, "alpha", 0f, 1f)
            // ANIMATION_DURATION gives a fade of 1300 ms from fully transparent to opaque.
            alpha.setDuration(ANIMATION_DURATION.toLong()).start()
        } else {
            binding.btnStart.visibility = View.GONE
        }
    }

    /**
     * This property is declared below setupViewPager but is initialized at construction, so it is
     * filled before initView uses it.
     */
    private val transforms = intArrayOf(
        0,
        3,
        1,
        2,
        4, 6, 5
    )

    companion object {
        private const val ANIMATION_DURATION = 1300
        // Starts the guide from any Context without extras.
        fun start(context: Context) {
            val starter = Intent(context, GuideActivity::class.java)
            context.startActivity(starter)
        }
    }
}
