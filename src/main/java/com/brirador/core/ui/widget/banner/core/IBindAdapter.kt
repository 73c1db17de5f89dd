/*
 * Hook given to BannerAdapter through setBindAdapter to fill each item's holder.
 */
package com.brirador.core.ui.widget.banner.core

interface IBindAdapter {
    fun onBind(viewHolder: BannerAdapter.BannerViewHolder, mo: BannerMo, position: Int)
}
