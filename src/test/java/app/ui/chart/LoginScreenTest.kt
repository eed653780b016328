package app.ui.chart

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.cachedb.ApiClientHolder
import app.feature.AuthRepository
import com.privetro.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val account = "139" + System.nanoTime() % 100_000_000

    init {
        BackendStub.shared
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        runBlocking { AuthRepository(ApiClientHolder.api).register(account, "right1", "小明") }
        rule.onNodeWithText("六爻").performClick()
        rule.onNodeWithText("账号").performTextInput(account)
        rule.onNodeWithText("密码").performTextInput("wrong1")
        rule.onNodeWithText("登录").performClick()
        waitForText("账号或密码错误")
    }
}
