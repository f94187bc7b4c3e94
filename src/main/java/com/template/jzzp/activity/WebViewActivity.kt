/*
 * Shows a web page in an embedded WebView, or hands links that are not http(s) to other apps.
 * start packs title, url and schemeTips into the intent. initView reads them, sets the title,
 * shows the tip banner, configures the WebView and a client, then either loads the URL or passes
 * it to launchScheme. launchScheme falls back to openInBrowser when the intent URI cannot be
 * parsed or started. One shared Runnable hides the banner: it is posted on the main handler, and
 * it is removed when a page finishes or the activity is destroyed.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebViewClient

import app.databinding.ActivityWebViewBinding

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.StringUtils
import com.template.commonlibrary.base.BaseActivity

/**
 * 通用 WebView 页面。
 *
 * 启动方式：[start]。
 *
 * intent extras：
 *  - `title`：导航标题
 *  - `url`：要加载的 URL（http 开头的正常加载；其它 scheme 尝试交给外部应用）
 *  - `schemeTips`：提示文案，显示 5 秒或页面加载完成后隐藏
 *
 * 模式：
 *  - http(s) URL：由 WebView 正常加载
 *  - 非 http(s) scheme：按 intent URI 启动外部应用，失败时以“浏览器打开”回退
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    // ─── Intent extras ───
    private var url: String? = null

    // ─── 定时器 ───
    /** 延时隐藏提示条 */
    private val hideTipsTask = Runnable { hideTips() }

    // -------------------------------------------------------------------------
    // 导航
    // -------------------------------------------------------------------------

    private fun onBackClick(view: View) {
        finish()
    }

    // -------------------------------------------------------------------------
    // 外部跳转
    // -------------------------------------------------------------------------

    /** 用浏览器打开当前 URL 并关闭页面；URL 为空时直接关闭 */
    private fun openInBrowser() {
        // A null or empty stored url leaves nothing to open, so the page just closes.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        // Uses the activity's stored url, not a scheme argument, so a failed scheme launch reopens
        // the page's own address in whatever app handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        startActivity(intent)
        finish()
    }

    /** 按 intent URI 启动外部应用，失败时改用浏览器打开；[closeCurrent] 为 true 时启动成功后关闭当前页 */
    private fun launchScheme(scheme: String, closeCurrent: Boolean) {
        // Stays true only if parsing and startActivity both succeed; on failure openInBrowser has
        // already finished the page.
        var opened = true
        try {
            val intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing any component named in the URI lets the system pick the target from action,
            // data and categories.
            intent.component = null
            startActivity(intent)
        } catch (e: Exception) {
            openInBrowser()
            opened = false
        }
        if (opened && closeCurrent) finish()
    }

    // -------------------------------------------------------------------------
    // Tips 工具
    // -------------------------------------------------------------------------

    private fun hideTips() {
        binding.tvTips.visibility = View.GONE
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun initView(savedInstanceState: Bundle?) {
        // Each extra may be null; the url field keeps pageUrl for openInBrowser and the final load
        // step.
        val pageUrl = intent.getStringExtra("url")
        val pageTitle = intent.getStringExtra("title")
        val schemeTips = intent.getStringExtra("schemeTips")
        this.url = pageUrl

        // 返回按钮与标题
        binding.titleLayout.backButton.setOnClickListener { view -> onBackClick(view) }
        binding.titleLayout.titleText.text = pageTitle

        // URL 为空时不加载
        if (StringUtils.isEmpty(pageUrl)) return

        // 有 schemeTips 时显示提示条，5s 后自动隐藏
        if (!schemeTips.isNullOrEmpty()) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = schemeTips
            // Removing first leaves at most one hide pending, so the banner always gets a full
            // 5000 ms before it hides.
            ThreadUtils.getMainHandler().removeCallbacks(hideTipsTask) // 移除已排队的隐藏任务
            ThreadUtils.getMainHandler().postDelayed(hideTipsTask, 5000)
        }

        // WebSettings——启用 JS、DOM 存储、宽视口与缩放
        val ws = binding.webView.settings
        // JavaScript, DOM storage, wide viewport with overview mode and pinch zoom; textZoom 100
        // keeps page text at its own size.
        ws.javaScriptCanOpenWindowsAutomatically = true
        ws.javaScriptEnabled = true
        ws.setSupportZoom(true)
        ws.builtInZoomControls = true
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.domStorageEnabled = true
        ws.loadsImagesAutomatically = true
        ws.textZoom = 100

        binding.webView.webViewClient = WebViewClient()

        // http 开头的 URL 由 WebView 加载；其它交给外部应用
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the banner as soon as any page finishes, even before the 5-second timer.
                binding.tvTips.visibility = View.GONE
                ThreadUtils.getMainHandler().removeCallbacks(hideTipsTask) // 页面加载完成即隐藏提示
            }

            override fun onReceivedSslError(
                view: android.webkit.WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // 证书校验失败时中止加载
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: android.webkit.WebView,
                url: String
            ): Boolean {
                if (!url.startsWith("http")) {
                    launchScheme(url, true)
                    return true
                }
                // The base client returns false, so the WebView loads http(s) links itself.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // 加载 URL; a first URL in another app's scheme is handed on, as a link to it would be
        val scheme = url?.let { Uri.parse(it).scheme }
        if (scheme != null && !scheme.startsWith("http")) launchScheme(url!!, true) else if (url != null) binding.webView.loadUrl(url!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending hide so it cannot touch the banner after teardown. Cache, history and
        // form data are cleared before destroy releases the WebView.
        ThreadUtils.getMainHandler().removeCallbacks(hideTipsTask)
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.destroy()
    }

    // -------------------------------------------------------------------------
    // 启动入口
    // -------------------------------------------------------------------------

    companion object {

        /**
         * 启动 WebViewActivity
         *
         * @param title        标题
         * @param url          URL
         * @param schemeTips   提示文案（可选）
         */
        fun start(context: Context, title: String?, url: String?, schemeTips: String? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            // schemeTips defaults to null, which skips the tip banner.
            intent.putExtra("schemeTips", schemeTips)
            context.startActivity(intent)
        }
    }
}
