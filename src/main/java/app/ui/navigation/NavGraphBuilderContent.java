/*
 * Fills the navigation graph. invoke receives a NavGraphBuilder and registers seven routes: chart,
 * record, divination, login, mine, about and ai. Each route is a composable lambda that captures
 * only the values its screen needs. AppNavigation keeps one instance in a remembered slot and
 * hands it to NavHost as the graph builder, so the values captured here are those from the last
 * rebuild. refreshKey reaches both record and mine, and onRefresh reaches both mine and ai.
 */
package app.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import routes.ComposableRouteHelper;

import app.ui.chart.DivinationRouteContent;

import androidx.navigation.NavHostController;
import androidx.navigation.NavGraphBuilder;

public final class NavGraphBuilderContent implements Function1 {
    public final ChartResult chartResult;
    public final ChartRecordItem selectedRecord;
    public final AuthSession session;
    public final Function1 onChartResult;
    public final Function0 onChartBack;
    public final Function0 onRecordDeleted;
    public final NavHostController navController;
    public final Function0 onToolbox;
    public final Function0 onShop;
    public final Function2 onOpenRecord;
    public final Function1 onPickRecord;
    public final int refreshKey;
    public final Function1 onLoggedIn;
    public final Function0 onSessionExpired;
    public final Function0 onLogoutClick;
    public final Function0 onRefresh;
    public final Function0 onBuy;
    public final ChartRecordItem pendingRecord;

    public NavGraphBuilderContent(ChartResult chartResult, ChartRecordItem selectedRecord, AuthSession session, Function1 onChartResult, Function0 onChartBack, Function0 onRecordDeleted, NavHostController navController, Function0 onToolbox, Function0 onShop, Function2 onOpenRecord, Function1 onPickRecord, int refreshKey, Function1 onLoggedIn, Function0 onSessionExpired, Function0 onLogoutClick, Function0 onRefresh, Function0 onBuy, ChartRecordItem pendingRecord) {
        this.chartResult = chartResult;
        this.selectedRecord = selectedRecord;
        this.session = session;
        this.onChartResult = onChartResult;
        this.onChartBack = onChartBack;
        this.onRecordDeleted = onRecordDeleted;
        this.navController = navController;
        this.onToolbox = onToolbox;
        this.onShop = onShop;
        this.onOpenRecord = onOpenRecord;
        this.onPickRecord = onPickRecord;
        this.refreshKey = refreshKey;
        this.onLoggedIn = onLoggedIn;
        this.onSessionExpired = onSessionExpired;
        this.onLogoutClick = onLogoutClick;
        this.onRefresh = onRefresh;
        this.onBuy = onBuy;
        this.pendingRecord = pendingRecord;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        // A null builder throws NullPointerException before any route is added.
        navGraphBuilder.getClass();
        AuthSession session = this.session;

        // The lambda key -633672579 matches the trace key used inside ChartScreenContent, and
        // 207016963 for "mine" below matches the trace key in MineScreenContent.
        ComposableRouteHelper.addRoute(navGraphBuilder, "chart", ComposableLambdaKt.composableLambdaInstance(-633672579, true, new ChartScreenContent(this.chartResult, this.selectedRecord, session, this.onChartResult, this.onChartBack, this.onRecordDeleted, this.navController, this.onToolbox, this.onShop)));

        // refreshKey is captured both here and by the "mine" route, so both screens see the same
        // value.
        ComposableRouteHelper.addRoute(navGraphBuilder, "record", ComposableLambdaKt.composableLambdaInstance(239613350, true, new RecordRouteContent(session, this.navController, this.onOpenRecord, this.onPickRecord, this.refreshKey)));

        // The divination route captures only the session and the controller; ChartScreenContent's
        // kind 6 callback navigates to this route.
        ComposableRouteHelper.addRoute(navGraphBuilder, "divination", ComposableLambdaKt.composableLambdaInstance(1660403653, true, new DivinationRouteContent(session, this.navController)));

        // "login" and "about" both use LoginOrAboutContent but with different captured values and
        // selectors (0 and 1). Keep each pair together if routes are moved.
        ComposableRouteHelper.addRoute(navGraphBuilder, "login", ComposableLambdaKt.composableLambdaInstance(-1213773340, true, new LoginOrAboutContent(this.onLoggedIn, 0)));

        // onRefresh is passed in MineScreenContent's onLicenceActivated position, so that screen's
        // licence callback runs onRefresh. onSessionExpired, onLogoutClick, onBuy and onShop keep
        // their own names.
        ComposableRouteHelper.addRoute(navGraphBuilder, "mine", ComposableLambdaKt.composableLambdaInstance(207016963, true, new MineScreenContent(session, this.navController, this.onSessionExpired, this.onLogoutClick, this.onRefresh, this.onBuy, this.onShop, this.refreshKey)));

        ComposableRouteHelper.addRoute(navGraphBuilder, "about", ComposableLambdaKt.composableLambdaInstance(1627807266, true, new LoginOrAboutContent(this.navController, 1)));

        // pendingRecord reaches only this route, and onRefresh is captured here as well as by the
        // mine route.
        ComposableRouteHelper.addRoute(navGraphBuilder, "ai", ComposableLambdaKt.composableLambdaInstance(-1246369727, true, new AiRouteContent(this.pendingRecord, this.session, this.navController, this.onRefresh, 2)));

        return Unit.INSTANCE;
    }
}
