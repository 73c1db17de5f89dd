/*
 * Gives fragments a shared lifecycle skeleton and a LoadSir status switch. onAttach stores the
 * host activity, onCreate calls initViewModel, onCreateView inflates layoutId, and onViewCreated
 * calls initView then initData. The ViewModel helpers scope models to the fragment, the activity
 * or the application. Once setLoadSir has registered a view, the show methods switch it between
 * loading, empty, error, custom and content states.
 */
package com.brirador.base.fragment

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brirador.base.action.ClickAction
import com.brirador.core.app.AppContext
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.ErrorCallback
import com.brirador.core.loadsir.LoadingCallback

abstract class BaseFragment : Fragment(), ClickAction {
    protected lateinit var mActivity: AppCompatActivity
    private var isShowedContent = false
    protected var mLoadService: LoadService<*>? = null
    protected lateinit var mRootView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws ClassCastException; every
        // helper that uses mActivity relies on it.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("BaseFragment", javaClass.name)

        // initViewModel runs before any view exists, so subclasses can get their models through
        // the scope helpers before initView and initData use them.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layoutId of 0 falls back to the default Fragment behaviour and leaves the lateinit
        // mRootView unassigned, so findViewById would then throw.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val inflaterView: View = LayoutInflater.from(context).inflate(layoutId, container, false)
        mRootView = inflaterView
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can assume the views are already bound.
        initView()
        initData()
    }

    /**
     * ApplicationContext
     */
    protected val applicationContext: Context
        get() = mActivity.applicationContext

    /**
     * 初始化控件
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    protected abstract val layoutId: Int

    protected abstract fun initViewModel()

    protected fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>):T {
        val viewModel = ViewModelProvider(this).get(modelClass)
        return viewModel
    }

    protected fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>):T {
        val viewModel = ViewModelProvider(mActivity).get(modelClass)
        return viewModel
    }

    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>):T {
        // The application object must be an AppContext acting as the ViewModelStoreOwner, so one
        // instance per class is shared by every activity and fragment.
        val viewModel = ViewModelProvider(mActivity.applicationContext as AppContext).get(modelClass)
        return viewModel
    }

    /**
     * 判断当前APP是否处于调试模式
     */
    val isDebug: Boolean
        get() = (mActivity.applicationContext.applicationInfo != null
                && mActivity.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

    /**
     * Looks up ids only inside this fragment's inflated root, not in the activity.
     */
    override fun <V : View?> findViewById(id: Int): V {
        return mRootView.findViewById(id)
    }

    /**
     * 设置LoadSir
     *
     * @param view 需要被替换的View
     */
    fun setLoadSir(view: View) {
        mLoadService = LoadSir.getDefault().register(view)
    }

    /**
     * 设置LoadSir
     *
     * @param view 需要被替换的View
     */
    fun setLoadSir(view: View, onReloadListener: Callback.OnReloadListener) {
        mLoadService = LoadSir.getDefault().register(view, onReloadListener)
    }

    /**
     * 显示内容
     */
    fun showContent() {
        // Each show method does nothing until setLoadSir has registered a view.
        if (mLoadService != null) {
            isShowedContent = true
            mLoadService!!.showSuccess()
        }
    }

    /**
     * 显示加载中...
     */
    fun showLoading() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(LoadingCallback::class.java)
        }
    }

    /**
     * 显示空页面
     */
    fun showEmpty() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * 显示失败页面
     */
    fun showFailure(message: String) {
        // Once showContent has run, isShowedContent stays true, so later failures only show
        // message as a toast instead of replacing visible content with the error page.
        if (!isShowedContent) {
            if (mLoadService != null) {
                mLoadService!!.showCallback(ErrorCallback::class.java)
            }
        } else {
            ToastUtil.show(message)
        }
    }

    /**
     * 显示自定义页面
     */
    fun showCustom(callback: Class<out Callback>) {
        if (mLoadService != null) {
            mLoadService!!.showCallback(callback)
        }
    }
}
