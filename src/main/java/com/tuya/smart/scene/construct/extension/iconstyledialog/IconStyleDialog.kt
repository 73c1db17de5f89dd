/*
 * Builds a dialog from optional title, content and footer managers, then sizes, positions and
 * shows it. The nested Builder writes the public fields of a single IconStyleDialog, and show()
 * reads them. show() inflates the shared layout, fills each section or hides it, picks a
 * background, attaches the view, calls setDialogSize, sets gravity, animation and dim, and shows
 * the dialog. setDialogSize handles bottom versus centered sizing and pad landscape widths. Unless
 * the content is a view pager manager or maxHeightFree is set, it also caps the height at two
 * thirds of the screen on every layout.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.config.util.ColorUtil
import com.tuya.smart.uispecs.component.util.DisplayUtil
import com.tuya.smart.uispecs.component.util.Utils

open class IconStyleDialog {
    var mTitleManager: ISceneTitleManager? = null
    var mContentManager: ISceneContentManager? = null
    var mFooterManager: IFooterManager? = null
    /**
     * Chooses a bottom-anchored, screen-width dialog with the bottom animation; false gives a
     * centered dialog.
     */
    var isBottom = false
    /**
     * Passed to setCanceledOnTouchOutside once the dialog is shown.
     */
    var cancleAble: Boolean = false
    var backCancelAble: Boolean = true
    /**
     * For bottom dialogs, true adds 15dp side and bottom margins; false removes the minimum
     * height. It also selects the background in show().
     */
    var hasSpace: Boolean = true
    /**
     * Only values above zero replace the root height, so the default of -1 leaves the inflated
     * height unchanged.
     */
    var fixedHeight: Int = -1
    protected var maxHeightFree = false
    /**
     * In pad landscape, centered dialogs get this share of the pad maximum width; for example,
     * 1000px becomes 900px.
     */
    private val padCenterDialogWidthFactor = 0.9f
    /**
     * Must run after setContentView. The root is inflated with a null parent, so it has no layout
     * params to cast until it is attached.
     */
    private fun setDialogSize(dialog: Dialog, mView: View, mFlContent: LinearLayout, mFlTitle: LinearLayout) {
        val isPad = PadWrapperUtil.isPadMode()
        mView.also {
            val context = it.context
            if (isBottom) {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                setMatchWidthDialog(dialog)
                if (hasSpace) {
                    params.leftMargin = UIUtil.dp2px(context, 15f)
                    params.rightMargin = UIUtil.dp2px(context, 15f)
                    params.bottomMargin = UIUtil.dp2px(context, 15f)
                }

                // Inside this branch, only a bottom dialog without spacing drops its minimum
                // height.
                if (isBottom && !hasSpace) {
                    it.minimumHeight = 0
                }
                if (fixedHeight > 0) {
                    params.height = fixedHeight
                }
                // Overrides the bottom margin with 20dp, even when hasSpace is false. It also
                // replaces the full screen width from setMatchWidthDialog with the pad popup
                // width.
                if (isPad && DisplayUtil.isLandscape(context)) {
                    params.bottomMargin = Utils.convertDpToPixel(context, 20f)
                    val size = PadWrapperUtil.getPadPopupSizeSpec(context)
                    dialog.window!!.setLayout(size[0], ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                it.layoutParams = params
            } else {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                if (fixedHeight > 0) {
                    params.height = fixedHeight
                }
                if (isPad && DisplayUtil.isLandscape(context) && padCenterDialogWidthFactor != 1f) {
                    val width = PadWrapperUtil.getMaxWidthForDialogOnPad(context)
                    dialog.window!!.setLayout((width * padCenterDialogWidthFactor).toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                it.layoutParams = params
            }
            // The section with weight 1 takes the remaining vertical space. Content wins over
            // title. If neither exists, the empty content section that show() hid is made visible
            // again to fill the space.
            if (mContentManager != null) {
                (mFlContent.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 1f
                    mFlContent.layoutParams = this
                }
            } else if (mTitleManager != null) {
                (mFlTitle.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 1f
                    mFlTitle.layoutParams = this
                }
            } else {
                (mFlContent.layoutParams as LinearLayout.LayoutParams).run {
                    weight = 1f
                    mFlContent.layoutParams = this
                }
                mFlContent.visibility = View.VISIBLE
            }
            // View pager content and maxHeightFree dialogs keep their natural height.
            if (mContentManager is SceneSceneContentViewpagerManager || maxHeightFree) {
                return
            }
            // Caps the dialog height at two thirds of the screen after each layout
            it.addOnLayoutChangeListener { _,
                                           _,
                                           _,
                                           _,
                                           _,
                                           _,
                                           _,
                                           _,
                                           _ ->
                val dialogHeight = it.height
                // For example, a display height of 1800 gives 1200, so a 1400px tall dialog is
                // shrunk to 1200. The next layout is no taller than the cap, so the check then
                // fails.
                val maxHeight = Utils.getScreenDispalyHeight(it.context) * 2 / 3
                if (dialogHeight > maxHeight) {
                    // New params drop the earlier margins and fixedHeight. That is why spaced
                    // bottom dialogs get their margins again below.
                    it.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, maxHeight
                    )

                    if (isBottom && hasSpace) {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        // No right margin is set, so the width is reduced by both 15dp gaps
                        // instead. For example, 1080px minus 90px at density 3 gives 990px.
                        params.width = Utils.getScreenDispalyWidth(it.context) -
                                Utils.convertDpToPixel(it.context, 30f)
                        params.leftMargin = Utils.convertDpToPixel(it.context, 15f)
                        params.bottomMargin = Utils.convertDpToPixel(it.context, 15f)
                        it.layoutParams = params
                    }
                    // The weight is applied again to the new layout, with the same priority order
                    // as before.
                    if (mContentManager != null) {
                        (mFlContent.layoutParams as LinearLayout.LayoutParams).run {
                            weight = 1f
                            mFlContent.layoutParams = this
                        }
                    } else if (mTitleManager != null) {
                        (mFlTitle.layoutParams as LinearLayout.LayoutParams).run {
                            weight = 1f
                            mFlTitle.layoutParams = this
                        }
                    } else {
                        (mFlContent.layoutParams as LinearLayout.LayoutParams).run {
                            weight = 1f
                            mFlContent.layoutParams = this
                        }
                        mFlContent.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Stretches the window to the full screen width. The pad landscape branch can narrow it
     * afterwards with setLayout.
     */
    private fun setMatchWidthDialog(dialog: Dialog) {
        dialog.window?.run {
            val lp = attributes
            lp.width = Utils.getScreenWidth(dialog.context)
            attributes = lp
        }
    }

    /**
     * Returns null only when the context is a finishing Activity. Other contexts are accepted, and
     * each call builds and shows a new dialog.
     */
    fun show(activity: Context): SceneCustomDialog? {
        if (activity is Activity && activity.isFinishing) {
            return null
        }
        val dialog = SceneCustomDialog(activity, R.style.FamilyDialog)
        val mView = View.inflate(activity, R.layout.scene_layout_dialog, null)
        val mFlTitle: LinearLayout = mView.findViewById(R.id.ll_title)
        val mFlContent: LinearLayout = mView.findViewById(R.id.ll_content)
        val mFlFooter: LinearLayout = mView.findViewById(R.id.ll_footer)
        // The height is set to MATCH_PARENT after addView, once the LinearLayout has given the
        // child its params.
        if (mTitleManager != null) {
            val view = mTitleManager!!.getContentView()
            mFlTitle.addView(view)
            val layoutParams: ViewGroup.LayoutParams? = view?.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.layoutParams = layoutParams
        } else {
            mFlTitle.visibility = View.GONE
        }
        if (mContentManager != null) {
            val contentView = mContentManager!!.getContentView(dialog)
            mFlContent.addView(contentView)
            // The dialog keeps a reference to the content manager.
            dialog.setContentViewPagerManager(mContentManager)
            val layoutParams: ViewGroup.LayoutParams? = contentView?.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            contentView?.layoutParams = layoutParams
        } else {
            mFlContent.visibility = View.GONE
        }
        if (mFooterManager != null) {
            val contentView = mFooterManager!!.getContentView(dialog)

            mFlFooter.addView(contentView)
            val layoutParams = mFlFooter.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mFlFooter.layoutParams = layoutParams
            // Runs after the content section is filled. The content manager may be null.
            mFooterManager!!.handleData(mContentManager)
        } else {
            mFlFooter.visibility = View.GONE
        }
        // Pad mode always uses the centered background, even without spacing.
        if (hasSpace || PadWrapperUtil.isPadMode()) {
            mView.setBackgroundResource(R.drawable.uispecs_bg_dialog_center)
        } else {
            mView.setBackgroundResource(R.drawable.uispecs_bg_dialog_no_space)
        }
        dialog.setContentView(mView)
        setDialogSize(dialog, mView, mFlContent, mFlTitle)
        if (isBottom) {
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialogBottomAnimation)
        } else {
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.setWindowAnimations(R.style.dialogCenterAnimation)
        }
        // The dim level follows the alpha of the theme color; for example, alpha 153 gives 0.6.
        dialog.window?.setDimAmount(ColorUtil.alpha(TyTheme.B1().n8) / 255f)
        dialog.setIsCenter(!isBottom)
        dialog.show()
        // Both cancel flags are applied to the dialog after it has been shown.
        dialog.setCanceledOnTouchOutside(cancleAble)
        dialog.setCancelable(backCancelAble)
        return dialog
    }

    /**
     * Builders must come from create(). A bare Builder() has no dialog, and every setter would
     * throw on the !! access.
     */
    class Builder {
        companion object {
            fun create(): Builder {
                val mFamilyDialogUtils = IconStyleDialog()
                return Builder().also {
                    it.init(mFamilyDialogUtils)
                }
            }
        }

        private var mFamilyDialogUtils: IconStyleDialog? = null

        private fun init(mFamilyDialogUtils: IconStyleDialog) {
            this.mFamilyDialogUtils = mFamilyDialogUtils
        }


        fun titleBuild(mTitleManager: ISceneTitleManager?): Builder {
            mFamilyDialogUtils!!.mTitleManager = mTitleManager
            return this
        }

        fun contentBuild(mContentManager: ISceneContentManager?): Builder {
            mFamilyDialogUtils!!.mContentManager = mContentManager
            return this
        }

        fun footerBuild(mFooterManager: IFooterManager?): Builder {
            mFamilyDialogUtils!!.mFooterManager = mFooterManager
            return this
        }

        fun isFromBottom(isFromBottom: Boolean): Builder {
            mFamilyDialogUtils!!.isBottom = isFromBottom
            return this
        }

        fun cancelBuild(cancelAble: Boolean): Builder {
            mFamilyDialogUtils!!.cancleAble = cancelAble
            return this
        }

        fun backCancelBuild(backCancelAble: Boolean): Builder {
            mFamilyDialogUtils!!.backCancelAble = backCancelAble
            return this
        }

        fun setFixedHeight(fixedHeight: Int): Builder {
            mFamilyDialogUtils!!.fixedHeight = fixedHeight
            return this
        }

        fun hasSpace(hasSpace: Boolean): Builder {
            mFamilyDialogUtils!!.hasSpace = hasSpace
            return this
        }

        fun maxHeightFree(maxHeightFree: Boolean): Builder {
            mFamilyDialogUtils!!.maxHeightFree = maxHeightFree
            return this
        }

        fun setPadWidthFactor(factor: Float): Builder {
            return this
        }

        /**
         * Returns the same instance that the setters changed, so later setter calls still affect
         * that dialog.
         */
        fun build(): IconStyleDialog? {
            return mFamilyDialogUtils
        }

    }
}
