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

/**
 * Builds the navigation graph by registering seven routes on the NavGraphBuilder passed to invoke.
 * Each route's content captures this object's fields, so a fresh instance is needed whenever any
 * of those values changes.
 */
public final class NavGraphBuilderContent implements Function1 {
    public final ChartResult chartResult;
    public final ChartRecordItem chartRecord;
    public final AuthSession session;
    public final Function1 onRecordSelect;
    public final Function0 onChartOpen;
    public final Function0 onChartClose;
    public final NavHostController navController;
    public final Function0 onDivinationOpen;
    public final Function0 onLogin;
    public final Function2 aiContent;
    public final Function1 recordContent;
    public final int tabIndex;
    public final Function1 mineContent;
    public final Function0 onMineLogout;
    public final Function0 onAboutOpen;
    public final Function0 onAiOpen;
    public final Function0 onAiBack;
    public final ChartRecordItem recordItem;

    public NavGraphBuilderContent(ChartResult chartResult, ChartRecordItem chartRecord, AuthSession session, Function1 onRecordSelect, Function0 onChartOpen, Function0 onChartClose, NavHostController navController, Function0 onDivinationOpen, Function0 onLogin, Function2 aiContent, Function1 recordContent, int tabIndex, Function1 mineContent, Function0 onMineLogout, Function0 onAboutOpen, Function0 onAiOpen, Function0 onAiBack, ChartRecordItem recordItem) {
        this.chartResult = chartResult;
        this.chartRecord = chartRecord;
        this.session = session;
        this.onRecordSelect = onRecordSelect;
        this.onChartOpen = onChartOpen;
        this.onChartClose = onChartClose;
        this.navController = navController;
        this.onDivinationOpen = onDivinationOpen;
        this.onLogin = onLogin;
        this.aiContent = aiContent;
        this.recordContent = recordContent;
        this.tabIndex = tabIndex;
        this.mineContent = mineContent;
        this.onMineLogout = onMineLogout;
        this.onAboutOpen = onAboutOpen;
        this.onAiOpen = onAiOpen;
        this.onAiBack = onAiBack;
        this.recordItem = recordItem;
    }

    @Override // compose.ComposableSelector
    public final Object invoke(Object obj) {
        // The argument must be a NavGraphBuilder or a ClassCastException follows. The getClass()
        // call below throws NullPointerException if it is null.
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        navGraphBuilder.getClass();
        AuthSession session = this.session;

        // Each composableLambdaInstance key must stay distinct per route. The "chart" key
        // -633672579 is the same number ChartScreenContent passes to traceEventStart.
        ComposableRouteHelper.addRoute(navGraphBuilder, "chart", ComposableLambdaKt.composableLambdaInstance(-633672579, true, new ChartScreenContent(this.chartResult, this.chartRecord, session, this.onRecordSelect, this.onChartOpen, this.onChartClose, this.navController, this.onDivinationOpen, this.onLogin)));

        // tabIndex is captured both here and by the "mine" route, so both screens see the same
        // value.
        ComposableRouteHelper.addRoute(navGraphBuilder, "record", ComposableLambdaKt.composableLambdaInstance(239613350, true, new RecordRouteContent(session, this.navController, this.aiContent, this.recordContent, this.tabIndex)));

        ComposableRouteHelper.addRoute(navGraphBuilder, "divination", ComposableLambdaKt.composableLambdaInstance(1660403653, true, new DivinationRouteContent(session, this.navController)));

        // "login" and "about" both use YaoHelpAction but with different captured values and
        // selectors (0 and 1). Keep each pair together if routes are moved.
        ComposableRouteHelper.addRoute(navGraphBuilder, "login", ComposableLambdaKt.composableLambdaInstance(-1213773340, true, new YaoHelpAction(this.mineContent, 0)));

        ComposableRouteHelper.addRoute(navGraphBuilder, "mine", ComposableLambdaKt.composableLambdaInstance(207016963, true, new MineScreenContent(session, this.navController, this.onMineLogout, this.onAboutOpen, this.onAiOpen, this.onAiBack, this.onLogin, this.tabIndex)));

        ComposableRouteHelper.addRoute(navGraphBuilder, "about", ComposableLambdaKt.composableLambdaInstance(1627807266, true, new YaoHelpAction(this.navController, 1)));

        // This reads this.session directly; it is the same object as the local session used by the
        // other routes.
        ComposableRouteHelper.addRoute(navGraphBuilder, "ai", ComposableLambdaKt.composableLambdaInstance(-1246369727, true, new AiRouteContent(this.recordItem, this.session, this.navController, this.onAiOpen, 2)));

        return Unit.INSTANCE;
    }
}
