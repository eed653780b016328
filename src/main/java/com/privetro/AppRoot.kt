package com.privetro

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.cachedb.PrefsHolder
import app.di.LaunchAction
import app.di.ScreenContent
import app.di.StateResetCoroutine
import app.di.StateUpdater
import androidx.compose.foundation.lazy.layout.j_2
import app.tabs.DivinationTab
import androidx.compose.material3.internal.n
import app.ui.chart.StateResetAction
import app.ui.chart.ToolboxScreen
import app.ui.chart.WebViewScreen
import app.ui.navigation.AppNavigationKt
import com.privetro.data.AuthSession
import com.privetro.data.ChartRecordItem
import com.privetro.data.ChartResult
import kotlinx.coroutines.CoroutineScope

/** The routes that show the bottom bar: the tabs' own. */
@JvmField
val keys: Set<String> = DivinationTab.tabs.map { it.key }.toSet()

/**
 * A view model made by the activity's Hilt factory, so that one with constructor arguments can be
 * had inside a navigation destination too (whose own default factory makes no-argument ones only).
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM =
    viewModel(factory = (LocalActivity.current as ComponentActivity).defaultViewModelProviderFactory)

/** Opens the page to buy AI credits (the Mine screen's 购买VIP/AI分析积分), for screens below the navigation. */
val LocalBuyCredits = staticCompositionLocalOf<Function0<*>> { {} }

/** The root screen: the bottom tab bar and the body, with the state they share. */
@Composable
fun LunarAppApp() {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val prefs = remember { PrefsHolder(context) }
    val webViewPage = remember { mutableStateOf<Pair<String, String>?>(null) }
    val showToolbox = remember { mutableStateOf(false) }
    // A login saved with "保存登录状态" is restored at start
    val session = remember { mutableStateOf(prefs.savedSession()) }
    val chartResult = remember { mutableStateOf<ChartResult?>(null) }
    val selectedRecord = remember { mutableStateOf<ChartRecordItem?>(null) }
    val pendingRecord = remember { mutableStateOf<ChartRecordItem?>(null) }
    val refreshCount = remember { mutableStateOf(0) }
    val redirectRoute = remember { mutableStateOf<String?>(null) }
    // The update dialog's download stage (-1: none), its result and its page
    val updateStage = remember { mutableStateOf(-1) }
    val updateResult = remember { mutableStateOf<Any?>(null) }
    val updatePage = remember { mutableStateOf(0) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, StateResetCoroutine(updateStage, updateResult, updatePage, null) as suspend CoroutineScope.() -> Unit)
    LatestAnnouncement(prefs)
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    val buyCredits = remember(scope) { LaunchAction(scope, webViewPage, 0) }
    CompositionLocalProvider(LocalBuyCredits provides buyCredits) {
        Scaffold(
            bottomBar = {
                ScreenContent(route in keys, navController, route, showToolbox, pendingRecord, selectedRecord, chartResult, session, redirectRoute)
                    .invoke(currentComposer, 0)
            },
        ) { padding ->
            // The body's compiled form, app/di/ScaffoldContent.java, also makes the routes' other
            // callbacks; it is built once their screens are (the records and AI jobs). Until then the
            // body shows the web page when one is set, else the toolbox when it is open (the chart
            // route opens it), else the navigation, whose other callbacks do nothing. The chart route's
            // first two show a computed chart (no record of it chosen) and go back from it; the login
            // route's onLoggedIn is built; the Mine route's sign-outs are built and its buy and shop links (LaunchAction) set the web page;
            // the records and AI routes' are built (a record or its analysis opened, a record deleted on the
            // chart, an analysis done). The AI screen's 去充值 is the buy link too (LocalBuyCredits).
            val page = webViewPage.value
            if (page != null) {
                WebViewScreen(page.first, page.second, remember { StateUpdater(webViewPage, 0) }::invoke, Modifier.padding(padding))
            } else if (showToolbox.value) {
                ToolboxScreen({ title, url -> webViewPage.value = title to url }, remember { StateUpdater(showToolbox, 2) }::invoke, Modifier.padding(padding))
            } else AppNavigationKt.AppNavigation(
                navController, session.value, chartResult.value, selectedRecord.value, pendingRecord.value, refreshCount.value,
                { r: Any? -> chartResult.value = r as ChartResult; selectedRecord.value = null },
                { chartResult.value = null; selectedRecord.value = null },
                // A record deleted on the chart: back to the records, which load again; an analysis done: the same
                { chartResult.value = null; selectedRecord.value = null; refreshCount.value++ }, remember { StateUpdater(refreshCount, 3) },
                // A record opened on the records screen, and the one the AI route is opened for
                { r: Any?, c: Any? -> chartResult.value = c as ChartResult; selectedRecord.value = r as ChartRecordItem },
                { r: Any? -> pendingRecord.value = r as ChartRecordItem },
                j_2(prefs, navController, session, redirectRoute, 5),
                // An expired session on the Mine screen, and its 退出登录: sign out (token, saved login, session)
                remember(prefs) { n(prefs, navController, session, redirectRoute, 6) },
                remember(prefs) { StateResetAction(prefs, session, chartResult, selectedRecord, pendingRecord, 3) },
                remember { StateUpdater(showToolbox, 1) },
                buyCredits, remember(scope) { LaunchAction(scope, webViewPage, 1) },
                Modifier.padding(padding), currentComposer, 0, 0,
            )
        }
    }
}
