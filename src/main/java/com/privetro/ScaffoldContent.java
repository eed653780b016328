/*
 * Chooses what fills the scaffold's content area from shared state: a web view while a
 * title-and-URL pair is set, the toolbox while its flag is true, or the app's navigation graph.
 * Each screen is padded by the scaffold's inner padding. Callbacks are kept in composer slots so
 * they survive recomposition. Those that capture prefs, the nav controller or the coroutine scope
 * are rebuilt when that instance changes; the rest are built only when their slot is empty.
 * Screens switch to one another by writing the shared MutableStates, which makes this lambda
 * recompose.
 */
package com.privetro;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.cachedb.PrefsHolder;

import app.ui.chart.DialogActionCallback;
import app.ui.chart.RecordScreenActions;
import app.ui.chart.ResetStateAction;
import app.ui.chart.ResultStateUpdater;
import app.ui.chart.StateSetter;
import app.ui.chart.FourSlotAction;
import app.ui.chart.StateResetAction;
import app.ui.chart.ToolboxScreenKt;
import app.ui.chart.WebViewScreenKt;

import app.ui.navigation.AppNavigationKt;
import app.ui.navigation.ChartResultCallback;
import app.ui.navigation.LoggedInCallback;

import androidx.navigation.NavHostController;

import kotlin.Pair;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * Called by the scaffold with the inner padding, the composer and Compose's changed flags.
 */
public final class ScaffoldContent implements Function3 {

    public final NavHostController navController;

    public final PrefsHolder prefs;

    public final kotlinx.coroutines.CoroutineScope scope;

    /**
     * Holds a Pair of page title and URL, or null when no web page is shown.
     */
    public final MutableState webViewPageState;

    /**
     * Holds a Boolean; true shows the toolbox instead of the navigation.
     */
    public final MutableState showToolboxState;

    public final MutableState authSessionState;

    public final MutableState chartResultState;

    public final MutableState selectedRecordState;

    public final MutableState pendingRecordState;

    /**
     * Holds a Number, raised by StateUpdater action 3 and passed to AppNavigation as refreshKey.
     */
    public final MutableState refreshKeyState;

    public final MutableState redirectRouteState;

