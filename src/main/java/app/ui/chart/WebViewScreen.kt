package app.ui.chart

import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A web page inside the app: a title bar with back (back in the page's history, else close) and
 * close, a progress bar while the page loads, and the shared WebView, whose file inputs open the
 * system picker.
 */
@Composable
fun WebViewScreen(title: String, url: String, onClose: () -> Unit, modifier: Modifier) {
    val canGoBack = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(0f) }
    val chooser = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    val loadedUrl = remember { mutableStateOf<String?>(null) }
    // The picked file, or none when the picker is cancelled, answers the page's pending request.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        chooser.value?.onReceiveValue(uri?.let { arrayOf(it) })
        chooser.value = null
    }
    val back = remember(onClose) { WebViewNavigator(onClose, webView, 1) }
    val close = remember(onClose) { WebViewNavigator(onClose, loadedUrl, 0) }
    BackHandler { back.invoke() }
    Column(modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton({ back.invoke() }) { WebViewScreenSingletons.backLabel.invoke(this, currentComposer, 0) }
            Text(title, Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis, maxLines = 1)
            TextButton({ close.invoke() }) { Text("关闭") }
        }
        if (progress.floatValue < 1f) LinearProgressIndicator({ progress.floatValue }, Modifier.fillMaxWidth())
        AndroidView(
            WebViewFactory(url, canGoBack, progress, launcher, chooser, webView, loadedUrl),
            Modifier.fillMaxWidth().weight(1f),
            // The WebView is shared: it leaves this screen's holder so that the next page can take it.
            onRelease = { (it.parent as? ViewGroup)?.removeView(it) },
        )
    }
}
