package com.brirador.core.ui.widget.banner.core

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * 轮播图的页面适配器。自动播放或循环时页数取 Int.MAX_VALUE，第 position 页显示第 position % 真实数量 条数据。
 * 没有设置 [IBindAdapter] 时，把数据的 url 用 Glide 加载到根视图为 ImageView 的条目里。
 */
class BannerAdapter(private val context: Context) : PagerAdapter() {

    private var mModels: List<BannerMo> = listOf()
    private var mAutoPlay = false
    private var mLoop = false
    private var mLayoutResId = -1
    private var mBindAdapter: IBindAdapter? = null
    private var mOnBannerClickListener: IBanner.OnBannerClickListener? = null

    fun setBannerData(models: List<BannerMo>) {
        mModels = models
        notifyDataSetChanged()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mAutoPlay = autoPlay
    }

    fun setLoop(loop: Boolean) {
        mLoop = loop
    }

    fun setLayoutResId(layoutResId: Int) {
        mLayoutResId = layoutResId
    }

    fun setBindAdapter(bindAdapter: IBindAdapter) {
        mBindAdapter = bindAdapter
    }

    fun setOnBannerClickListener(onBannerClickListener: IBanner.OnBannerClickListener) {
        mOnBannerClickListener = onBannerClickListener
    }

    /**
     * 数据的真实数量
     */
    fun getRealCount(): Int = mModels.size

    /**
     * 无限页数时的起始页：靠近中间且对应第 0 条数据，两个方向都能一直翻
     */
    fun getFirstItem(): Int {
        val middle = Int.MAX_VALUE / 2
        return middle - middle % getRealCount()
    }

    override fun getCount(): Int {
        if (getRealCount() == 0) {
            return 0
        }
        return if (mAutoPlay || mLoop) Int.MAX_VALUE else getRealCount()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realPosition = position % getRealCount()
        val itemView = LayoutInflater.from(context).inflate(mLayoutResId, container, false)
        val viewHolder = BannerViewHolder(itemView)
        val mo = mModels[realPosition]
        val bindAdapter = mBindAdapter
        if (bindAdapter != null) {
            bindAdapter.onBind(viewHolder, mo, realPosition)
        } else if (itemView is ImageView) {
            Glide.with(context).load(mo.url).into(itemView)
        }
        itemView.setOnClickListener {
            mOnBannerClickListener?.onBannerClick(viewHolder, mo, realPosition)
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * 数据变化后所有页面重新创建
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    class BannerViewHolder(val rootView: View) {

        private val mViews = SparseArray<View>()

        @Suppress("UNCHECKED_CAST")
        fun <V : View> findViewById(id: Int): V {
            var view = mViews.get(id)
            if (view == null) {
                view = rootView.findViewById(id)
                mViews.put(id, view)
            }
            return view as V
        }
    }
}
