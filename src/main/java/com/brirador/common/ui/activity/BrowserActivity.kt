/*
 * Shows a web page in a BrowserView with an optional title bar, a progress bar, pull-to-refresh, a
 * JavaScript bridge, image-only file upload and download handling. Callers build the launch Intent
 * through the companion's callingIntent, start or startR helpers, which put the url, title,
 * namespace and title-bar flag as extras. isAddTitleBar and initData read those extras, and
 * initOther installs the view and chrome clients and the download listener. Back presses walk the
 * WebView history and close the screen once history is empty or the current URL contains
 * "app_exit".
 */
package com.brirador.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.brirador.base.activity.BaseActivity
import com.brirador.base.base.INStartActivity
import com.brirador.common.R
import com.brirador.common.contract.ActivityResultContract
import com.brirador.common.databinding.CommonActivityBrowserBinding
import com.brirador.common.widget.BrowserView
import com.brirador.common.widget.WebAppInterface
import com.brirador.core.app.AppContext
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.dialog.DialogManager
import com.brirador.core.http.download.DownloadManager
import com.brirador.core.http.download.DownloadModel
import com.brirador.core.http.download.DownloadObserver
import com.brirador.core.utils.FileUtils
import com.orhanobut.logger.Logger

import java.io.File

class  BrowserActivity : BaseViewBindingActivity<CommonActivityBrowserBinding>() {

    /**
     * Title passed by the caller; when it is non-empty it takes priority over page titles in
     * onReceivedTitle.
     */
    private var mTitle: String? = null
    /**
     * Whether the title bar exists; initListener and updateTitle check it before every titleBar
     * access, and it reads true until isAddTitleBar stores the extra.
     */
    private var mIsShow = true

    override fun isAddTitleBar(): Boolean {
        // A missing extra defaults to true, so the bar shows unless a caller passes false.
        mIsShow = intent.getBooleanExtra(INTENT_KEY_TITLE_BAR_SHOW, true)
        return mIsShow
    }

    override fun getLayoutId(): Int  = R.layout.common_activity_browser

    override fun initData() {
        binding.vidWv.setLifecycleOwner(this)
        val url = intent.getStringExtra(INTENT_KEY_IN_URL)
        mTitle = intent.getStringExtra(INTENT_KEY_IN_TITLE)
        var jsNamespace = intent.getStringExtra(JS_NAMESPACE)
        // The caller's title is shown at once, and page titles later fill the bar only when this
        // one is null or empty.
        if (mTitle != null) { updateTitle(mTitle!!) }
        Logger.d("url:$url")
        // A missing url leaves the view blank, but the bridge below is still registered.
        if (url != null) { binding.vidWv.loadUrl(url) }
        // Falls back to "AndroidWebView", so page scripts find the bridge under that name unless a
        // non-empty namespace was passed.
        if (jsNamespace == null || TextUtils.isEmpty(jsNamespace)) {
            jsNamespace = "AndroidWebView"
        }
        Logger.d("jsNamespace:$jsNamespace")
        binding.vidWv.addJavascriptInterface(WebAppInterface(binding.vidWv, activityLauncher), jsNamespace)
    }

    override fun initListener() {
        super.initListener()
        if (mIsShow) {
            // The title-bar back button follows the same rule as the hardware back key: history
            // first, then finish.
            titleBar.setBackListener {
                onBackClick()
            }
        }
        // Pull-to-refresh reloads the page, and the refresh indicator is cleared in
        // onPageFinished.
        binding.vidSrl.setOnRefreshListener { reload() }
    }

