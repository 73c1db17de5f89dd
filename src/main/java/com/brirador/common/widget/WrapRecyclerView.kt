/*
 * A RecyclerView that lists inflated footer views after its adapter's items. setAdapter wraps the
 * given adapter in WrapAdapter, which holds the same mFooterViews list, so footers added before or
 * after setAdapter are both counted. Footer view types count up from Int.MIN_VALUE by footer
 * index, and every other type goes to the inner adapter.
 */
package com.brirador.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 可添加尾部视图的 RecyclerView：设置的适配器被包装，尾部视图排在它的条目之后
 */
class WrapRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mFooterViews = ArrayList<View>()
    private var mWrapAdapter: WrapAdapter? = null

    override fun setAdapter(adapter: Adapter<*>?) {
        @Suppress("UNCHECKED_CAST")
        mWrapAdapter = if (adapter == null) null else WrapAdapter(adapter as Adapter<ViewHolder>, mFooterViews)
        super.setAdapter(mWrapAdapter)
    }

    /** 加入尾部视图，返回它 */
    fun addFooterView(layoutId: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        mFooterViews.add(view)
        // itemCount already includes the new footer, so itemCount - 1 is its position: 5 items and
        // one earlier footer give 6. Nothing is notified while no adapter is set.
        mWrapAdapter?.notifyItemInserted(mWrapAdapter!!.itemCount - 1)
        return view
    }

    private class FooterHolder(view: View) : ViewHolder(view)

    private class WrapAdapter(
        private val inner: Adapter<ViewHolder>,
        private val footers: List<View>
    ) : Adapter<ViewHolder>() {

        init {
            // Inner positions are forwarded unchanged because footers only ever follow the inner
            // items.
            inner.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)
                override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) =
                    notifyItemRangeChanged(start, count, payload)
                override fun onItemRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)
                override fun onItemRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
                override fun onItemRangeMoved(from: Int, to: Int, count: Int) = notifyDataSetChanged()
            })
        }

        override fun getItemCount() = inner.itemCount + footers.size

        override fun getItemViewType(position: Int): Int {
            // Example: with 5 inner items, position 6 gives footer 1 and type Int.MIN_VALUE + 1.
            val footer = position - inner.itemCount
            return if (footer >= 0) FOOTER_TYPE + footer else inner.getItemViewType(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val footer = viewType - FOOTER_TYPE
            if (footer in footers.indices) {
                // A footer holder wraps the footer View itself, so the view is detached from any
                // earlier parent before being used again.
                val view = footers[footer]
                (view.parent as? ViewGroup)?.removeView(view)
                return FooterHolder(view)
            }
            return inner.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Footers need no binding; inner holders keep their positions because inner items come
            // first.
            if (holder !is FooterHolder) inner.onBindViewHolder(holder, position)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (holder !is FooterHolder) inner.onBindViewHolder(holder, position, payloads)
        }

        /**
         * Recycling a footer holder is not passed on to the inner adapter, which did not create
         * it.
         */
        override fun onViewRecycled(holder: ViewHolder) {
            if (holder !is FooterHolder) inner.onViewRecycled(holder)
        }
    }

    companion object {
        private const val FOOTER_TYPE = Int.MIN_VALUE
    }
}
