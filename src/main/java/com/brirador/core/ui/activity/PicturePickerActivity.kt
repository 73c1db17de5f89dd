/*
 * Shows a three-column grid of the images in AlbumListActivity.imgs and lets the user tick up to a
 * set number of them, returning their paths when the floating button is pressed. Callers launch it
 * with callingIntent, which passes only the limit. onCreate binds the layout, then initView loads
 * images and the limit before the adapter is built. Each cell reads mSelectedList to set its check
 * box and changes it when its check area is tapped.
 */
package com.brirador.core.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.bean.ImageData
import com.brirador.core.databinding.ActivityPicturePickerBinding
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import java.io.File

class PicturePickerActivity : BaseTitleActivity() {
    companion object {
        /**
         * Public key under which the selected paths come back in the result intent, as an
         * ArrayList of strings.
         */
        const val EXTRA_SELECTED_IMAGES = "extra_selected_images"
        private const val EXTRA_IMAGES = "extra_images"
        private const val EXTRA_MAX_SELECT_NUM = "extra_max_select_num"

        fun callingIntent(context: Context, images: List<ImageData>, maxSelectNum: Int): Intent {
            return Intent(context, PicturePickerActivity::class.java).apply {
                putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum)
            }
        }
    }

    private lateinit var binding: ActivityPicturePickerBinding

    private val mImages: MutableList<ImageData> by lazy {
        mutableListOf()
    }
    /**
     * Replaced in initView from the intent extra, which also falls back to 1 when the extra is
     * absent.
     */
    private var maxSelectNum: Int = 1

    /**
     * Paths in the order they were ticked; a path is added only if its file existed when tapped.
     */
    internal val mSelectedList: MutableList<String> by lazy {
        mutableListOf()
    }

    override fun layoutId(): Int {
        return R.layout.activity_picture_picker
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears the bundle after the superclass has written to it, so no saved state reaches a
        // recreated instance.
        outState.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the inflated layout from layoutId to be the first child of the container set up
        // by BaseTitleActivity.
        binding = ActivityPicturePickerBinding.bind(activityContainer.getChildAt(0))
        initView()
        initListener()
    }

    private fun initListener() {
        binding.fab.setOnClickListener {
            val intent = Intent()
            // The selection is copied into a new ArrayList for the extra; if nothing is ticked, an
            // empty list is returned.
            intent.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, ArrayList(mSelectedList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initView() {
        // Has to run before initAdapter, because the adapter is built over mImages.
        mImages.addAll(AlbumListActivity.imgs)
        maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1)
        if (mImages.isNotEmpty()) {
            supportActionBar?.title = mImages[0].albumName
        }
        initRecyclerView()
        initAdapter()
        binding.swipeRefresh.isEnabled = false
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
    }

    private fun initAdapter() {
        val mAdapter = object : SimpleRecyclerAdapter<ImageData>(
            this, mImages, R.layout.adapter_picture_picker_item
        ) {
            override fun convert(holder: ViewHolder, data: ImageData, position: Int) {
                val ivPicture = holder.getView<AppCompatImageView>(R.id.iv_picture)
                val flCheck = holder.getView<FrameLayout>(R.id.fl_check)
                val checkCheck = holder.getView<AppCompatCheckBox>(R.id.cb_check)

                Glide.with(ivPicture.context)
                    .load(data.path)
                    .placeholder(R.drawable.bg_morentupian)
                    .into(ivPicture)
                // Set again on every bind so a recycled view does not keep a stale tick.
                checkCheck.isChecked = mSelectedList.contains(data.path)

                flCheck.setOnClickListener {
                    val file = File(data.path)
                    if (!file.isFile) {
                        // 无法选中，该图片已经被删除或加载失败
                        ToastUtil.show("无法选中，该图片已经被删除或加载失败")
                        return@setOnClickListener
                    }
                    // A second tap on a ticked image unticks it, whatever the limit.
                    if (mSelectedList.contains(data.path)) {
                        mSelectedList.remove(data.path)
                        notifyItemChanged(position)
                        return@setOnClickListener
                    }

                    // Single-choice mode replaces the earlier pick instead of rejecting the tap:
                    // with A ticked, tapping B leaves only B.
                    if (maxSelectNum == 1 && mSelectedList.size == 1) {
                        val removedPosition = data.path.indexOf(mSelectedList.removeAt(0))
                        if (removedPosition != -1) {
                            notifyItemChanged(removedPosition)
                        } else {
                            notifyDataSetChanged()
                        }
                        mSelectedList.add(data.path)
                    } else {
                        // With a limit of 3 and three already ticked, a fourth tap only shows a
                        // toast.
                        if (mSelectedList.size < maxSelectNum) {
                            mSelectedList.add(data.path)
                            notifyItemChanged(position)
                        } else {
                            ToastUtil.show("本次最多只能选择 $maxSelectNum 张图片")
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = mAdapter

        // Passes every path and the tapped position, so the viewer opens on that image.
        mAdapter.setOnItemClickListener { v, holder, position ->
            startActivity(
                BigImageActivity.callingIntent(
                    this@PicturePickerActivity, ArrayList(mImages.map { it.path }), position
                )
            )
        }
    }
}
