/*
 * Builds a four-column grid of color swatches for the palette page. Each swatch is tinted from a
 * hex string in the bean, and the swatch whose string equals the bean's current selection gets an
 * oval outline in its own color. Tapping a swatch stores that string as the selection and rebinds
 * the grid, and getData hands the selection back. ItemDecoration adds a vertical gap between rows.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.uispecs.component.util.Utils

class SceneSceneContentPaletteManager(mContext: Context?,private val bean: SceneContentTypePaletteBean): ISceneContentManager(mContext, R.layout.scene_layout_dialog_content_rv_center,null) {

    private var rv : RecyclerView? = null
    private var adapter : PaletteAdapter?  = null

    init {
        initView()
    }

    private fun initView() {
        rv = mContentView!!.findViewById(R.id.rl_rv)
        rv!!.layoutManager = GridLayoutManager(activityWeakReference!!.get(),4)
        // The span count here must equal the grid's 4 columns, so that only the first row skips
        // the 28dp top gap.
        rv!!.addItemDecoration(ItemDecoration(4,Utils.convertDpToPixel(activityWeakReference!!.get(),28f)))
        adapter = PaletteAdapter()
        rv!!.adapter = adapter
    }

    override fun getData(): Any? {
        return bean.currentObject
    }

    inner class PaletteAdapter : RecyclerView.Adapter<PaletteAdapter.PaletteViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaletteViewHolder {
            return PaletteViewHolder(View.inflate(activityWeakReference!!.get(), R.layout.scene_item_dialog_content_palette,null))
        }

        override fun onBindViewHolder(holder: PaletteViewHolder, position: Int) {
            // Strings with or without a leading # are accepted, so "FF8800" becomes "#FF8800". A
            // string that still does not parse makes Color.parseColor throw
            // IllegalArgumentException.
            val paletteColor = if (!bean.colors[position].contains("#")) {
                Color.parseColor("#" + bean.colors[position])
            }else{
                Color.parseColor(bean.colors[position])
            }
            holder.ivFill.setColorFilter(paletteColor)
            // The raw string is compared, not the parsed color, so "FF8800" and "#FF8800" do not
            // count as the same selection.
            if (TextUtils.equals(bean.colors[position],"${bean.currentObject}")){
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.OVAL
                gradientDrawable.setStroke(Utils.convertDpToPixel(activityWeakReference!!.get(),2f),paletteColor)
                holder.ivStroke.setImageDrawable(gradientDrawable)
                holder.ivStroke.visibility = View.VISIBLE
            }else{
                // INVISIBLE, unlike GONE, keeps the outline view's space in the layout.
                holder.ivStroke.visibility = View.INVISIBLE
            }


            holder.itemView.setOnClickListener{
                bean.currentObject = bean.colors[position]
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return bean.colors.size
        }

        inner class PaletteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivStroke = itemView.findViewById<View>(R.id.iv_stroke) as ImageView
            val ivFill = itemView.findViewById<View>(R.id.iv_fill) as ImageView
        }
    }

    class ItemDecoration(private val spanCount: Int,private val spacing : Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            // With spanCount 4, positions 0 to 3 get no top offset and position 4 onward gets the
            // gap. A view with no adapter position reports -1 and also gets no offset.
            if (itemPosition >= spanCount) outRect.top = spacing
        }
    }
}
