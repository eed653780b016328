package com.privetro

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.cachedb.PrefsHolder
import app.tabs.BottomTab
import app.report.AnalysisUtils
import app.ui.chart.AppUpdater
import app.ui.chart.RecordScreenActions
import app.ui.chart.UpdateDialogContent
import androidx.compose.material3.AlertDialog
import app.ui.chart.ComposeLambdaDispatcher
import androidx.compose.runtime.Composer
import com.privetro.data.AppVersionInfo
import com.privetro.data.AuthSession
import com.privetro.data.ChartRecordItem
import com.privetro.data.ChartResult
import kotlinx.coroutines.CoroutineScope

/** The routes that show the bottom bar: the tabs' own. */
@JvmField
val tabRoutes: Set<String> = BottomTab.tabs.map { it.key }.toSet()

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
    // The version offered at start (a newer one than installed, not ignored), the update dialog's
    // stage (-1 offered, 0..100 downloading, -2 failed), its error and its download trigger
    val updateInfo = remember { mutableStateOf<AppVersionInfo?>(null) }
    val updateStage = remember { mutableStateOf(-1) }
    val updateError = remember { mutableStateOf<String?>(null) }
    val downloadTrigger = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) { updateInfo.value = AnalysisUtils.fetchLatestVersion()?.takeIf { AppUpdater.isNewer(context, it) } }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, StateResetCoroutine(updateStage, updateError, downloadTrigger, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(downloadTrigger.value) {
        val info = updateInfo.value
        if (downloadTrigger.value == 0 || info == null) return@LaunchedEffect
        updateStage.value = 0
        try {
            AppUpdater.downloadAndInstall(context, info) { updateStage.value = it }
        } catch (e: Exception) {
            updateStage.value = -2
            updateError.value = e.message
        }
    }
    LatestAnnouncement(prefs)
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    val buyCredits = remember(scope) { LaunchAction(scope, webViewPage, 0) }
    CompositionLocalProvider(LocalBuyCredits provides buyCredits) {
        Scaffold(
            bottomBar = {
                BottomBarContent(route in tabRoutes, navController, route, showToolbox, pendingRecord, selectedRecord, chartResult, session, redirectRoute)
                    .invoke(currentComposer, 0)
            },
        ) { padding ->
            ScaffoldContent(navController, prefs, scope, webViewPage, showToolbox, session, chartResult, selectedRecord, pendingRecord, refreshCount, redirectRoute)
                .invoke(padding, currentComposer, 0)
        }
    }
    val offered = updateInfo.value ?: return
    AlertDialog(
        onDismissRequest = {},
        title = { (ComposeLambdaDispatcher(14, offered, updateStage) as (Composer, Int) -> Unit)(currentComposer, 0) },
        text = { (UpdateDialogContent(offered, updateStage, updateError, 8) as (Composer, Int) -> Unit)(currentComposer, 0) },
        confirmButton = { (UpdateDialogContent(updateStage, downloadTrigger, updateError, 7) as (Composer, Int) -> Unit)(currentComposer, 0) },
        // Put off while offered or after a failure; a forced update can't be
        dismissButton = when {
            offered.forceUpdate -> null
            updateStage.value == -1 -> { { (RecordScreenActions(updateInfo, 3) as (Composer, Int) -> Unit)(currentComposer, 0) } }
            updateStage.value == -2 -> { { (RecordScreenActions(updateInfo, 4) as (Composer, Int) -> Unit)(currentComposer, 0) } }
            else -> null
        },
    )
}
