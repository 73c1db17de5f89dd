/*
 * Serves as the common parent for screens: onCreate runs a fixed chain of hooks, and subclasses
 * supply the layout id and the view-model setup. The title bar and the immersive status bar are
 * wired up last, after initView. The title bar is found lazily from the content root and cached,
 * and the ImmersionBar config is cached the same way. Once a LoadSir service is registered through
 * setLoadSir, the loading, empty and error switches act on the registered view; before that they
 * do nothing. Every activity launch and result call is forwarded to one NStartActivity instance.
 */
package com.brirador.base.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brirador.base.R
import com.brirador.base.action.BundleAction
import com.brirador.base.action.ClickAction
import com.brirador.base.action.TitleBarAction
import com.brirador.base.base.INStartActivity
import com.brirador.base.base.NStartActivity
import com.brirador.base.base.Result
import com.brirador.core.app.AppContext
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.ErrorCallback
import com.brirador.core.loadsir.LoadingCallback
import kotlin.reflect.KClass

abstract class BaseActivity : AbstractBaseActivity(), TitleBarAction, ClickAction, BundleAction, INStartActivity {

    /**
     * Single delegate behind every INStartActivity override below; it is bound to this activity in
     * onCreate before any other init step runs.
     */
    private val nStartActivity = NStartActivity()

    private var mImmersionBar: ImmersionBar? = null

    private var mTitleBar: TitleBar? = null

    private var mLoadService: LoadService<*>? = null

    /**
     * 是否已显示内容
     */
    private var mIsShowedContent = false

    /**
     * initNStartActivity comes first so launches made from later hooks already have a bound
     * delegate, and initTitleBar comes after initView and the other hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNStartActivity()
        initViewModel()
        initView()
        initData()
        initListener()
        initTitleBar()
    }

    /**
     * Content is always given to the parent as the subclass layout id; baseContentView always
     * returns null.
     */
    override fun baseContentId(): Int {
        return getLayoutId()
    }

    override fun baseContentView(): View? {
        return null
    }

