package com.privetro

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.BackendStub

/**
 * The start command (not a test: its name keeps it out of the normal run). It starts the backend
 * stand-in of stubs/ in-process (unless -Dlunar.server.url names a server), then MainActivity
 * under Robolectric; it follows the steps given in -Dsteps (or a file in -DstepsFile), separated by
 * ';' or new lines: tap:TEXT (scrolled to first), type:FIELD=TEXT, back, wait:MILLISECONDS (real time too,
 * for the network). After the start and after
 * each step it prints the texts on the screen and saves target/screenshots/step-N.png.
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
                "type" -> rule.onNodeWithText(arg.substringBefore('=')).performTextInput(arg.substringAfter('='))
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> { Thread.sleep(arg.toLong()); rule.mainClock.advanceTimeBy(arg.toLong()) }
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
        println("== step $n: $step\n${texts.joinToString(" | ")}\n-> $out")
    }
}
