/*
 * Stand-in for the vendor's scene business library (not served): tells a listener when a list row
 * becomes visible (for exposure analytics).
 */
package com.tuya.smart.scene.business.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Told which row became visible. */
interface OnItemExposeListener {
    fun onItemViewVisible(visible: Boolean, position: Int)
}

class ExposeUtil {
    private val exposed = mutableSetOf<Int>()

    fun setRecyclerItemExposeListener(recyclerView: RecyclerView, listener: OnItemExposeListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val manager = rv.layoutManager as? LinearLayoutManager ?: return
                val first = manager.findFirstVisibleItemPosition()
                val last = manager.findLastVisibleItemPosition()
                if (first < 0) return
                for (position in first..last) {
                    if (exposed.add(position)) listener.onItemViewVisible(true, position)
                }
            }
        })
    }
}
