/*
 * Checks the startup announcement served by BackendStub. The test waits until its text shows,
 * dismisses it with "知道了", and expects it gone and today's date, in year-month-day ISO form,
 * stored under "dismiss_date" in the private "lunar_prefs" preferences.
 */
package com.privetro

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    private val stub = BackendStub.shared

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theLatestAnnouncementIsShownUntilDismissedForTheDay() {
        // Up to 150 rounds of 100 ms on the Compose clock plus a 50 ms sleep. There is no timeout
        // error here: if the announcement never shows, the click below fails to find its button.
        for (i in 0 until 150) {
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
            if (shown("本机替身服务")) break
            Thread.sleep(50)
        }
        rule.onNodeWithText("知道了").performClick()
        rule.waitForIdle()
        assertFalse(shown("本机替身服务"))
        val prefs = rule.activity.getSharedPreferences("lunar_prefs", Context.MODE_PRIVATE)
        assertEquals(LocalDate.now().toString(), prefs.getString("dismiss_date", null))
    }
}
