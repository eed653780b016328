/*
 * Keeps a Compose state in step with whether the WebView can go back, refreshing it when each page
 * starts and again when it finishes loading.
 */
package app.ui.chart;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

public final class WebViewStateClient extends WebViewClient {
    public final MutableState<Boolean> $canGoBackState;

    public WebViewStateClient(MutableState<Boolean> mutableState) {
        this.$canGoBackState = mutableState;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        MutableState<Boolean> mutableState = this.$canGoBackState;
        boolean canGoBack = false;
        // A null view counts as unable to go back, so the state is set to false rather than left
        // stale.
        if (webView != null) {
            canGoBack = webView.canGoBack();
        }
        mutableState.setValue(Boolean.valueOf(canGoBack));
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        MutableState<Boolean> mutableState = this.$canGoBackState;
        boolean canGoBack = false;
        if (webView != null) {
            canGoBack = webView.canGoBack();
        }
        mutableState.setValue(Boolean.valueOf(canGoBack));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning false lets the WebView load every requested URL itself; no link is handed to
        // another app.
        return false;
    }
}
