/*
 * Drives a ViewPager of dialog pages from the bean list held by SceneSceneContentViewpagerManager.
 * When a page is built, its content type selects either an icon-choice manager or a palette
 * manager, and that manager is handed to the shared manager. The object then held in the shared
 * manager's `manager` field is cached per position in managerHashMap, and the cached manager's
 * content view is added to the pager. Tab titles, font icons and image URIs are read from the same
 * beans.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneAbsContentTypeViewBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneDialogContentTypeEnum
import com.tuya.smart.widget.adapter.ImageTabPagerAdapter

class SceneContentViewPagerAdapter(var sceneContentViewpagerManager: SceneSceneContentViewpagerManager) : ImageTabPagerAdapter() {

        /**
         * Only TYPE_CHOOSE_ICON and TYPE_PALETTE register a manager, and any other type does
         * nothing here. The passed bean must match the chosen type, or the cast throws
         * ClassCastException.
         */
        private fun contentManagerInit(bean: SceneAbsContentTypeViewBean,position: Int){
            when ((sceneContentViewpagerManager.beans[position] as SceneContentViewPagerBean).contentType){
                SceneDialogContentTypeEnum.TYPE_CHOOSE_ICON -> sceneContentViewpagerManager.contentManagerInit(
                    SceneSceneContentChooseIconManager(
                        sceneContentViewpagerManager.activityWeakReference!!.get(),
                        bean as SceneContentTypeChooseImageBeanScene
                    )
                )
                SceneDialogContentTypeEnum.TYPE_PALETTE -> sceneContentViewpagerManager.contentManagerInit(
                    SceneSceneContentPaletteManager(
                        sceneContentViewpagerManager.activityWeakReference?.get(),
                        bean as SceneContentTypePaletteBean
                    )
                )
                else -> {}
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            contentManagerInit((sceneContentViewpagerManager.beans[position] as SceneContentViewPagerBean).contentTypeViewBean,position)
            //为每一个页面缓存对应的manager
            if (!sceneContentViewpagerManager.managerHashMap.containsKey(position)) {
                sceneContentViewpagerManager.managerHashMap[position] = sceneContentViewpagerManager.manager
            }
            val view = sceneContentViewpagerManager.managerHashMap[position]?.getContentView(null)
            //把当前页面的内容视图添加进去
            container.addView(view)
            // The view is also returned as the page key, and isViewFromObject matches it by
            // identity.
            return view!!
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        //设置viewPager的总数
        override fun getCount(): Int {
            return sceneContentViewpagerManager.beans.size
        }

        /**
         * Every bean is cast to SceneContentViewPagerBean, so a bean of any other type throws
         * ClassCastException here and in the two getters below.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return (sceneContentViewpagerManager.beans[position] as SceneContentViewPagerBean).title
        }

        override fun getPageImage(position: Int): Spanned? {
            return (sceneContentViewpagerManager.beans[position] as SceneContentViewPagerBean).iconFont
        }

        override fun getPageImageUri(position: Int): Uri? {
            return (sceneContentViewpagerManager.beans[position] as SceneContentViewPagerBean).iconUri
        }
    }
