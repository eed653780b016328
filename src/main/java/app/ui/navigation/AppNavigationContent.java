/*
 * Holds every argument of one AppNavigation call plus the two changed-flag words that call
 * received, so Compose can run that call again when its restart scope is invalidated.
 * AppNavigation creates a new instance at the end of each run and registers it with updateScope.
 * invoke receives the Composer and an Integer, sets bit 0 of the first word, passes both words
 * through updateChangedFlags, and then calls AppNavigation again with the stored values unchanged.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class AppNavigationContent implements Function2 {
    public final NavHostController navController;
    public final AuthSession session;
    public final ChartResult chartResult;
    public final ChartRecordItem selectedRecord;
    public final ChartRecordItem pendingRecord;
    public final int refreshKey;
    public final Function1 onChartResult;
    public final Function0 onChartBack;
    public final Function0 onRecordDeleted;
    public final Function0 onRefresh;
    public final Function2 onOpenRecord;
    public final Function1 onPickRecord;
    public final Function1 onLoggedIn;
    public final Function0 onSessionExpired;
    public final Function0 onLogoutClick;
    public final Function0 onToolbox;
    public final Function0 onBuy;
    public final Function0 onShop;
    public final Modifier modifier;
    /**
     * These are the flags the caller passed in, not the dirty words AppNavigation computed, so
     * each restart starts from the caller's view of what changed.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public AppNavigationContent(NavHostController navController, AuthSession session, ChartResult chartResult, ChartRecordItem selectedRecord, ChartRecordItem pendingRecord, int refreshKey, Function1 onChartResult, Function0 onChartBack, Function0 onRecordDeleted, Function0 onRefresh, Function2 onOpenRecord, Function1 onPickRecord, Function1 onLoggedIn, Function0 onSessionExpired, Function0 onLogoutClick, Function0 onToolbox, Function0 onBuy, Function0 onShop, Modifier modifier, int changedFlags, int changedFlags2) {
        this.navController = navController;
        this.session = session;
        this.chartResult = chartResult;
        this.selectedRecord = selectedRecord;
        this.pendingRecord = pendingRecord;
        this.refreshKey = refreshKey;
        this.onChartResult = onChartResult;
        this.onChartBack = onChartBack;
        this.onRecordDeleted = onRecordDeleted;
        this.onRefresh = onRefresh;
        this.onOpenRecord = onOpenRecord;
        this.onPickRecord = onPickRecord;
        this.onLoggedIn = onLoggedIn;
        this.onSessionExpired = onSessionExpired;
        this.onLogoutClick = onLogoutClick;
        this.onToolbox = onToolbox;
        this.onBuy = onBuy;
        this.onShop = onShop;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked, because getClass throws on null; its value is
        // never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 makes the (dirty & 306783379) ^ 306783378 test in AppNavigation non-zero,
        // so the first argument to shouldExecute is true and the restarted call does not skip
        // because its parameters compare equal.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        AppNavigationKt.AppNavigation(this.navController, this.session, this.chartResult, this.selectedRecord, this.pendingRecord, this.refreshKey, this.onChartResult, this.onChartBack, this.onRecordDeleted, this.onRefresh, this.onOpenRecord, this.onPickRecord, this.onLoggedIn, this.onSessionExpired, this.onLogoutClick, this.onToolbox, this.onBuy, this.onShop, this.modifier, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