    public ScaffoldContent(NavHostController navController, PrefsHolder prefs, kotlinx.coroutines.CoroutineScope scope, MutableState webViewPageState, MutableState showToolboxState, MutableState authSessionState, MutableState chartResultState, MutableState selectedRecordState, MutableState pendingRecordState, MutableState refreshKeyState, MutableState redirectRouteState) {
        this.navController = navController;
        this.prefs = prefs;
        this.scope = scope;
        this.webViewPageState = webViewPageState;
        this.showToolboxState = showToolboxState;
        this.authSessionState = authSessionState;
        this.chartResultState = chartResultState;
        this.selectedRecordState = selectedRecordState;
        this.pendingRecordState = pendingRecordState;
        this.refreshKeyState = refreshKeyState;
        this.redirectRouteState = redirectRouteState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        PaddingValues paddingValues = (PaddingValues) arg0;
        Composer composer = (Composer) arg1;
        int flags = ((Integer) arg2).intValue();
        // If the caller left the padding bits (mask 6) at zero, the composer is asked instead: 4
        // marks the padding as changed, 2 as unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skipping is possible only when the masked flags equal 18, which includes the unchanged
        // value 2 from above. Otherwise the body runs.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1791141397, flags, -1, "com.privetro.LunarAppApp.<anonymous> (AppRoot.kt:286)");
            }
            // Web page first, then the toolbox, else the main navigation.
            if ((Pair) this.webViewPageState.getValue() != null) {
                // Each branch opens a replace group with its own key, so one screen's remembered
                // slots never feed another screen.
                composer.startReplaceGroup(780383527);
                Pair labeledValue = (Pair) this.webViewPageState.getValue();
                // The pair's first element is the title and its second is the URL; both are cast
                // to String.
                String title = (String) labeledValue.getFirst();
                String url = (String) labeledValue.getSecond();
                MutableState mutableState = this.webViewPageState;
                // rememberedValue reads slots by position within the group, so the remember blocks
                // in each branch must keep their order.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    // Action 0 sets the page state to null, so closing the web view falls back to
                    // the toolbox or the navigation on the next recomposition.
                    rememberedValue = new StateUpdater(mutableState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                WebViewScreenKt.WebViewScreen(title, url, (Function0) rememberedValue, PaddingKt.padding(Modifier.Companion, paddingValues), composer, 384);
                composer.endReplaceGroup();
            } else if (((Boolean) this.showToolboxState.getValue()).booleanValue()) {
                composer.startReplaceGroup(780675020);
                MutableState mutableState2 = this.webViewPageState;
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == Composer.Companion.getEmpty()) {
                    // Built once, capturing the page state, and given to ToolboxScreen as its
                    // two-argument callback.
                    rememberedValue2 = new RecordScreenActions(mutableState2, 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                MutableState mutableState3 = this.showToolboxState;
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == Composer.Companion.getEmpty()) {
                    // Action 2 sets the toolbox flag to false, which returns to the navigation
                    // branch.
                    rememberedValue3 = new StateUpdater(mutableState3, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                ToolboxScreenKt.ToolboxScreen((kotlin.jvm.functions.Function2) rememberedValue2, (Function0) rememberedValue3, PaddingKt.padding(Modifier.Companion, paddingValues), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(780997451);
                // Reading these states during composition makes this lambda recompose when any of
                // them changes.
                AuthSession authSession = (AuthSession) this.authSessionState.getValue();
                ChartResult chartResult = (ChartResult) this.chartResultState.getValue();
                ChartRecordItem selectedRecord = (ChartRecordItem) this.selectedRecordState.getValue();
                ChartRecordItem pendingRecord = (ChartRecordItem) this.pendingRecordState.getValue();
                // The refresh key must hold a Number.
                int refreshKey = ((Number) this.refreshKeyState.getValue()).intValue();
                MutableState mutableState4 = this.chartResultState;
                MutableState mutableState5 = this.selectedRecordState;
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == Composer.Companion.getEmpty()) {
                    // Built only when its slot is empty. It captures the chart result and selected
                    // record states and becomes onChartResult.
                    rememberedValue4 = new ChartResultCallback(26, mutableState4, mutableState5);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 onChartResult = (Function1) rememberedValue4;
                MutableState mutableState6 = this.chartResultState;
                MutableState mutableState7 = this.selectedRecordState;
                Object rememberedValue5 = composer.rememberedValue();
                if (rememberedValue5 == Composer.Companion.getEmpty()) {
                    // Captures the same two states and is passed as AppNavigation's first
                    // zero-argument callback.
                    rememberedValue5 = new DialogActionCallback(8, mutableState6, mutableState7);
                    composer.updateRememberedValue(rememberedValue5);
                }
                MutableState mutableState8 = this.chartResultState;
                MutableState mutableState9 = this.selectedRecordState;
                MutableState mutableState10 = this.refreshKeyState;
                Object rememberedValue6 = composer.rememberedValue();
                if (rememberedValue6 == Composer.Companion.getEmpty()) {
                    // Captures the chart result, selected record and refresh key states, and is
                    // passed right after the previous callback.
                    rememberedValue6 = new ResetStateAction(mutableState8, mutableState9, mutableState10, 4);
                    composer.updateRememberedValue(rememberedValue6);
                }
                MutableState mutableState11 = this.refreshKeyState;
                Object rememberedValue7 = composer.rememberedValue();
                if (rememberedValue7 == Composer.Companion.getEmpty()) {
                    // Action 3 increments the refresh key by one.
                    rememberedValue7 = new StateUpdater(mutableState11, 3);
                    composer.updateRememberedValue(rememberedValue7);
                }
                MutableState mutableState12 = this.chartResultState;
                MutableState mutableState13 = this.selectedRecordState;
                Object rememberedValue8 = composer.rememberedValue();
                if (rememberedValue8 == Composer.Companion.getEmpty()) {
                    // Passed to AppNavigation as its only two-argument callback.
                    rememberedValue8 = new ResultStateUpdater(2, mutableState12, mutableState13);
                    composer.updateRememberedValue(rememberedValue8);
                }
                MutableState mutableState14 = this.pendingRecordState;
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == Composer.Companion.getEmpty()) {
                    // Captures only the pending record state and is passed as a one-argument
                    // callback.
                    rememberedValue9 = new StateSetter(mutableState14, 23);
                    composer.updateRememberedValue(rememberedValue9);
                }
                PrefsHolder prefsHolder = this.prefs;
                // The single | runs both changedInstance calls on every pass. Each call checks and
                // stores its own slot value, so short-circuiting would shift the later slots.
                boolean prefsOrNavChanged = composer.changedInstance(prefsHolder) | composer.changedInstance(this.navController);
                MutableState mutableState15 = this.authSessionState;
                MutableState mutableState16 = this.redirectRouteState;
                NavHostController navController = this.navController;
                Object rememberedValue10 = composer.rememberedValue();
                if (prefsOrNavChanged || rememberedValue10 == Composer.Companion.getEmpty()) {
                    // Rebuilt when prefs or the nav controller is a new instance, so it does not
                    // keep an old one. It also captures the auth session and redirect route
                    // states.
                    LoggedInCallback onLoggedIn = new LoggedInCallback(prefsHolder, navController, mutableState15, mutableState16, 5);
                    composer.updateRememberedValue(onLoggedIn);
                    rememberedValue10 = onLoggedIn;
                }
                PrefsHolder prefsHolder2 = this.prefs;
                boolean prefsOrNavChanged2 = composer.changedInstance(prefsHolder2) | composer.changedInstance(this.navController);
                MutableState mutableState17 = this.authSessionState;
                MutableState mutableState18 = this.redirectRouteState;
                NavHostController navController2 = this.navController;
                Object rememberedValue11 = composer.rememberedValue();
                if (prefsOrNavChanged2 || rememberedValue11 == Composer.Companion.getEmpty()) {
                    // Same captures and rebuild rule as the previous callback, but passed as a
                    // zero-argument callback.
                    FourSlotAction onSessionExpired = new FourSlotAction(prefsHolder2, navController2, mutableState17, mutableState18, 6);
                    composer.updateRememberedValue(onSessionExpired);
                    rememberedValue11 = onSessionExpired;
                }
                PrefsHolder prefsHolder3 = this.prefs;
                // Rebuilt only when the prefs instance changes. Its four captured state holders
                // are not checked.
                boolean prefsChanged = composer.changedInstance(prefsHolder3);
                MutableState mutableState19 = this.authSessionState;
                MutableState mutableState20 = this.chartResultState;
                MutableState mutableState21 = this.selectedRecordState;
                MutableState mutableState22 = this.pendingRecordState;
                Object rememberedValue12 = composer.rememberedValue();
                if (prefsChanged || rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new StateResetAction(prefsHolder3, mutableState19, mutableState20, mutableState21, mutableState22, 3);
                    composer.updateRememberedValue(rememberedValue12);
                }
                MutableState mutableState23 = this.showToolboxState;
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == Composer.Companion.getEmpty()) {
                    // Action 1 sets the toolbox flag to true, so the next recomposition takes the
                    // toolbox branch.
                    rememberedValue13 = new StateUpdater(mutableState23, 1);
                    composer.updateRememberedValue(rememberedValue13);
                }
                kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                // A new scope instance rebuilds the callback, so it always holds the current scope
                // along with the page state.
                boolean scopeChanged = composer.changedInstance(coroutineScope);
                MutableState mutableState24 = this.webViewPageState;
                Object rememberedValue14 = composer.rememberedValue();
                if (scopeChanged || rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new LaunchAction(coroutineScope, mutableState24, 0);
                    composer.updateRememberedValue(rememberedValue14);
                }
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.scope;
                boolean scopeChanged2 = composer.changedInstance(coroutineScope2);
                MutableState mutableState25 = this.webViewPageState;
                Object rememberedValue15 = composer.rememberedValue();
                if (scopeChanged2 || rememberedValue15 == Composer.Companion.getEmpty()) {
                    // Same captures and rebuild rule as the previous callback, with selector 1
                    // instead of 0.
                    rememberedValue15 = new LaunchAction(coroutineScope2, mutableState25, 1);
                    composer.updateRememberedValue(rememberedValue15);
                }
                // Arguments are matched by position. Swapping two callbacks of the same type still
                // compiles but changes which one each event calls.
                AppNavigationKt.AppNavigation(this.navController, authSession, chartResult, selectedRecord, pendingRecord, refreshKey, onChartResult, (Function0) rememberedValue5, (Function0) rememberedValue6, (Function0) rememberedValue7, (kotlin.jvm.functions.Function2) rememberedValue8, (Function1) rememberedValue9, (Function1) rememberedValue10, (Function0) rememberedValue11, (Function0) rememberedValue12, (Function0) rememberedValue13, (Function0) rememberedValue14, (Function0) rememberedValue15, PaddingKt.padding(Modifier.Companion, paddingValues), composer, 920125440, 196662);
                composer.endReplaceGroup();
            }
            // Closes the trace opened above only while tracing is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped pass keeps the previously emitted screen and remembered callbacks.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
