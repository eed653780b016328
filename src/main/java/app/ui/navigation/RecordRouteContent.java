package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.ui.chart.PlaceholderScreensKt;

import com.privetro.data.AuthSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The "record" route's content (NavGraphBuilderContent): the records screen. onOpen shows an opened
 * record on the chart route, onPick keeps the record the AI route is opened for, and a new
 * refreshKey loads the list and the credits again.
 */
public final class RecordRouteContent implements Function4 {
    public final AuthSession session;
    public final NavHostController navController;
    public final Function2 onOpen;
    public final Function1 onPick;
    public final int refreshKey;

    public RecordRouteContent(AuthSession session, NavHostController navController, Function2 onOpen, Function1 onPick, int refreshKey) {
        this.session = session;
        this.navController = navController;
        this.onOpen = onOpen;
        this.onPick = onPick;
        this.refreshKey = refreshKey;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        PlaceholderScreensKt.RecordScreen(this.session, this.navController, this.onOpen, this.onPick, this.refreshKey, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
