package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.nav.PopUpToConfig
import app.tabs.BottomTab
import com.privetro.data.AuthSession

/**
 * Handles a bottom tab selection: resets transient state and navigates to the tab's route.
 */
internal class TabSelectionHandler(
    private val navController: NavHostController,
    private val showToolbox: MutableState<Boolean>,
    private val pendingRecord: MutableState<Any?>,
    private val selectedRecord: MutableState<Any?>,
    private val chartResult: MutableState<Any?>,
    private val session: MutableState<AuthSession?>,
    private val redirectRoute: MutableState<String?>,
) : (BottomTab) -> Unit {
    /**
     * The toolbox and the record the AI route waits for are cleared for every tab before navigating.
     */
    override fun invoke(tab: BottomTab) {
        showToolbox.value = false
        pendingRecord.value = null
        when (tab) {
            BottomTab.CHART -> {
                // The chosen record and the result are cleared so the chart tab starts empty, and
                // false is passed as the restoreState flag.
                selectedRecord.value = null
                chartResult.value = null
                navigateTo("chart", PopUpToConfig(9), false)
            }
            BottomTab.DIVINATION -> if (session.value == null) {
                // Remember the target page, then ask the user to log in first
                redirectRoute.value = "divination"
                navController.navigate("login")
            } else {
                navigateTo("divination", PopUpToConfig(13), true)
            }
            else -> navigateTo(tab.route, PopUpToConfig(10), true)
        }
    }

    /**
     * Every route goes back to the start destination first and is opened single-top.
     */
    private fun navigateTo(route: String, popUpTo: PopUpToConfig, restoreState: Boolean) {
        navController.navigate(route) {
            popUpTo(navController.graph.startDestinationId, popUpTo)
            launchSingleTop = true
            this.restoreState = restoreState
        }
    }
}
