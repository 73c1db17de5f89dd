/*
 * Shows and edits a scene's extra settings (name, show-on-home switch, effective period, and icon
 * and colour style), then saves them or backs out on delete. Everything the screen shows comes
 * from the view model's extConditionParams flow, which initFlowScope collects and writes into the
 * views; sceneDetail decides which cells are visible. User edits go the other way: the name
 * watcher and home switch write straight into the current extConditionParams value, while the
 * effective-period result and the style dialog go through updateExtInfo. onCreate must register
 * the result launcher and listeners before loadExtInfo runs and the flow is collected.
 */
package com.tuya.smart.scene.construct.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.business.util.keyboard.KeyboardStateObserver
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructExtensionInfoActivityBinding
import com.tuya.smart.scene.construct.databinding.SceneLayoutIconStyleBinding
import com.tuya.smart.scene.construct.extension.iconstyledialog.IconStyleUtil
import com.tuya.smart.scene.construct.extension.iconstyledialog.SceneSceneDialogChooseReturnListener
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentTypePaletteBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneDialogContentTypeEnum
import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.TYEditText
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SceneExtensionInfoActivity : Hilt_SceneExtensionInfoActivity(), View.OnClickListener {
    /**
     * Assigned in initResult during onCreate; registerForActivityResult must be called before the
     * activity is started or the platform throws IllegalStateException.
     */
    private lateinit var preConditionResult: ActivityResultLauncher<Intent>
    internal lateinit var binding: ConstructExtensionInfoActivityBinding

    /**
     * Holds the icon and colour preview that is set as the style cell's function button, so it
     * must be inflated before binding's cell is used.
     */
    internal lateinit var iconStyleBinding: SceneLayoutIconStyleBinding

    /**
     * Lets onKeyboardHide skip its first call, so no name warning shows before the user has typed.
     */
    private var isFirstOpen = true

    internal val viewModel by viewModels<SceneExtensionInfoViewModel>()

    /**
     * Built in initKeyListener and only attached to the name field once the keyboard first shows.
     */
    private var mTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before any view is inflated, so the bindings
        // below use it.
        setTheme(R.style.Scene_Edit_Theme)
        binding = ConstructExtensionInfoActivityBinding.inflate(layoutInflater)

        iconStyleBinding = SceneLayoutIconStyleBinding.inflate(layoutInflater)
        binding.cellRecoverStyle.setInfoFunctionButton(iconStyleBinding.root)

        setContentView(binding.root)

        initResult()
        initListener()

        initData()
        initFlowScope()
    }

    private fun initResult() {
        // The callback gets only RESULT_OK results; a cancel or a missing extra leaves the
        // preconditions unchanged.
        preConditionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val preConditionString = it.data?.getStringExtra("result_precondition")
                preConditionString?.let {
                    // The returned JSON is a single PreCondition, so the stored list is replaced
                    // by a one-element list rather than appended to.
                    val preCondition = arrayOf(JSON.parseObject(it, PreCondition::class.java))
                    viewModel.updateExtInfo(pScenePreConditions = preCondition.toMutableList())
                }
            }
        }
    }

    private fun initData() {
        viewModel.loadExtInfo()
    }

    private fun initListener() {
        binding.cellEffectivePeriod.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.cellRecoverStyle.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)

        // Writes into the current flow value in place rather than through updateExtInfo, so the
        // change is read when the extension is saved.
        binding.cellShowHome.setOnInfoSwitchCheckedChangeListener { buttonView, isChecked ->
            viewModel.extConditionParams.value.showTop = isChecked
        }

        initKeyListener()
    }

    private fun initKeyListener() {
        KeyboardStateObserver.getKeyboardStateObserver(this@SceneExtensionInfoActivity).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() {
                // Adding the watcher only here means text set by the flow collector before the
                // user opens the keyboard does not go through afterTextChanged.
                mTextWatcher?.let { binding.tyCommonEtName.addEditTextChangedListener(it) }
            }

            override fun onKeyboardHide() {
                // On the first hide the name is not checked; on later hides an empty or
                // whitespace-only name shows the alert and the field loses focus.
                if (!isFirstOpen) {
                    if (binding.tyCommonEtName.editTextContent.isBlank()) {
                        binding.tvNameAlert.visibility = View.VISIBLE
                    }
                    binding.tyCommonEtName.clearFocus()
                }
                isFirstOpen = false
            }
        })

        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit updates sceneName in place; the alert is hidden only once the text is
                // non-empty and is shown again on keyboard hide or confirm.
                viewModel.extConditionParams.value.sceneName = s.toString()
                if (s.isNotEmpty()) {
                    binding.tvNameAlert.visibility = View.GONE
                }
            }
        }
    }

    private fun initFlowScope() {
        // launchWhenStarted pauses the collector while the activity is below STARTED and resumes
        // it when it returns, so each resume re-applies the latest value.
        lifecycleScope.launchWhenStarted {
            viewModel.extConditionParams.collect {
                binding.tyCommonEtName.setEditTextStr(it.sceneName ?: "")
                // A null showTop is shown as switched on.
                binding.cellShowHome.setInfoSwitchChecked(it.showTop ?: true)
                setEffectiveTime(it.scenePreConditions)

                iconStyleBinding.ivStyleIcon.setImageURI(it.sceneIcon)
                iconStyleBinding.ivStyleIcon.setColorFilter(Color.WHITE)
                try {
                    // The colour is stored without a leading '#', so "FF5A5A" becomes "#FF5A5A"; a
                    // null or malformed value makes parseColor throw IllegalArgumentException,
                    // which is caught and leaves the previous tint.
                    iconStyleBinding.ivStyleColorBg.setColorFilter(Color.parseColor("#${it.displayColor}"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Visibility is only set once sceneDetail is non-null; until then the cells keep
                // their layout defaults.
                val scene = viewModel.sceneDetail.value
                scene?.let { detail ->
                    binding.cellEffectivePeriod.visibility = if (detail.sceneType().type == SceneType.SCENE_TYPE_AUTOMATION.type) View.VISIBLE else View.GONE
                    binding.cellRecoverStyle.visibility = if (detail.sceneType().type == SceneType.SCENE_TYPE_MANUAL.type) View.VISIBLE else View.GONE
                    binding.cellShowHome.visibility = if (detail.sceneType().type == SceneType.SCENE_TYPE_MANUAL.type) View.VISIBLE else View.GONE

                    val id = detail.id
                    // A scene without an id has not been saved yet, so the delete button is
                    // hidden.
                    binding.tvDelete.visibility = if (id.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cell_effective_period -> {
                // Only the first precondition is passed on, as JSON or null when none exists; the
                // chosen result comes back through preConditionResult.
                val conditionStr = viewModel.extConditionParams.value.scenePreConditions?.firstOrNull()?.let {
                    JSON.toJSONString(it)
                }
                EffectivePeriodActivity.launchEffectivePeriodActivity(this, conditionStr, false, resultLauncher = preConditionResult)
            }

            R.id.tv_confirm -> {
                // passVerifyInfo blocks saving on an empty or over-long name; otherwise the event
                // is logged, saveExtension is called and the screen returns right away.
                if (passVerifyInfo()) {
                    AnalysisUtil.eventMap("ty_etajdptjrtttw09w7xa3kuywdfnfdkhg")
                    viewModel.saveExtension()

                    // The incoming intent is passed back as the result only when the caller set
                    // this flag.
                    if (intent.getBooleanExtra(REQUEST_IS_NEED_AUTO_CLOSE, false)) {
                        setResult(Activity.RESULT_OK, intent)
                    }

                    SceneActivityUtil.back(this, 4)
                }
            }

            R.id.tv_delete -> {
                val deleteTips = getString(R.string.ty_delete_scene_tips)
                // The name is wrapped in double quotes before formatting, so a name of Home is
                // inserted as "Home" into the confirmation text.
                val formatString = String.format(getString(R.string.ty_sure_delete_scene), "\"" + viewModel.extConditionParams.value.sceneName + "\"")
                UIUtil.showConfirmDialog(this, deleteTips, formatString, onConfirm = {
                    if (intent.getBooleanExtra(REQUEST_IS_EDIT_DELETE, false)) {
                        setResult(Activity.RESULT_OK, intent)
                    }
                    SceneActivityUtil.back(this, 4)
                })
            }

            R.id.cell_recover_style -> {
                showIconStyleDialog()
            }
        }
    }

    override fun isDefaultScreenOrientation(): Boolean {
        // Only on API 26 exactly is the requested orientation cleared and the default orientation
        // declined; every other level keeps the default.
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            false
        } else {
            true
        }
    }

    override fun isUseCustomTheme(): Boolean {
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SceneActivityUtil.back(this, 4)
    }

    internal fun setEffectiveTime(preConditionList: List<PreCondition>?) {
        // Nothing is written for a null or empty list, so the cell keeps its previous text.
        if (preConditionList.isNullOrEmpty()) return

        val preCondition = preConditionList[0]
        val expr = preCondition.expr
        // Only the first precondition is read; a timeInterval matching none of the four branches
        // leaves the text unchanged.
        if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_CUSTOM.value)) {
            if (!ConfigUtil.isTime24Mode(applicationContext)) {
                // In 12-hour mode both ends are converted and judgeDay's text is appended with no
                // space, while the 24-hour branch below keeps start and end as stored and puts a
                // space before it.
                val timeText = TimeTransferUtils.twentyfourTo12(expr.start) + "-" + TimeTransferUtils.twentyfourTo12(expr.end) + "${TimeTransferUtils.judgeDay(this, expr.start, expr.end)}"
                binding.cellEffectivePeriod.setInfoText(timeText)
            } else {
                val timeText = "${expr.start}-${expr.end} ${TimeTransferUtils.judgeDay(this, expr.start, expr.end)}"
                binding.cellEffectivePeriod.setInfoText(timeText)
            }
        } else if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_ALL_DAY.value)) {
            binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_all_day))
        } else if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_DAY.value)) {
            binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_day))
        } else if (TextUtils.equals(expr.timeInterval, TimeInterval.TIME_INTERVAL_NIGHT.value)) {
            binding.cellEffectivePeriod.setInfoText(resources.getString(R.string.scene_night))
        }
    }

    private fun showIconStyleDialog() {
        lifecycleScope.launch {
            // generateIconStyle runs first, then the use case is awaited inside the coroutine, so
            // the dialog only opens after both return.
            viewModel.generateIconStyle()
            val data = viewModel.loadIconStyleUseCase.invoke(Unit)

            if (!data.succeeded) {
                UIUtil.showToast(this@SceneExtensionInfoActivity, "background is empty")
            } else {
                val styleBean = data.data

                if (styleBean != null) {
                    // Up to two tabs are built, colour first and icon second; a tab is left out
                    // when its list from the server is null or empty.
                    val contentViews = ArrayList<SceneContentViewPagerBean>()

                    val contentColor = SceneContentViewPagerBean()
                    contentColor.contentType = SceneDialogContentTypeEnum.TYPE_PALETTE
                    contentColor.title = getString(R.string.scene_color)
                    val colorType = SceneContentTypePaletteBean()
                    val colorArr = styleBean.coverColors
                    if (colorArr != null && colorArr.isNotEmpty()) {
                        // Colours arrive without '#', so "FF5A5A" becomes "#FF5A5A" for the
                        // palette.
                        colorType.colors = colorArr.map { "#$it" }.toTypedArray()
                        contentColor.contentTypeViewBean = colorType
                        val colorCurrent = viewModel.extConditionParams.value.displayColor
                        if (!colorCurrent.isNullOrEmpty()) {
                            colorType.currentObject = "#${viewModel.extConditionParams.value.displayColor}"
                        } else {
                            val generator = Random()
                            // With no saved colour, a random entry is preselected; nextInt(size)
                            // yields 0 to size-1, so with 5 colours any index from 0 to 4 can be
                            // picked.
                            colorType.currentObject = "#${colorArr[generator.nextInt(colorArr.size)]}"
                        }
                        contentViews.add(contentColor)
                    }

                    val contentImgs = SceneContentViewPagerBean()
                    contentImgs.contentType = SceneDialogContentTypeEnum.TYPE_CHOOSE_ICON
                    contentImgs.title = getString(R.string.scene_icon)
                    val chooseType2 = SceneContentTypeChooseImageBeanScene()
                    val imgArr = styleBean.coverIconList

                    if (imgArr != null && imgArr.isNotEmpty()) {
                        chooseType2.imageUris = imgArr.toTypedArray()
                        contentImgs.contentTypeViewBean = chooseType2
                        val sceneIcon = viewModel.extConditionParams.value.sceneIcon
                        if (!sceneIcon.isNullOrEmpty()) {
                            chooseType2.currentObject = viewModel.extConditionParams.value.sceneIcon
                        } else {
                            // With no saved icon, "label.png" is preselected if the list has it,
                            // otherwise a random entry is.
                            var hasDefaultIcon = false
                            for (label in imgArr) {
                                if ("label.png" == label) {
                                    chooseType2.currentObject = label
                                    hasDefaultIcon = true
                                }
                            }
                            if (!hasDefaultIcon) {
                                val imgRandom = Random()
                                chooseType2.currentObject = imgArr[imgRandom.nextInt(imgArr.size)]
                            }
                        }
                        contentViews.add(contentImgs)
                    }

                    // When both lists are empty no dialog opens and the same toast as for a failed
                    // load is shown.
                    if (contentViews.isNotEmpty()) {
                        IconStyleUtil.showDialog(this@SceneExtensionInfoActivity, contentViews, object : SceneSceneDialogChooseReturnListener {
                            override fun onChange(modifyData: MutableMap<Int, String?>) {
                                // Changes are applied only when the map holds exactly two entries;
                                // key 0 is taken as the colour with '#' removed and key 1 as the
                                // icon, so {0: "#FF5A5A", 1: "a.png"} stores displayColor
                                // "FF5A5A".
                                if (modifyData.size == 2) {
                                    viewModel.updateExtInfo(pDisplayColor = modifyData[0]?.replace("#", ""), pSceneIcon = modifyData[1])
                                }
                            }
                        })
                    } else {
                        UIUtil.showToast(this@SceneExtensionInfoActivity, "background is empty")
                    }
                }
            }
        }
    }

    private fun passVerifyInfo(): Boolean {
        if (binding.tyCommonEtName.editTextContent.isBlank()) {
            binding.tvNameAlert.visibility = View.VISIBLE
            startShakeByPropertyAnim(binding.tvNameAlert)
            return false
        } else if (binding.tyCommonEtName.editTextContent.toCharArray().size > 60) {
            UIUtil.showTintDialog(this@SceneExtensionInfoActivity, resources.getString(R.string.ty_scene_name_length_exceed_limit))
            return false
        }
        return true
    }

    /**
     * 点击输入框外部时隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false stops the down event here, so a tap that closes the keyboard does not
        // also reach the view under the finger.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v?.windowToken)
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        val isSoftShowing = KeyboardStateObserver.isSoftShowing(this@SceneExtensionInfoActivity)
        // Nothing is hidden while the soft keyboard is closed, so taps pass through as normal.
        if (!isSoftShowing) {
            return false
        }
        if (v != null && v is TYEditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            // For a TYEditText the focused view's position is combined with the name field's size
            // rather than the focused view's own.
            val bottom = top + binding.tyCommonEtName.height
            val right = left + binding.tyCommonEtName.width
            // The bounds test is strict, so a touch exactly on the field's edge counts as outside
            // and hides the keyboard.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token, as when no view has focus, does nothing; HIDE_NOT_ALWAYS leaves a keyboard
        // open if it was explicitly forced to show.
        if (token != null) {
            val im: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun startShakeByPropertyAnim(view: View?) {
        if (view == null) {
            return
        }

        // The view swings between +5 and -5 px on x; one run plus 3 reversed repeats gives 4
        // passes of 50 ms, about 200 ms.
        val translate = TranslateAnimation(5f, -5f, 0f, 0f)
        translate.interpolator = OvershootInterpolator()
        translate.duration = 50
        translate.repeatCount = 3
        translate.repeatMode = Animation.REVERSE
        view.startAnimation(translate)
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColorForDialogActivity(this, 0)
    }

    companion object {
        /**
         * 请求参数：确认时是否setResult(RESULT_OK)，默认为false
         * boolean类型
         */
        const val REQUEST_IS_NEED_AUTO_CLOSE = "REQUEST_IS_NEED_AUTO_CLOSE"

        /**
         * 请求参数：是否为编辑删除，默认为false
         * 如果为true，delete的时候setResult操作
         * boolean类型
         */
        const val REQUEST_IS_EDIT_DELETE = "REQUEST_IS_EDIT_DELETE"

        /**
         * 跳转入口
         */
        fun launchExtensionInfoActivity(
            context: Context, needAutoClose: Boolean = false, needEditDelete:Boolean = false,result: ActivityResultLauncher<Intent>? = null) {
            // Both flags are always written, so the activity reads false only when the caller
            // passes false.
            val intent = Intent(context, SceneExtensionInfoActivity::class.java)
            intent.putExtra(REQUEST_IS_NEED_AUTO_CLOSE, needAutoClose)
            intent.putExtra(REQUEST_IS_EDIT_DELETE, needEditDelete)

            // The context is cast to Activity, so passing a non-Activity context throws
            // ClassCastException; result may be null.
            SceneActivityUtil.startActivityForResult(context as Activity, intent, result, 3, false)
        }
    }


}
