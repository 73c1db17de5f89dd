/*
 * Fills one cell of the sort list for a scene. The cell gets a delete icon as its main button, a
 * one-line title that is cut off with an ellipsis, and a sort icon in its info area. A tap on the
 * delete button goes to the adapter's callback.
 */
package com.tuya.smart.scene.home.sort

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneSortItemBinding
import com.tuya.smart.scene.model.NormalScene

internal class SceneSortViewHolder(
    private val binding: SceneSortItemBinding,
    private val onSceneDelete: (NormalScene) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(scene: NormalScene) {
        binding.cellSortScene.apply {

            setShowMainFunctionButton(true)
            setMainFunctionButtonImage(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.scene_ic_delete
                )
            )
            titleView?.maxLines = 1
            titleView?.ellipsize = TextUtils.TruncateAt.END
            // A scene with a null name shows an empty title.
            title = scene.name ?: ""
            // info area shows a function button (the sort handle)
            setInfoType(3)
            setInfoFunctionButtonImage(R.drawable.scene_ic_sort)
            // The listener captures the scene bound in this call and is set again on each rebind.
            // A recycled row therefore reports the scene it currently shows.
            setOnMainFunctionButtonClickListener {
                onSceneDelete.invoke(scene)
            }
        }
    }
}
