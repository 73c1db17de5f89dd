/*
 * Builds a six-column grid of image choices for the icon page of the dialog. Each cell loads one
 * URI from the bean, and the cell whose URI equals the bean's current selection shows its cover
 * view. Tapping a cell stores that URI as the selection and redraws the whole grid, and getData
 * hands the selection back.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene

class SceneSceneContentChooseIconManager(mContext: Context?,private val bean: SceneContentTypeChooseImageBeanScene): ISceneContentManager(mContext, R.layout.scene_layout_dialog_content_rv,null) {
     private var rv: RecyclerView? = null
     private var adapter : ChooseIconAdapter?  = null

     /**
      * This block runs after the base constructor, so mContentView and activityWeakReference must
      * already be non-null, or the !! calls in initView throw.
      */
     init {
        initView()
    }

    private fun initView() {
        rv = mContentView!!.findViewById(R.id.rl_rv)
        rv!!.layoutManager = GridLayoutManager(activityWeakReference!!.get(), 6)
        adapter = ChooseIconAdapter()
        rv!!.adapter = adapter
    }

    override fun getData(): Any? {
        return bean.currentObject
    }

    inner class ChooseIconAdapter : RecyclerView.Adapter<ChooseIconViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseIconViewHolder {
            return ChooseIconViewHolder(View.inflate(activityWeakReference!!.get(), R.layout.scene_item_dialog_content_choose_icon,null))
        }

        override fun onBindViewHolder(holder: ChooseIconViewHolder, position: Int) {
            val imageUri = bean.imageUris[position]
            holder.sdvDevice.setImageURI(imageUri)
            if (bean.isNeedColorFilter){
                // If the activity has already been collected, color stays null and no tint is
                // applied.
                val color = activityWeakReference!!.get()?.let { ContextCompat.getColor(it,R.color.ty_theme_color_b4_n3) }
                if (color != null) {
                    holder.sdvDevice.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }else{
                // A filter with a fully transparent color leaves the image as it was loaded.
                holder.sdvDevice.setColorFilter(0)
            }
            // The selection is compared as a string, so a null currentObject becomes "null" and no
            // ordinary URI matches it.
            if (TextUtils.equals(imageUri,"${bean.currentObject}"))holder.viewCover.visibility = View.VISIBLE else holder.viewCover.visibility = View.GONE

            holder.itemView.setOnClickListener{
                bean.currentObject = imageUri
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return bean.imageUris.size
        }
    }

    class ChooseIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewCover = itemView.findViewById<View>(R.id.view_cover) as View
        val sdvDevice = itemView.findViewById<View>(R.id.sdv_device) as SimpleDraweeView
    }
}