    override fun initOther() {
        super.initOther()
        setViewClient()
        setChromeClient()
        binding.vidWv.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.startsWith("https://api.fpyun.com.cn/getInvoice")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                binding.vidWv.context.startActivity(intent)
            }else{
                // The name is everything after the last slash, e.g. ".../docs/a.pdf" gives "a.pdf"
                // and ".../a.pdf?x=1" gives "a.pdf?x=1"; with no slash, lastIndexOf returns -1 and
                // the whole URL is used.
                val fileName = url.substring(url.lastIndexOf("/") + 1)
                openOrDownloadFile(url, fileName)
            }
        }
    }

    /**
     * 设置 title
     */
    private fun updateTitle(title: String) {
        if (mIsShow){
            titleBar.setTitle(title)
        }
    }

    /**
     * 点击返回键
     */
    private fun onBackClick() {
        if (binding.vidWv.canGoBack()) {
            webBack()
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is consumed only when the page has history; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.vidWv.canGoBack()) {
            webBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun webBack() {
        val url = binding.vidWv.url
        // A current URL containing "app_exit" makes a back press close the screen instead of going
        // back a page.
        if (url != null && url.contains("app_exit")) {
            finish()
        } else {
            binding.vidWv.goBack()
        }
    }

    private fun reload() {
        binding.vidWv.reload()
    }

    /**
     * 设置ViewClient客户端
     */
    private fun setViewClient() {
        binding.vidWv.setBrowserViewClient(object : BrowserView.BrowserViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This hides the progress bar, ends any pull-to-refresh and switches the screen to
                // content; showContent is also what a finished download calls.
                binding.vidPb.visibility = View.GONE
                binding.vidSrl.finishRefresh()
                showContent()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The bar is shown on every page start, and onProgressChanged fills it until
                // onPageFinished hides it.
                binding.vidPb.visibility = View.VISIBLE
            }
        })
    }

    /**
     * 设置ChromeClient客户端
     */
    private fun setChromeClient() {
        binding.vidWv.setBrowserChromeClient(object : BrowserView.BrowserChromeClient(binding.vidWv) {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // Titles that are null or contain an http or https scheme are ignored, so a page
                // whose title is its raw URL does not overwrite the bar.
                if (title == null || title.contains("http://") || title.contains("https://")) {
                    return
                }
                // For example, start(context, url) passes an empty title, so the page's own title
                // is shown.
                if (TextUtils.isEmpty(mTitle)) {
                    updateTitle(title)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.vidPb.progress = newProgress
            }

            // Returning true claims the request, so the callback must get one onReceiveValue, with
            // null meaning cancel; when params is null no answer is sent.
            override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: WebChromeClient.FileChooserParams?): Boolean {
                if (params != null){
                    openSystemFileChooser(params, callback)
                }
                return true
            }
        })
    }

    private fun openSystemFileChooser(
        params: WebChromeClient.FileChooserParams,
        callback: ValueCallback<Array<Uri>>?
    ) {
        val intent: Intent = params.createIntent()
        val mimeTypes = params.acceptTypes
        val multiple: Boolean = params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        if (mimeTypes != null && mimeTypes.isNotEmpty() && !TextUtils.isEmpty(mimeTypes[0])
            && mimeTypes.size == 1 && mimeTypes[0] == "image/*"
        ) {
            // 选择图片文件
            DialogManager.showPhotoOptionDialog(this, activityLauncher) { path ->
                val uris = arrayOf(Uri.fromFile(File(path)))
                // The chosen path goes back as a one-element array holding a file Uri, and
                // cancelling the dialog sends null instead.
                callback?.onReceiveValue(uris)
            }.setOnCancelListener { callback?.onReceiveValue(null) }
        } else {
            callback?.onReceiveValue(null)
        }
    }

    private fun getFilePath(fileName: String): String {
        // Files go to <filesDir>/Brirador/o2o, and mkdirs creates any missing parent folders.
        val filePath = applicationContext.filesDir.absolutePath + File.separator + "Brirador" + File.separator + "o2o"
        val fileDir = File(filePath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        return fileDir.absolutePath + File.separator + fileName
    }

    private fun openOrDownloadFile(url: String, fileName: String) {
        val filePath = getFilePath(fileName)
        val file = File(filePath)
        // An existing file of the same name is opened without downloading, so two URLs ending in
        // the same name share one stored file.
        if (file.exists()) {
            FileUtils.openFile(AppContext.context(), filePath)
        }else{
            downloadFile(url, filePath)
        }
    }

    private fun downloadFile(url: String, filePath: String) {
        // The loading state stays until onSuccess calls showContent or onFailure calls
        // showFailure.
        showLoading()
        DownloadManager.getInstance().download(url, filePath, DownloadModel.RE_DOWNLOAD, object : DownloadObserver() {
            override fun onProgress(totalProgres: Long, progress: Long, isDone: Boolean) {
                Logger.d("---------->totalProgres = $totalProgres, progress = $progress, isDone = $isDone")
            }

            override fun onSuccess(filePath: String) {
                Logger.d("下载完成$filePath")
                showContent()
                // The file is opened from the path the callback reports, with the application
                // context.
                FileUtils.openFile(AppContext.context(), filePath)
            }

            override fun onFailure(e: Throwable) {
                // The failure screen shows the exception message, which may be null.
                showFailure("下载失败 ${e.message}")
                Logger.d("下载失败${e.message}")
            }
        })
    }

    companion object {
        /**
         * url参数，字符串类型
         */
        const val INTENT_KEY_IN_URL = "url"
        /**
         * title参数，字符串类型
         */
        const val INTENT_KEY_IN_TITLE = "title"

        /**
         * JS命名空间参数，字符串类型
         */
        const val JS_NAMESPACE = "js_namespace"

        /**
         * 控制标题栏是否显示
         */
        const val INTENT_KEY_TITLE_BAR_SHOW = "title_bar_show"

        /**
         * 传递url参数
         */
        fun callingIntent(context: Context, url: String): Intent {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            // A context that is not an Activity needs NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        fun callingIntent(context: Context, url: String, title: String, jsNamespace: String?): Intent {
            // The title bar is shown by default.
            return callingIntent(context, url, title, jsNamespace, true)
        }

        /**
         * 传递url  + title参数
         */
        fun callingIntent(context: Context, url: String, title: String, jsNamespace: String?, isShowTitleBar: Boolean): Intent {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IN_TITLE, title)
            intent.putExtra(JS_NAMESPACE, jsNamespace)
            intent.putExtra(INTENT_KEY_TITLE_BAR_SHOW, isShowTitleBar)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        /**
         * 跳转方法
         */
        fun start(context: Context, url: String) {
            // The empty title lets page titles fill the bar.
            start(context, url, "")
        }

        /**
         * 跳转方法
         */
        fun start(context: Context, url: String, title: String) {
            start(context, url, title, null)
        }

        /**
         * 跳转方法
         */
        fun start(context: Context, url: String, title: String, jsNamespace: String?) {
            // An empty url starts nothing and fails silently.
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IN_TITLE, title)
            intent.putExtra(JS_NAMESPACE, jsNamespace)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * 跳转方法
         */
        fun start(context: Context, url: String, title: String, jsNamespace: String?, isShowTitleBar: Boolean) {
            // This matches the four-argument start but also passes the title-bar flag.
            if (TextUtils.isEmpty(url)) {
                return
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IN_TITLE, title)
            intent.putExtra(JS_NAMESPACE, jsNamespace)
            intent.putExtra(INTENT_KEY_TITLE_BAR_SHOW, isShowTitleBar)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startR(context: BaseActivity, url: String, title: String, jsNamespace: String?, isShowTitleBar: Boolean, contract: ActivityResultContract<String>) {
            (context as INStartActivity).startActivityForResult(BrowserActivity::class, {
                this.putExtra(INTENT_KEY_IN_URL, url)
                this.putExtra(INTENT_KEY_IN_TITLE, title)
                this.putExtra(JS_NAMESPACE, jsNamespace)
                this.putExtra(INTENT_KEY_TITLE_BAR_SHOW, isShowTitleBar)
            }) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    contract.parseResult("跳转")
                }else{
                    contract.error("跳转")
                }
            }
        }

    }
}
