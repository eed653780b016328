/*
 * Tests the Mine tab under Robolectric against BackendStub.shared. They cover the logged-out
 * prompt, the account line, logging out, a session ended by the server forgetting the account,
 * licence refusal, and the update offer: downloading to the installer, a refused download and
 * retry, and ignoring a version. logIn registers through AuthRepository and then logs in through
 * the UI. Tests that set latestVersion or refuseDownloads put them back in finally, because the
 * stub object is shared by every test in the JVM.
 */
package app.ui.chart

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.cachedb.ApiClientHolder
import app.cachedb.PrefsHolder
import app.report.AnalysisUtils
import app.feature.AuthRepository
import com.privetro.MainActivity
import com.privetro.forgetFileProviderRoots
import com.privetro.data.AppVersionInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class MineScreenTest {
    private val stub = BackendStub.shared
    /**
     * A "138" prefix plus up to eight nanoTime digits, so each test instance registers a new
     * account.
     */
    private val account = "138" + System.nanoTime() % 100_000_000

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Runs the clock until cond holds (the replies come from the stand-in's threads). */
    private fun waitFor(cond: () -> Boolean) {
        // Up to 150 rounds of 100 ms on the Compose clock plus a 50 ms real sleep: about 15 s of
        // Compose time and at least 7.5 s of real time. The condition is checked only after the UI
        // is idle.
        repeat(150) {
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
            if (cond()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    /**
     * Clears FileProvider's cached roots before each test, so the update download's file in this
     * test's app directory is not refused.
     */
    @Before
    fun freshFileProvider() = forgetFileProviderRoots()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun logIn(keep: Boolean = false) {
        // The password and account match what the form types below, so only the login goes through
        // the UI.
        runBlocking { AuthRepository(ApiClientHolder.api).register(account, "pw1234", "小明") }
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("去登录").performClick()
        // With keep set, the only toggleable node (the keep-login box) is ticked before the fields
        // are filled.
        if (keep) rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("账号").performTextInput(account)
        rule.onNodeWithText("密码").performTextInput("pw1234")
        rule.onNodeWithText("登录").performClick()
        // The zero-credit line is taken as the sign that login finished and Mine shows the
        // account.
        waitFor { shown("剩余积分：0") }
    }

    @Test
    fun loggedOutItAsksToLogIn() {
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("请先登录").assertExists()
    }

    @Test
    fun loggedInItShowsTheAccountAndZeroCredits() {
        logIn()
        rule.onNodeWithText("账号：$account").assertExists()
    }

    @Test
    fun loggingOutForgetsTheSessionTheSavedLoginAndTheToken() {
        logIn(keep = true)
        rule.onNodeWithText("退出登录").performClick()
        rule.waitForIdle()
        // A fresh PrefsHolder reads the same storage. keep = true had saved a session, so null
        // here shows that logging out removed it.
        assertNull(PrefsHolder(rule.activity).savedSession())
        assertEquals("", AnalysisUtils.authKey)
        rule.onNodeWithText("我的").performClick()
        rule.onNodeWithText("请先登录").assertExists()
    }

    @Test
    fun aTokenTheServerNoLongerKnowsEndsTheSessionAtLogin() {
        logIn()
        // Removing the account under the stub's monitor makes the token unknown to the server.
        // Leaving the tab and coming back reopens Mine, which is then expected to fall back to the
        // login form.
        synchronized(stub) { stub.accounts.remove(account) }
        rule.onNodeWithText("八字").performClick()
        rule.onNodeWithText("我的").performClick()
        waitFor { shown("保存登录状态") }
    }

    @Test
    fun anyLicenceCodeIsRefusedWithTheServersMessage() {
        logIn()
        // The entry may be below the visible part of a scrolling list, so it is scrolled to before
        // the click.
        rule.onNodeWithText("激活卡密").performScrollTo().performClick()
        // hasSetTextAction must match exactly one node, the dialog's code field.
        rule.onNode(hasSetTextAction()).performTextInput("ABCD-1234")
        rule.onNodeWithText("激活").performClick()
        // The refusal arrives as a toast rather than as a node.
        waitFor { ShadowToast.getTextOfLatestToast() == "激活码无效" }
    }

    @Test
    fun aNewerVersionIsOfferedWithItsChangelogDownloadedAndHandedToTheInstaller() {
        // Version 40, named 1.6.6, with a changelog, downloaded from the stub's own base URL.
        stub.latestVersion = AppVersionInfo(40, "1.6.6", "${stub.url}download/update.apk", "新增日干论命")
        try {
            logIn()
            rule.onNodeWithText("检查更新").performScrollTo().performClick()
            waitFor { shown("发现新版本 v1.6.6") }
            rule.onNodeWithText("新增日干论命").assertExists()
            rule.onNodeWithText("下载更新").performClick()
            // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
            // takes it to check its APK MIME type.
            waitFor { shadowOf(rule.activity).peekNextStartedActivity() != null }
            assertEquals("application/vnd.android.package-archive", shadowOf(rule.activity).nextStartedActivity.type)
            waitFor { shown("正在下载更新...") && shown("100%") }
        } finally {
            stub.latestVersion = null
        }
    }

    @Test
    fun aRefusedDownloadFailsAndRetryDownloadsAgain() {
        // No changelog is given here, so the dialog is expected to show its default text instead.
        stub.latestVersion = AppVersionInfo(41, "1.6.7", "${stub.url}download/update.apk")
        stub.refuseDownloads = true
        try {
            logIn()
            rule.onNodeWithText("检查更新").performScrollTo().performClick()
            waitFor { shown("发现新版本 v1.6.7") }
            rule.onNodeWithText("有新版本可用，请更新。").assertExists()
            rule.onNodeWithText("下载更新").performClick()
            // Both a general failure label and one carrying the HTTP status 503 must appear.
            waitFor { shown("下载失败") && shown("下载失败（503）") }
            // Downloads are allowed again before the retry, whose success shows as a started
            // activity.
            stub.refuseDownloads = false
            rule.onNodeWithText("重试").performClick()
            waitFor { shadowOf(rule.activity).peekNextStartedActivity() != null }
        } finally {
            stub.latestVersion = null
            stub.refuseDownloads = false
        }
    }

    @Test
    fun anIgnoredVersionIsNotOfferedAgain() {
        stub.latestVersion = AppVersionInfo(41, "1.6.7", "${stub.url}download/update.apk")
        try {
            logIn()
            rule.onNodeWithText("检查更新").performScrollTo().performClick()
            waitFor { shown("发现新版本 v1.6.7") }
            rule.onNodeWithText("忽略此版本").performClick()
            rule.waitForIdle()
            assertEquals(false, shown("发现新版本 v1.6.7"))
            rule.onNodeWithText("检查更新").performScrollTo().performClick()
            // The stub still offers version 41, so the up-to-date toast shows that the ignored
            // version is skipped.
            waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        } finally {
            stub.latestVersion = null
        }
    }
}
