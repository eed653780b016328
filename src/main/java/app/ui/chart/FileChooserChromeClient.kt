/*
 * Bridges a WebView to an activity-result launcher that takes a MIME type and returns one Uri.
 * Load progress goes to a float state. The page's pending file callback is held in chooserState
 * until it is answered.
 */
package app.ui.chart

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Reports page load progress and opens the system picker for file inputs.
 */
internal class FileChooserChromeClient(
    private val progressState: MutableFloatState,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val chooserState: MutableState<ValueCallback<Array<Uri>>?>,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Maps WebView's 0..100 percentage onto 0.0..1.0, so 45 becomes 0.45.
        progressState.floatValue = newProgress / 100.0f
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val prevCallback = chooserState.value
        val acceptTypes = fileChooserParams?.acceptTypes

        // Abort and replace any stale picker before accepting a new request.
        prevCallback?.onReceiveValue(null)
        chooserState.value = filePathCallback

        // Blank or wildcard-only accept lists fall back to images; otherwise the first non-blank
        // type wins, so ["", "application/pdf"] launches with application/pdf.
        val mimeType = if (acceptTypes.isNullOrEmpty() ||
            acceptTypes.all { it.isBlank() || it == "*/*" }
        ) {
            "image/*"
        } else {
            acceptTypes.first { it.isNotBlank() }
        }

        launcher.launch(mimeType)
        // Returning true tells WebView the chooser is handled, so the stored callback must later
        // receive a value.
        return true
    }
}
