package androidx.compose.material3.internal;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.cachedb.PrefsHolder;
import app.report.AnalysisUtils;
import app.ui.chart.AiCategory;
import app.ui.chart.ExportResultCallback;
import app.ui.chart.MineScreenKt;
import app.ui.chart.PlaceholderScreensKt;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;

import app.nav.PopUpToConfig;

import divination.HexagramResult;
import divination.HuGuaDetail;
import divination.LineNajia;
import divination.Najia;
import divination.YinYang;

import kotlin.jvm.functions.Function0;




import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Zero-argument callback whose behaviour is picked by b. Each case casts the four slots c, d, e
 * and f to its own types, so the constructor layout must match the case it feeds.
 */
public final class n implements Function0 {
    public final Object c;
    public final MutableState d;
    public final Object e;
    public final Object f;
    public final int b;

    /**
     * Fixes case 1: the VIP activation gate that depends on a login session.
     */
    public n(AuthSession authSession, Context context, kotlin.jvm.functions.Function0 action, MutableState vipState) {
        this.b = 1;

        this.e = authSession;
        this.f = context;
        this.c = action;
        this.d = vipState;
    }

    /**
     * Fixes case 3, which resets all four states it holds.
     */
    public n(MutableState stateValue, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.b = 3;

        this.d = stateValue;
        this.c = mutableState2;
        this.e = mutableState3;
        this.f = mutableState4;
    }

    /**
     * The caller passes the case in kind. The first value goes to c and the three states go to d,
     * e and f in order.
     */
    public n(Object primaryValue, MutableState stateValue, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.b = kind;

        this.c = primaryValue;
        this.d = stateValue;
        this.e = mutableState2;
        this.f = mutableState3;
    }

    /**
     * Unlike the constructor above, the second value goes to e and the first state goes to d. The
     * case number again comes from kind.
     */
    public n(Object primaryValue, Object secondaryValue, MutableState stateValue, MutableState mutableState2, int kind) {
        this.b = kind;

        this.c = primaryValue;
        this.e = secondaryValue;
        this.d = stateValue;
        this.f = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 1:
                AuthSession encodedName = (AuthSession) this.e;
                kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.c;
                MutableState state = this.d;
                Context ctx = (Context) this.f;
                // Without a session, a short toast is shown (duration 0 is LENGTH_SHORT) and the
                // action runs instead. Only a present session sets the state to true.
                if (encodedName == null) {
                    Toast.makeText(ctx, "请先登录后激活 VIP", 0).show();
                    content.invoke();
                } else {
                    state.setValue(Boolean.valueOf(true));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // All four states are cleared. The int state is set to -1 rather than null.
                this.d.setValue(null);
                ((MutableState) this.c).setValue(null);

                MineScreenKt.setIntValue((MutableState) this.e, -1);
                ((MutableState) this.f).setValue(null);

                return kotlin.Unit.INSTANCE;
            default:
                PrefsHolder prefsHolder = (PrefsHolder) this.c;
                NavHostController navController = (NavHostController) this.e;

                MutableState mutableState = this.d;

                MutableState selectedTabState = (MutableState) this.f;

                // Sign-out order: the licence key and all stored preferences are cleared first,
                // then the user state and tab, and only then does navigation to login happen.
                AnalysisUtils.authKey = "";
                prefsHolder.prefs.edit().clear().apply();


                mutableState.setValue(null);

                selectedTabState.setValue("mine");

                // startId is read from the controller before the builder runs, and the pop is set
                // up against it.
                int startId = navController.getGraph().getStartDestinationId();
                PopUpToConfig popBody = new PopUpToConfig(12);

                navController.navigate("login", NavOptionsBuilderKt.navOptions(navBuilder -> {
                    navBuilder.popUpTo(startId, popBody);
                    return kotlin.Unit.INSTANCE;
                }));
                return kotlin.Unit.INSTANCE;
        }
    }
}
