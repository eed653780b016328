/*
 * Builds or reuses one WebView kept in AnalysisUtils.webView. Only the first call creates and
 * configures it. Every call re-attaches fresh clients bound to the caller's states, publishes the
 * view through webViewState, and loads url only when loadedUrlState holds a different value.
 */
package app.ui.chart

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.nav.PopUpToConfig
import app.report.AnalysisUtils
import app.tabs.BottomTab
import com.privetro.data.AuthSession

/**
 * Creates (or reuses) the shared WebView and wires its clients to the given state.
 */
internal class WebViewFactory(
    private val url: String,
    private val pageState: MutableState<Boolean>,
    private val progressState: MutableFloatState,
    private val callback: ManagedActivityResultLauncher<String, Uri?>,
    private val chooserState: MutableState<ValueCallback<Array<Uri>>?>,
    private val webViewState: MutableState<WebView?>,
    private val loadedUrlState: MutableState<String?>,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // Settings are applied only when the view is created; a reused view keeps its existing
        // settings and page.
        var webView = AnalysisUtils.webView
        if (webView == null) {
            webView = WebView(context).apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    // 允许自适应屏幕宽度
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    // 启用缩放功能
                    builtInZoomControls = true
                    // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
                    displayZoomControls = false
                    // 设置文字缩放比例
                    setTextZoom(100)
                    setSupportZoom(true)
                }
                // 设置初始缩放百分比
                setInitialScale(100)
            }
            // 保存WebView实例以便后续使用
            AnalysisUtils.webView = webView
        }
        // The view fills its parent; this is set on every call, including reuse.
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clients are replaced on each call so their callbacks write to this factory's states
        // rather than an earlier caller's.
        webView.webViewClient = WebViewStateClient(pageState)
        webView.webChromeClient = FileChooserChromeClient(progressState, callback, chooserState)
        webViewState.value = webView
        // Only load when the requested URL differs from the one already loaded
        if (url != loadedUrlState.value) {
            // Recording url before loading makes a later call with the same url skip the reload; a
            // null loadedUrlState always triggers a load.
            loadedUrlState.value = url
            webView.loadUrl(url)
        }
        return webView
    }
}
