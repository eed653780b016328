/*
 * Checks the update offer made at start-up. latestVersion is set while the test instance is built,
 * before the rule launches MainActivity, so the start's own check sees version 42, named 1.6.8.
 * The tests accept the offer and see the installer intent and 100% progress, see a refused
 * download fail with 503 and then succeed on retry, or put the offer off. @After clears the shared
 * stub's settings, so later test classes in the same JVM get no offer.
 */
package com.privetro

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.privetro.data.AppVersionInfo
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class StartUpdateTest {
    // Offered before the activity starts, so the start's own check finds it
    private val stub = BackendStub.shared.also { it.latestVersion = AppVersionInfo(42, "1.6.8", "${it.url}download/update.apk", "新增日干论命") }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun freshFileProvider() = forgetFileProviderRoots()

    @After
    fun offerNothing() {
        stub.latestVersion = null
        stub.refuseDownloads = false
    }

    private fun waitFor(cond: () -> Boolean) {
        // Up to 150 rounds of 100 ms Compose time, idle and a 50 ms sleep, then an error.
        repeat(150) {
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
            if (cond()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aNewerVersionIsOfferedAtStartAndDownloadedForTheInstaller() {
        // This start-up title has no "v" before the version, unlike the one on the Mine screen.
        waitFor { shown("发现新版本 1.6.8") }
        rule.onNodeWithText("新增日干论命").assertExists()
        rule.onNodeWithText("立即更新").performClick()
        waitFor { shadowOf(rule.activity).peekNextStartedActivity() != null }
        // The installer activity is started with the APK MIME type, as on the Mine screen.
        assertEquals("application/vnd.android.package-archive", shadowOf(rule.activity).nextStartedActivity.type)
        waitFor { shown("正在下载更新...") && shown("100%") }
    }

    @Test
    fun aRefusedDownloadFailsAndRetryDownloadsAgain() {
        stub.refuseDownloads = true
        waitFor { shown("发现新版本 1.6.8") }
        rule.onNodeWithText("立即更新").performClick()
        // refuseDownloads makes the download fail with status 503, shown in two labels.
        waitFor { shown("下载失败") && shown("下载失败（503）") }
        stub.refuseDownloads = false
        rule.onNodeWithText("重试").performClick()
        waitFor { shadowOf(rule.activity).peekNextStartedActivity() != null }
    }

    @Test
    fun putOffTheOfferIsGone() {
        waitFor { shown("发现新版本 1.6.8") }
        rule.onNodeWithText("稍后再说").performClick()
        rule.waitForIdle()
        // After putting the offer off, its title must no longer be on screen.
        assertEquals(false, shown("发现新版本 1.6.8"))
    }
}

/**
 * FileProvider keeps the roots it found for an authority in a static map, so in one test JVM the
 * second test's app (another data directory) would be refused its own cache file: forget them.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
