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

/**
 * Restart lambda for AppNavigation. When Compose recomposes that scope alone, invoke calls
 * AppNavigation again with the arguments and flags captured on the last run.
 */
public final class AppNavigationContent implements Function2 {
    public final NavHostController navController;
    public final AuthSession session;
    public final ChartResult chartResult;
    public final ChartRecordItem chartRecord;
    public final ChartRecordItem secondRecord;
    public final int tabIndex;
    public final Function1 recordContent;
    public final Function0 onChartOpen;
    public final Function0 onRecordOpen;
    public final Function0 onDivinationOpen;
    public final Function2 aiContent;
    public final Function1 onMineOpen;
    public final Function1 onAboutOpen;
    public final Function0 onAiOpen;
    public final Function0 onLoginOpen;
    public final Function0 onBack;
    public final Function0 onLogout;
    public final Function0 onReset;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public AppNavigationContent(NavHostController navController, AuthSession session, ChartResult chartResult, ChartRecordItem chartRecord, ChartRecordItem secondRecord, int tabIndex, Function1 recordContent, Function0 onChartOpen, Function0 onRecordOpen, Function0 onDivinationOpen, Function2 aiContent, Function1 onMineOpen, Function1 onAboutOpen, Function0 onAiOpen, Function0 onLoginOpen, Function0 onBack, Function0 onLogout, Function0 onReset, Modifier modifier, int changedFlags, int changedFlags2) {
        this.navController = navController;
        this.session = session;
        this.chartResult = chartResult;
        this.chartRecord = chartRecord;
        this.secondRecord = secondRecord;
        this.tabIndex = tabIndex;
        this.recordContent = recordContent;
        this.onChartOpen = onChartOpen;
        this.onRecordOpen = onRecordOpen;
        this.onDivinationOpen = onDivinationOpen;
        this.aiContent = aiContent;
        this.onMineOpen = onMineOpen;
        this.onAboutOpen = onAboutOpen;
        this.onAiOpen = onAiOpen;
        this.onLoginOpen = onLoginOpen;
        this.onBack = onBack;
        this.onLogout = onLogout;
        this.onReset = onReset;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // compose.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the runtime's boxed Integer. It is only null-checked; its value
        // is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // "| 1" sets bit 0, the force bit, which AppNavigation hands to shouldExecute as "1 &
        // dirty", so the re-run is not skipped. For example, stored flags of 0 become 1 before
        // updateChangedFlags. The second word gets no force bit because bit 0 of the first word
        // already carries it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Argument order must match AppNavigation's signature exactly; all the values are
        // positional and several share a type.
        AppNavigationKt.AppNavigation(this.navController, this.session, this.chartResult, this.chartRecord, this.secondRecord, this.tabIndex, this.recordContent, this.onChartOpen, this.onRecordOpen, this.onDivinationOpen, this.aiContent, this.onMineOpen, this.onAboutOpen, this.onAiOpen, this.onLoginOpen, this.onBack, this.onLogout, this.onReset, this.modifier, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
