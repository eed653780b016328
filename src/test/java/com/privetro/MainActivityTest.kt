/*
 * Two checks on MainActivity. It opens on the chart form with the 八字 tab selected and the 记录, 六爻
 * and 我的 tabs not. Asking a ViewModelProvider built on the activity for LoginViewModel and
 * ChartController yields instances whose repository is set.
 */
package com.privetro

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import chartform.ChartController
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.LoginViewModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheChartRouteWithTheBottomTabs() {
        // The app opens on the chart route (its form), so the bar's chart tab is the selected one.
        rule.onNodeWithText("开始排盘").assertExists()
        rule.onNodeWithText("八字").assertIsSelected()
        for (label in listOf("记录", "六爻", "我的")) rule.onNodeWithText(label).assertIsNotSelected()
    }

    @Test
    fun theActivityFactoryBuildsViewModelsWithTheirRepositories() {
        val provider = ViewModelProvider(rule.activity)
        // ViewModelProvider(activity) uses the activity's default factory, so a non-null
        // repository shows that factory supplies it.
        assertNotNull(provider[LoginViewModel::class.java].repository)
        assertNotNull(provider[ChartController::class.java].repository)
    }
}
