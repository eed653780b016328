/*
 * Composes the "chart" destination of the navigation graph. invoke null-checks the animation scope
 * and turns the selected record into a nullable id. It keeps three navigation callbacks in
 * remembered slots and passes them, together with the captured values, to renderChartRoute. The
 * controller-based callbacks are rebuilt only when the controller instance changes, or, for the
 * first one, when onRecordDeleted changes, so renderChartRoute receives the same lambda objects
 * across recompositions.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.Unit;

import app.ui.chart.ChartScreensKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavHostController;

/**
 * NavGraphBuilderContent creates instances with lambda key -633672579, the same key passed to
 * traceEventStart below, and passes its onChartBack in as onBack.
 */
public final class ChartScreenContent implements kotlin.jvm.functions.Function4 {
    public final ChartResult chartResult;
    public final ChartRecordItem selectedRecord;
    public final AuthSession session;
    public final Function1 onChartResult;
    public final Function0 onBack;
    public final Function0 onRecordDeleted;
    public final NavHostController navController;
    public final Function0 onToolbox;
    public final Function0 onShop;

    public ChartScreenContent(ChartResult chartResult, ChartRecordItem selectedRecord, AuthSession session, Function1 onChartResult, Function0 onBack, Function0 onRecordDeleted, NavHostController navController, Function0 onToolbox, Function0 onShop) {
        this.chartResult = chartResult;
        this.selectedRecord = selectedRecord;
        this.session = session;
        this.onChartResult = onChartResult;
        this.onBack = onBack;
        this.onRecordDeleted = onRecordDeleted;
        this.navController = navController;
        this.onToolbox = onToolbox;
        this.onShop = onShop;
    }

    /**
     * The entry argument is never read, and the Integer is used only as the trace flags.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object entry, Object obj2, Object obj3) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        animatedScope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-633672579, intValue, -1, "com.privetro.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:40)");
        }
        ChartRecordItem chartRecordItem = this.selectedRecord;
        // recordId is null when no record is selected; otherwise it is the selected record's id
        // boxed as a Long. Only this id is passed on, never the record itself.
        Long recordId = chartRecordItem != null ? Long.valueOf(chartRecordItem.getId()) : null;
        final Function0 onDeleted = this.onRecordDeleted;
        // Remembered slots are read by position, so these three remember blocks must keep their
        // order. This one is rebuilt when onRecordDeleted or the controller changes, or on first
        // composition, when the slot holds Empty.
        boolean changed = composer.changed(onDeleted);
        final NavHostController controller = this.navController;
        boolean changedInstance = changed | composer.changedInstance(controller);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // kind 1 runs onRecordDeleted, then switches to "record" as a tab, keeping the saved state.
            rememberedValue = new NavigateAfterAction(onDeleted, controller, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        // afterRecordDeleted is the remembered wrapper, not the raw onRecordDeleted field; the raw
        // callback reaches renderChartRoute only through this wrapper.
        Function0 afterRecordDeleted = (Function0) rememberedValue;
        final NavHostController controller2 = this.navController;
        // The second and third blocks depend only on the controller: kind 5 navigates to "login"
        // and kind 6 navigates to "divination".
        boolean changedInstance2 = composer.changedInstance(controller2);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new NavigateAction(controller2, 5);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onLoginOpen = (Function0) rememberedValue2;
        boolean changedInstance3 = composer.changedInstance(controller2);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new NavigateAction(controller2, 6);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 onDivinationNavigate = (Function0) rememberedValue3;
        // onDivinationNavigate is the remembered route change; this.onToolbox is the
        // separate captured callback, and both are passed.
        ChartScreensKt.renderChartRoute(this.chartResult, recordId, this.session, this.onChartResult, this.onBack, afterRecordDeleted, onLoginOpen, onDivinationNavigate, this.onToolbox, this.onShop, null, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
