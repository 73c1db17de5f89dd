/*
 * Renders the BANNER home component as an auto-scrolling BannerViewPager whose timing, page count
 * and indicator colour come from the component's style list. convert reads three style values
 * through ComponentHelper.getStyleValue. It hides the banner when the data list is empty or when
 * the interval or count is not an integer. Otherwise it configures the pager with initBanner
 * before passing in the data, so refreshData runs on a pager that already has its adapter and
 * settings. Page clicks open a browser with a URL built in toWebPageWithParam.
 */
package com.brirador.home.delegate

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.Style
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.home.ui.fragment.HomeFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerDelegate : HomeDelegate(), BannerViewPager.OnPageClickListener {

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_banner_view
    }

    override fun isForViewType(item: ComponentWrapperBean, position: Int): Boolean {
        return item.componentCode == ComponentCode.BANNER.code
    }

    override fun convert(
        holder: ViewHolder,
        t: ComponentWrapperBean,
        position: Int
    ) {
        super.convert(holder, t, position)
        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.bv_home_banner, View.GONE)
            return
        }

        val bannerInterval: String = getBannerInterval(t.styleList)
        // An empty or non-numeric interval or show count style value hides the banner; there is
        // no fallback as there is for the colour.
        val interval = bannerInterval.toIntOrNull()
        val bannerShowCount = getBannerShowCount(t.styleList)
        val showCount = bannerShowCount.toIntOrNull()
        val bannerLabelColor = getBannerLabelColor(t.styleList)
        if (interval == null || showCount == null) {
            holder.setVisible(R.id.bv_home_banner, View.GONE)
            return
        }

        holder.setVisible(R.id.bv_home_banner, View.VISIBLE)
        val viewPager = holder.getView<BannerViewPager<Data>>(R.id.bv_home_banner)

        // The interval style is in seconds and setInterval takes milliseconds, so "5" becomes
        // 5000.
        initBanner(viewPager, interval * 1000, bannerLabelColor)

        // showCount caps the pages: 6 items with a count of 4 show the first four, while 3 items
        // with a count of 4 show all three.
        if (t.dataList.size > showCount) {
            viewPager.refreshData(t.dataList.subList(0, showCount))
        } else {
            viewPager.refreshData(t.dataList)
        }
    }

    override fun onPageClick(clickedView: View, position: Int) {
        startWebPage(position)
    }

    /**
     * Appends the rule category and the item id as NoticeID, e.g. ruleCategory 2 and id 15 add
     * "&type=2&NoticeID=15" to the page URL.
     */
    override fun toWebPageWithParam(data: Data) {
        val webUrl = UrlUtils.urlWithParam(data.appHtmlUrl)
            .append("&type=${data.ruleCategory}")
            .append("&NoticeID=${data.id}")
            .toString()
        BrowserActivity.start(context, webUrl)
    }

    private fun initBanner(viewPager: BannerViewPager<Data>, interval: Int, labelColor: String) {
        // A colour string that Color.parseColor cannot read, such as an unknown colour name, falls
        // back to common_white instead of failing the bind.
        val color: Int = try {
            Color.parseColor(labelColor)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(context, R.color.common_white)
        }
        // The parsed colour is used for both the normal and the checked indicator slider. The
        // click listener reads viewPager.data when the click happens, so it matches whatever
        // refreshData last supplied.
        viewPager.setScrollDuration(600)
            .setLifecycleRegistry(HomeFragment.newInstance().lifecycle)
            .setIndicatorStyle(0)
            .setIndicatorSlideMode(3)
            .setInterval(interval)
            .setIndicatorGravity(0)
            .setPageStyle(0)
            .setIndicatorSliderRadius(context.resources.getDimensionPixelSize(R.dimen.dp_3))
            .disallowParentInterceptDownEvent(true)
            .setIndicatorSliderColor(color, color)
            .setAdapter(initAdapter())
            .setOnPageClickListener { _, position -> startWebPage(position, viewPager.data) }
            .create()
    }

    private fun initAdapter(): BaseBannerAdapter<Data> {
        return object : BaseBannerAdapter<Data>() {
            /**
             * Each page loads pictureUrls at original size and rounds the image corners by 8.
             */
            override fun bindData(holder: BaseViewHolder<Data>, data: Data, position: Int, pageSize: Int) {
                val imageView: ImageView = holder.findViewById(R.id.iv_home_banner_bg)
                CommonBindingAdapters.loadImageOriginal(imageView, data.pictureUrls)
                ImageUtils.setImageRound(imageView, 8f)
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.home_item_banner_item_view
            }
        }
    }

    /**
     * Each getter returns the raw string for its parent and child code pair, and convert decides
     * how to parse it.
     */
    private fun getBannerLabelColor(
        styleList: List<Style>
    ): String {
        return ComponentHelper.getStyleValue(
            styleList,
            PARENT_CODE_BANNER_LABEL,
            CHILD_CODE_BANNER_LABEL_COLOR)
    }

    private fun getBannerInterval(
        styleList: List<Style>
    ): String {
        return ComponentHelper.getStyleValue(
            styleList,
            PARENT_CODE_BANNER_INTERVAL,
            CHILD_CODE_BANNER_INTERVAL_SECOND
        )
    }

    private fun getBannerShowCount(
        styleList: List<Style>
    ): String {
        return ComponentHelper.getStyleValue(
            styleList,
            PARENT_CODE_BANNER_SHOW,
            CHILD_CODE_BANNER_SHOW_COUNT
        )
    }

    companion object {

        /**
         * Parent and child code pairs that identify the interval, label colour and show count
         * entries in a component's style list.
         */
        private const val PARENT_CODE_BANNER_INTERVAL = "BANNER_INTERVAL"
        private const val CHILD_CODE_BANNER_INTERVAL_SECOND = "BANNER_INTERVAL_SECOND"

        private const val PARENT_CODE_BANNER_LABEL = "BANNER_LABEL"
        private const val CHILD_CODE_BANNER_LABEL_COLOR = "BANNER_LABEL_COLOR"

        private const val PARENT_CODE_BANNER_SHOW = "BANNER_SHOW"
        private const val CHILD_CODE_BANNER_SHOW_COUNT = "BANNER_SHOW_COUNT"

    }
}
