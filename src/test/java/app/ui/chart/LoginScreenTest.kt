/*
 * Drives the login and registration forms of MainActivity under Robolectric against BackendStub.
 * One test registers the account straight through AuthRepository and expects the server's error
 * text when the form is sent with another password. The other test mounts AppNavigation itself,
 * with a session state and NavHostController it owns, then uses the login route twice: once to
 * register and once to log in. After each pass it checks the session's nickname, that navigation
 * landed on "chart", and what PrefsHolder saved.
 */
package app.ui.chart

import androidx.activity.compose.setContent
import app.ui.navigation.LoggedInCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.cachedb.ApiClientHolder
import app.cachedb.PrefsHolder
import app.feature.AuthRepository
import app.ui.navigation.AppNavigationKt
import com.privetro.MainActivity
import com.privetro.data.AuthSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /**
     * "139" followed by up to eight digits of System.nanoTime(), so each test instance registers
     * its own account; for example, a nanoTime of 123456789012 gives "13956789012".
     */
    private val account = "139" + System.nanoTime() % 100_000_000

    init {
        // Reading BackendStub.shared while the test instance is built makes the shared backend
        // object exist before the rule launches MainActivity.
        BackendStub.shared
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits up to 10,000 ms until the presence of the text equals shown; with shown = false it
     * waits for the text to disappear instead.
     */
    private fun waitForText(text: String, shown: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        // The account already exists with another password, so the form's attempt below is a
        // password mismatch rather than an unknown account.
        runBlocking { AuthRepository(ApiClientHolder.api).register(account, "right1", "小明") }
        rule.onNodeWithText("六爻").performClick()
        rule.onNodeWithText("账号").performTextInput(account)
        rule.onNodeWithText("密码").performTextInput("wrong1")
        rule.onNodeWithText("登录").performClick()
        // The message comes back over the network, so it is awaited rather than asserted at once.
        waitForText("账号或密码错误")
    }

    @Test
    fun registerThenLogInKeepingTheLoginWhenChecked() {
        // The app's navigation with its login route, opened as the Mine and chart screens open it
        val session = mutableStateOf<AuthSession?>(null)
        // Reads the same preferences that LoggedInCallback writes to, so the final assertion can
        // see what a login kept.
        val prefs = PrefsHolder(rule.activity)
        lateinit var nav: NavHostController
        // setContent must run on the UI thread, and it replaces the activity's own content, so nav
        // and session belong to the test.
        rule.runOnUiThread {
            rule.activity.setContent {
                nav = rememberNavController()
                // Reading session.value here makes the content recompose when the loop resets it.
                // The lambdas do nothing, and LoggedInCallback gets this prefs, nav and session,
                // so the effects of a login land where the test reads them.
                AppNavigationKt.AppNavigation(nav, session.value, null, null, null, 0, { _: Any? -> }, {}, {}, {},
                    { _: Any?, _: Any? -> }, { _: Any? -> }, LoggedInCallback(prefs, nav, session, mutableStateOf(null), 5),
                    {}, {}, {}, {}, {}, Modifier, currentComposer, 0, 0)
            }
        }
        // Lets the first composition finish, so nav is assigned before the loop navigates.
        rule.waitForIdle()
        // Register with 保存登录状态 left unchecked, then log in with it checked
        for (register in listOf(true, false)) {
            session.value = null
            rule.runOnUiThread { nav.navigate("login") }
            // In the login pass, the keep-login box is the only toggleable node on the form;
            // onNode fails if there are zero matches or more than one.
            if (register) rule.onNodeWithText("没有账号，去注册").performClick() else rule.onNode(isToggleable()).performClick()
            rule.onNodeWithText("账号").performTextInput(account)
            rule.onNodeWithText("密码").performTextInput("secret1")
            if (register) rule.onNodeWithText("昵称").performTextInput("小明")
            rule.onNodeWithText(if (register) "注册并登录" else "登录").performClick()
            // The keep-login label disappearing is taken as the sign that the form has closed.
            waitForText("保存登录状态", shown = false)
            assertEquals("小明", session.value?.nickname)
            assertEquals("chart", nav.currentDestination?.route)
            // The register pass left the box unchecked, so nothing is saved. The login pass
            // checked it, so the saved session must equal the live one.
            assertEquals(if (register) null else session.value, prefs.savedSession())
        }
    }
}