    /**
     * Scoped to this activity's ViewModelStore, so every caller asking for the same class here
     * gets one instance, which is cleared with the activity.
     */
    protected fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass);
    }

    /**
     * Uses the application as the store owner, so one instance per class is shared by all
     * activities that call this; the cast throws ClassCastException if the application context is
     * not an AppContext.
     */
    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        val application = applicationContext as AppContext
        return ViewModelProvider(application).get(modelClass);
    }

    /**
     * 获取布局id
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Runs before initView in onCreate, so view models fetched here are ready when views and
     * listeners are set up.
     */
    protected abstract fun initViewModel();


    /**
     * True only when FLAG_DEBUGGABLE is set in the application's flags bitmask.
     */
    fun isDebug(): Boolean {
        return applicationContext.applicationInfo != null &&
                0 != applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
    }

    /**
     * android.R.id.content is the framework container holding the activity's content; it is the
     * root searched for the title bar.
     */
    private fun getContentView(): ViewGroup {
        return findViewById<ViewGroup>(android.R.id.content)
    }

    /**
     * [BundleAction]
     */
    override fun getBundle(): Bundle? {
        // Extras of the launching intent, or null when it carried none.
        return intent.extras
    }

    /**
     * [TitleBarAction]
     */

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // The activity itself is the listener, so a tap on the back icon set here ends up in
        // onLeftClick.
        getTitleBar()?.let {
            it.setOnTitleBarListener(this);
            it.setLeftIcon(R.drawable.base_back_ic);
        }
        // The first getStatusBarConfig call builds and caches the bar config; handing the title
        // bar to ImmersionBar lets it account for the status bar height.
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar())
            }
        }
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 状态栏字体深色模式
     */
    protected open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Lazy cache: createStatusBarConfig runs once per activity, so the two flag hooks are read
     * only on that first call.
     */
    open fun getStatusBarConfig(): ImmersionBar {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig()
        }
        return mImmersionBar!!
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        // Status-bar text darkness follows isStatusBarDarkFont, the navigation bar is opaque
        // white, and auto dark mode is turned on with the value 0.2f.
        return ImmersionBar
            .with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor("#FFFFFFFF")
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * 设置标题
     */
    override fun setTitle(@StringRes id: Int) {
        // Resolves the string and goes through the CharSequence overload, so both the window title
        // and the title bar change.
        setTitle(getString(id))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // The bar is left alone when the layout has none.
        getTitleBar()?.setTitle(title)
    }

    /**
     * [TitleBarAction]标题栏对象
     */
    override fun getTitleBar(): TitleBar? {
        // A null result is not kept: the content root is searched again on each call until a bar
        // is found.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView())
        }
        return mTitleBar
    }

    /**
     * [OnTitleBarListener]
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        // The back icon behaves like the system back action.
        onBackPressed()
    }

    /******* 网络加载 Loading 管理 start  */
    /**
     * 设置 LoadSir
     */
    fun setLoadSir(view: View) {
        // Wraps the view in a LoadSir service whose reload taps go to onReloadNetwork; registering
        // again replaces the stored service.
        mLoadService = LoadSir.getDefault()
            .register(view) { v -> onReloadNetwork(v) }
    }

    /**
     * 设置 LoadSir
     */
    fun setLoadSir(view: View, onReloadListener: Callback.OnReloadListener) {
        mLoadService = LoadSir.getDefault().register(view, onReloadListener)
    }

    /**
     * The flag is set even without a service, so later failures toast instead of covering the
     * page.
     */
    override fun showContent() {
        mIsShowedContent = true
        if (mLoadService != null) {
            mLoadService!!.showSuccess()
        }
    }

    override fun showLoading() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(LoadingCallback::class.java)
        }
    }

    override fun showEmpty() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(EmptyCallback::class.java)
        }
    }

    override fun showError() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(ErrorCallback::class.java)
        }
    }

    /**
     * Example: a first load failing before showContent shows the error page; a refresh failing
     * after showContent keeps the content and only toasts the message. With no service and no
     * content yet, nothing is shown.
     */
    override fun showFailure(message: String) {
        if (!mIsShowedContent) {
            if (mLoadService != null) {
                mLoadService!!.showCallback(ErrorCallback::class.java)
            }
        } else {
            showToast(message)
        }
    }

    /**
     * Default reload reaction only writes a log entry; being an override it stays open for
     * subclasses.
     */
    override fun onReloadNetwork(view: View?) {
        assist.printLog("onReloadNetwork")
    }
    /******* 网络加载 Loading 管理 end  */

    /**
     * [INStartActivity]
     */
    override fun <Host : LifecycleOwner> Host.initNStartActivity() {
        // run puts nStartActivity in scope so its own member extensions handle each forwarded call
        // here and below.
        nStartActivity.run { initNStartActivity() }
    }

    override fun Intent.start(options: () -> ActivityOptionsCompat) {
        nStartActivity.run { start(options) }
    }

    override fun <T : KClass<out Activity>> T.start(
        options: () -> ActivityOptionsCompat,
        block: (intent: Intent) -> Unit
    ) {
        nStartActivity.run { start(options, block) }
    }

    override fun startActivity(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat,
        block: (Intent) -> Unit
    ) {
        nStartActivity.startActivity(target, options, block)
    }

    override fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        nStartActivity.startActivityForResult(intent, options, result)
    }

    override fun startActivityForResult(
        target: KClass<out Activity>,
        block: (Intent) -> Unit,
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        nStartActivity.startActivityForResult(target, block, options, result)
    }

    /**
     * Suspends until the launched activity finishes and returns its outcome as a Result instead of
     * through a callback.
     */
    override suspend fun startActivityForResultSync(
        intent: Intent,
        options: () -> ActivityOptionsCompat
    ): Result {
        return nStartActivity.startActivityForResultSync(intent, options)
    }

    override suspend fun startActivityForResultSync(
        target: KClass<out Activity>,
        options: () -> ActivityOptionsCompat,
        block: (Intent) -> Unit
    ): Result {
        return nStartActivity.startActivityForResultSync(target, options, block)
    }

    override fun Intent.startForResult(
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        nStartActivity.run { startForResult(options, result) }
    }

    override fun <T : KClass<out Activity>> T.startForResult(
        block: (Intent) -> Unit,
        options: () -> ActivityOptionsCompat,
        result: (Int, Intent?) -> Unit
    ) {
        nStartActivity.run { startForResult(block, options, result) }
    }

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat): Result {
        return nStartActivity.run { startForResultSync(options) }
    }

    override suspend fun <T: KClass<out Activity>> T.startForResultSync(
        options: () -> ActivityOptionsCompat,
        block: (Intent) -> Unit
    ): Result {
        return nStartActivity.run { startForResultSync(options, block) }
    }
}
