/*
 * Hosts a BrowserView in a lazily created fragment that loads the URL given to newInstance the
 * first time the fragment becomes visible. View setup runs before loading, so the refresh
 * listener, the "android" JavaScript bridge and the clients are in place before the first request.
 * Pull-to-refresh reloads the page, and the page-finished callback ends the refresh indicator.
 * Every link navigation is intercepted: http and https links open in a new BrowserActivity, and
 * anything else is dropped.
 */
package com.brirador.common.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.brirador.base.fragment.MvvmLazyFragment
import com.brirador.base.viewmodel.IMvvmBaseViewModel
import com.brirador.common.R
import com.brirador.common.databinding.CommonFragmentBrowserBinding
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.widget.BrowserView
import com.brirador.common.widget.WebAppInterface
import com.orhanobut.logger.Logger

class BrowserFragment : MvvmLazyFragment<CommonFragmentBrowserBinding, IMvvmBaseViewModel<Any>>() {

    override fun getLayoutId(): Int {
        return R.layout.common_fragment_browser
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    /**
     * There is no view model; the binding variable 0 and the null view model go together.
     */
    override fun getViewModel(): IMvvmBaseViewModel<Any>? {
        return null
    }

    override fun onRetryBtnClick() {
    }

    /**
     * This runs only on first visibility, so the setup and the initial load happen once per
     * fragment instance.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initView()
        initData()
    }

    private fun initView() {
        viewDataBinding.wvBrowserView.setLifecycleOwner(this)
        viewDataBinding.slBrowserRefresh.setOnRefreshListener {
            // 刷新
            reload()
        }
        viewDataBinding.wvBrowserView.addJavascriptInterface(
            WebAppInterface(
                viewDataBinding.wvBrowserView,
                activityLauncher
            ), "android"
        )
    }

    private fun initData() {
        // A missing argument or a null URL passed to newInstance returns here and nothing is
        // loaded.
        val url = arguments?.getString(INTENT_KEY_IN_URL) ?: return
        Logger.d("url: $url")
        viewDataBinding.wvBrowserView.setBrowserViewClient(AppBrowserViewClient(viewDataBinding))
        viewDataBinding.wvBrowserView.setBrowserChromeClient(
            BrowserView.BrowserChromeClient(viewDataBinding.wvBrowserView)
        )
        viewDataBinding.wvBrowserView.loadUrl(url)
    }

    private fun reload() {
        viewDataBinding.wvBrowserView.reload()
    }

    private class AppBrowserViewClient(val viewDataBinding: CommonFragmentBrowserBinding) :
        BrowserView.BrowserViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // This runs after every page load, including the first one, so the refresh indicator
            // is cleared whether or not a pull started it.
            viewDataBinding.slBrowserRefresh.finishRefresh()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Logger.d("shouldOverrideUrlLoading: $url")
            // A URL with no scheme is blocked, because returning true stops the WebView from
            // loading it.
            val scheme = Uri.parse(url).scheme ?: return true
            when (scheme.lowercase()) {
                "http", "https" -> BrowserActivity.start(view.context, url)
                else -> {

                }
            }
            // Returning true for every URL means this WebView never navigates itself; even web
            // links open a separate BrowserActivity.
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.d("onReceivedError ================")
        }
    }


    companion object {
        /**
         * newInstance writes the URL under this key and initData reads it from the same key.
         */
        private const val INTENT_KEY_IN_URL = "url"

        fun newInstance(
            url: String?
        ): BrowserFragment {
            val fragment = BrowserFragment()
            val bundle = Bundle()
            bundle.putString(INTENT_KEY_IN_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

}
