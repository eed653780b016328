/*
 * Opens web tools from the chart screen's toolbox and checks the WebView held in
 * AnalysisUtils.webView through its Robolectric shadow. The checks cover the loaded address under
 * the backend's URL, the mixed-content setting, that the back control goes back in the page's
 * history before the close control returns to the toolbox, and that a file input naming no type
 * asks for images.
 */
package app.ui.chart

import android.content.Intent
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebSettings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.report.AnalysisUtils
import com.privetro.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class ToolboxTest {
    /**
     * Reading BackendStub.shared also makes the backend exist before the activity starts, and its
     * url gives the expected address.
     */
    private val backend = BackendStub.shared

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Opens the toolbox from the chart screen and taps the tool [name]. */
    private fun openTool(name: String) {
        rule.onNodeWithText("玄学工具箱").performScrollTo().performClick()
        rule.onNodeWithText(name).performClick()
        // Lets the WebView be created and its load recorded before the test reads
        // AnalysisUtils.webView.
        rule.waitForIdle()
    }

    @Test
    fun aToolOpensItsPageWhoseBackGoesBackInThePageThenCloseReturnsToTheToolbox() {
        openTool("姓名五行")
        val webView = shadowOf(AnalysisUtils.webView)
        assertEquals(backend.url + "tools/name", webView.lastLoadedUrl)
        // A secure page may not pull in plain-HTTP scripts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, AnalysisUtils.webView!!.settings.mixedContentMode)
        // Makes the shadow report history to go back to; goBackInvocations then counts the back
        // control's call.
        webView.setCanGoBack(true)
        rule.onNodeWithText("← 返回").performClick()
        assertEquals(1, webView.goBackInvocations)
        rule.onNodeWithText("关闭").performClick()
        // Another tool's entry being displayed means the toolbox list is showing again.
        rule.onNodeWithText("万年历").assertIsDisplayed()
    }

    @Test
    fun aFileInputThatNamesNoTypeAsksForImages() {
        openTool("万年历")
        val webView = AnalysisUtils.webView!!
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        // The callback is a no-op because only the started intent is checked, not a chosen file.
        rule.runOnUiThread { webView.webChromeClient!!.onShowFileChooser(webView, {}, params) }
        assertEquals("image/*", shadowOf(rule.activity).nextStartedActivityForResult.intent.type)
    }
}
