/*
 * Full-screen pager that shows image URLs one per page through Glide, with a one-based
 * "current/total" label. callingIntent packs the URL list and a zero-based start index, and
 * initView reads them back. initViewPager then builds the adapter over mUrlList, registers a
 * callback that rewrites the label on each page change, and jumps to the start page. onDestroy
 * unregisters that callback.
 */
package com.brirador.core.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.databinding.ActivityBigImageBinding
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder

class BigImageActivity : SmartLifeActivity() {

    private lateinit var binding: ActivityBigImageBinding
    /**
     * Filled once from the intent; its size is the total shown in the label.
     */
    private val mUrlList: MutableList<String> by lazy { mutableListOf() }
    private var mCurrPage: Int = 0

    private lateinit var mAdapter: SimpleRecyclerAdapter<String>
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // The first child of activityContainer must be the root inflated from activity_big_image,
        // and the binding must exist before initView uses the pager.
        binding = ActivityBigImageBinding.bind(activityContainer.getChildAt(0))
        initView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_big_image
    }

    private fun initView() {

        // A missing extra leaves the list empty, so the pager has no pages.
        intent.getStringArrayListExtra(EXTRA_URL_LIST)?.let {
            mUrlList.addAll(it)
        }

        mCurrPage = intent.getIntExtra(EXTRA_CURR_PAGE, 0)

        initViewPager()
    }

    private fun initViewPager() {
        mAdapter = object : SimpleRecyclerAdapter<String>(this, mUrlList, R.layout.adapter_big_image) {
            override fun convert(holder: ViewHolder, data: String, position: Int) {
                val ivPicture = holder.getView<ImageView>(R.id.iv_picture)


                Glide.with(this@BigImageActivity).load(data).into(ivPicture)
            }
        }
        binding.viewPager.adapter = mAdapter

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The label is one-based: selecting position 2 of five URLs shows "3/5".
            override fun onPageSelected(position: Int) {
                binding.tvPage.text = "${position + 1}/${mUrlList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.setCurrentItem(mCurrPage)
        // Also set here so the label fits the start page before any selection callback; a start
        // index of 0 with four URLs shows "1/4".
        binding.tvPage.text = "${mCurrPage + 1}/${mUrlList.size}"
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {

        private const val EXTRA_URL_LIST = "extra_url_list"
        private const val EXTRA_CURR_PAGE = "extra_curr_page"

        /**
         * position is the zero-based first page; urls is stored as a string array list extra.
         */
        fun callingIntent(context: Context, urls: ArrayList<String>, position: Int): Intent {
            val intent = Intent(context, BigImageActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_URL_LIST, urls)
            intent.putExtra(EXTRA_CURR_PAGE, position)
            return intent
        }

    }
}
