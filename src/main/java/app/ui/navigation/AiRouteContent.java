package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.ui.chart.PlaceholderScreensKt;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The "ai" route's content (NavGraphBuilderContent, kind 2): the AI analysis of the record picked on
 * the records screen. onDone runs after each analysis (the credits changed).
 */
public final class AiRouteContent implements Function4 {
    public final ChartRecordItem record;
    public final AuthSession session;
    public final NavHostController navController;
    public final Function0 onDone;
    public final int kind;

    public AiRouteContent(ChartRecordItem record, AuthSession session, NavHostController navController, Function0 onDone, int kind) {
        this.record = record;
        this.session = session;
        this.navController = navController;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        PlaceholderScreensKt.AiAnalysisScreen(this.record, this.session, this.navController, this.onDone, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
