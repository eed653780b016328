/*
 * Looks up the BottomTab that matches the route key and remembers a TabSelectionHandler built from
 * the nav controller and six MutableState holders, then passes both to BottomBar.show. The handler
 * captures the same holders that the scaffold content reads, so tab selection works on shared
 * state. When Compose reports that nothing changed, the previous output is kept.
 */
package com.privetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.chart.TabSelectionHandler;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

import navbar.BottomBar;

import java.util.Iterator;

import app.tabs.BottomTab;

/**
 * Composable body that shows the bottom bar with the tab of key selected, only while showBar is true.
 */
public final class BottomBarContent implements kotlin.jvm.functions.Function2 {

    public final boolean showBar;

    public final NavHostController navController;

    public final String key;

    /**
     * The six state holders are not read here. They are only captured by TabSelectionHandler.
     */
    public final MutableState showToolboxState;

    public final MutableState pendingRecordState;

    public final MutableState selectedRecordState;

    public final MutableState chartResultState;

    public final MutableState sessionState;

    public final MutableState redirectRouteState;

    public BottomBarContent(boolean showBar, NavHostController navController, String key, MutableState showToolboxState, MutableState pendingRecordState, MutableState selectedRecordState, MutableState chartResultState, MutableState sessionState, MutableState redirectRouteState) {
        this.showBar = showBar;
        this.navController = navController;
        this.key = key;
        this.showToolboxState = showToolboxState;
        this.pendingRecordState = pendingRecordState;
        this.selectedRecordState = selectedRecordState;
        this.chartResultState = chartResultState;
        this.sessionState = sessionState;
        this.redirectRouteState = redirectRouteState;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int flags = ((Integer) arg1).intValue();
        // The body runs unless the low two flag bits equal 2 and the composer allows skipping.
        // Otherwise skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1733611615, flags, -1, "com.privetro.LunarAppApp.<anonymous> (AppRoot.kt:235)");
            }
            if (showBar) {
                // The two branches open groups with different keys, so Compose keeps their
                // remembered slots apart. The single endReplaceGroup below closes whichever group
                // was opened.
                composer.startReplaceGroup(958216965);
                // Tab whose key matches, falling back to CHART.
                Iterator it = BottomTab.tabs.iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    // The first tab whose key equals the given key wins. A null key matches no
                    // tab, so CHART is used.
                    if (((BottomTab) obj).key.equals(key)) {
                        break;
                    }
                }
                BottomTab tab = (BottomTab) obj;
                if (tab == null) {
                    tab = BottomTab.CHART;
                }
                // Only a different navController instance rebuilds the factory. The state holders are
                // captured the first time and kept afterwards.
                boolean changed = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new TabSelectionHandler(navController, showToolboxState, pendingRecordState, selectedRecordState, chartResultState, sessionState, redirectRouteState);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered handler becomes the bar's callback for tab selection.
                BottomBar.show(tab, (Function1) rememberedValue, null, composer, 0);
            } else {
                composer.startReplaceGroup(948704801);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Always returns Unit, as required of a Function2 used as a composable body.
        return kotlin.Unit.INSTANCE;
    }
}
