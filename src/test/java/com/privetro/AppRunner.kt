package com.privetro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub

/**
 * The start command (not a test: its name keeps it out of the normal run). It starts the backend
 * stand-in of stubs/ in-process (unless -Dlunar.server.url names a server), then MainActivity
 * under Robolectric; it follows the steps given in -Dsteps (or a file in -DstepsFile), separated by
 * ';' or new lines: tap:TEXT (scrolled to first), press:TEXT (a long press), type:FIELD=TEXT, back,
 * wait:MILLISECONDS (in steps of 50 ms: a real sleep, for the network, the Compose clock moved as
 * much and the main looper run until idle). After the start and after each step it prints the
 * texts on the screen, the toast shown during the step and the address each WebView has loaded,
 * and saves target/screenshots/step-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    private val backend = if (System.getProperty("lunar.server.url") == null) BackendStub.shared.url else null

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val steps = System.getProperty("stepsFile")?.let { File(it).readText() } ?: System.getProperty("steps").orEmpty()
        report(0, "start")
        steps.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, step ->
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "tap" -> rule.onNodeWithText(arg).apply { runCatching { performScrollTo() } }.performClick()
                "press" -> rule.onNodeWithText(arg).apply { runCatching { performScrollTo() } }.performTouchInput { longClick() }
                "type" -> typeInto(arg.substringBefore('='), arg.substringAfter('='))
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> repeat(((arg.toLong() + 49) / 50).toInt()) {
                    Thread.sleep(50)
                    rule.mainClock.advanceTimeBy(50)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                else -> error("unknown step: $step")
            }
            report(i + 1, step)
        }
    }

    private fun report(n: Int, step: String) {
        rule.waitForIdle()
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val out = File("target/screenshots/step-$n.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== step $n: $step\n${texts.joinToString(" | ")}")
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        ShadowToast.reset()
        webViews(view).forEach { println("web: ${shadowOf(it).lastLoadedUrl}") }
        println("-> $out")
    }

    /** Types into the field showing FIELD or, for a label beside its field (姓名:), the field on the label's row. */
    private fun typeInto(field: String, text: String) {
        val label = rule.onNodeWithText(field).fetchSemanticsNode()
        if (SemanticsProperties.EditableText in label.config) return rule.onNodeWithText(field).performTextInput(text)
        val row = label.boundsInRoot.center.y
        rule.onAllNodes(hasSetTextAction()).filter(SemanticsMatcher("on the row of $field") { row in it.boundsInRoot.top..it.boundsInRoot.bottom })
            .onFirst().performTextInput(text)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
