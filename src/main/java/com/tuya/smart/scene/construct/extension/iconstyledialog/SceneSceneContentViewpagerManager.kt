package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean

/**
 * Content of the scene style dialog: one page per bean (colour, icon) in a view pager; each page's
 * manager is made by the pager adapter and kept by position.
 */
class SceneSceneContentViewpagerManager(
    context: Context?,
    val beans: List<Any>,
    val listener: ISceneDialogListener
) : ISceneContentManager(context, R.layout.scene_layout_dialog_content_viewpager, null) {

    /**
     * Null when mContentView is null or has no view with this id; then no adapter is set and no
     * page is ever shown.
     */
    val viewpager: ViewPager? = mContentView?.findViewById(R.id.viewpager)

    /** The manager of each page that has been shown, by position. */
    val managerHashMap = HashMap<Int, ISceneContentManager>()

    /** The manager the adapter made last. */
    lateinit var manager: ISceneContentManager

    /**
     * Runs after the fields above, so managerHashMap already exists when the adapter gets this.
     * Every bean must be a SceneContentViewPagerBean, or the cast throws.
     */
    init {
        // each page's choice is handed back under the page's position
        beans.forEachIndexed { i, bean -> (bean as SceneContentViewPagerBean).contentTypeViewBean?.position = i }
        viewpager?.adapter = SceneContentViewPagerAdapter(this)
    }

    /**
     * Until the first call, reading manager throws, as it is lateinit.
     */
    fun contentManagerInit(manager: ISceneContentManager) {
        this.manager = manager
    }

    /** What each shown page has chosen, by position. */
    override fun getData(): Any? = managerHashMap.mapValues { it.value.getData() }

    /** The bean of a page. */
    fun bean(position: Int): SceneContentViewPagerBean = beans[position] as SceneContentViewPagerBean
}
