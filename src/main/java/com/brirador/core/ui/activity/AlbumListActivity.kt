/*
 * Lists the device's images grouped into albums, reading them from MediaStore on the thread that
 * calls loadAlbums. Tapping an album copies its images into the shared imgs list and starts
 * PicturePickerActivity with the same images and the max count. An OK result is passed straight
 * back and closes this screen. Pull to refresh reruns the query and refreshes the adapter over the
 * same list.
 */
package com.brirador.core.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.bean.AlbumData
import com.brirador.core.bean.ImageData
import com.brirador.core.databinding.ActivityAlbumListBinding
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder

/**
 * 相册列表：从媒体库读出所有图片，按相册归类列出；选中一个相册后进入 PicturePickerActivity 选图，
 * 选好的图片路径（extra_selected_images）原样返回给调用方。
 */
class AlbumListActivity : BaseTitleActivity() {

    companion object {
        /**
         * onCreate reads this extra back and falls back to 1 when it is missing.
         */
        private const val EXTRA_MAX_SELECT_NUM = "extra_max_select_num"

        /**
         * 当前选中相册的图片，PicturePickerActivity 从这里取
         */
        val imgs: MutableList<ImageData> = mutableListOf()

        fun callingIntent(context: Context, maxSelectNum: Int): Intent {
            return Intent(context, AlbumListActivity::class.java).apply {
                putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum)
                // 读取相册所需的权限，由启动器先申请
                putExtra(
                    BetterActivityResult.EXTRA_PERMISSION,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                putExtra(BetterActivityResult.EXTRA_PERMISSION_DESC, "选择图片")
            }
        }
    }

    private lateinit var binding: ActivityAlbumListBinding
    /**
     * The adapter holds this list by reference, so loadAlbums refills it in place and then
     * notifies.
     */
    private val mAlbums: MutableList<AlbumData> = mutableListOf()
    private var maxSelectNum = 1

    override fun layoutId(): Int {
        return R.layout.activity_album_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to activityContainer's first child, which must be the root of activity_album_list.
        binding = ActivityAlbumListBinding.bind(activityContainer.getChildAt(0))
        supportActionBar?.title = getString(R.string.core_album_title)
        maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1)
        // The adapter is set before the first load, so loadAlbums has an adapter to notify.
        initAdapter()
        binding.swipeRefresh.setOnRefreshListener { loadAlbums() }
        loadAlbums()
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = object : SimpleRecyclerAdapter<AlbumData>(this, mAlbums, R.layout.adapter_album_item) {
            override fun convert(holder: ViewHolder, data: AlbumData, position: Int) {
                holder.setText(R.id.tv_name, data.name)
                holder.setText(R.id.tv_count, getString(R.string.core_album_count, data.imageCount))
                // Shows the folder of the first image: "/storage/DCIM/Camera/a.jpg" gives
                // "/storage/DCIM/Camera", a path without '/' is kept whole, and an empty album
                // shows "".
                holder.setText(R.id.tv_album, data.images.firstOrNull()?.path?.substringBeforeLast('/') ?: "")
                val ivAlbum = holder.getView<ImageView>(R.id.iv_album)
                Glide.with(ivAlbum.context)
                    .load(data.images.firstOrNull()?.path)
                    .placeholder(R.drawable.bg_morentupian)
                    .into(ivAlbum)
            }
        }
        // The click position indexes mAlbums, the same list the adapter shows.
        adapter.setOnItemClickListener { _, _, position -> openAlbum(mAlbums[position]) }
        binding.recyclerView.adapter = adapter
    }

    private fun openAlbum(album: AlbumData) {
        // imgs is cleared and refilled here, so it holds only the album opened last and is ready
        // when the picker starts.
        imgs.clear()
        imgs.addAll(album.images)
        activityLauncher.launch(PicturePickerActivity.callingIntent(this, album.images, maxSelectNum)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result is forwarded, as this activity's result with the picker's
                // intent unchanged; any other result leaves this list open for another choice.
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    }

    private fun loadAlbums() {
        mAlbums.clear()
        // The query runs synchronously here, on the main thread both from onCreate and from the
        // refresh listener.
        mAlbums.addAll(AlbumData.imagesByAlbum(queryImages()))
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Stops the refresh spinner, including after the first load, which no pull started.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * 媒体库中的全部图片，按拍摄时间从新到旧
     */
    private fun queryImages(): List<ImageData> {
        val images = mutableListOf<ImageData>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )
        // The ORDER BY clause puts the newest DATE_TAKEN first.
        val sortOrder = "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        // A null cursor yields an empty list, and use closes the cursor even if reading throws.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // Each index lookup throws IllegalArgumentException if its column is absent.
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
            val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // A content URI is built from the row id, so id 42 gives EXTERNAL_CONTENT_URI with
                // "/42" appended. Null strings from the cursor become "", so ImageData never
                // receives null text.
                images.add(
                    ImageData(
                        id,
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        cursor.getString(nameColumn) ?: "",
                        cursor.getLong(sizeColumn),
                        cursor.getLong(dateColumn),
                        cursor.getString(mimeColumn) ?: "",
                        cursor.getString(albumColumn) ?: "",
                        cursor.getString(pathColumn) ?: ""
                    )
                )
            }
        }
        return images
    }
}
