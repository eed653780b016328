package app.ui.chart;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.privetro.data.AuthSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Composable body for the BaziResultScreen login button. It rebuilds its LoginAction only when one
 * of the eight captured inputs changes.
 */
public final class BaziActionButton implements Function2 {
    public final Context $context;
    public final MutableState $loadingState;
    public final MutableState $messageState;
    public final Function0 $onClick;
    public final AuthSession $session;
    public final Function0 $onRetry;
    public final CoroutineScope $scope;
    public final Long $timestamp;

    public BaziActionButton(Context context, MutableState mutableState, MutableState mutableState2, AuthSession authSession, Function0 onClick, Function0 onRetry, Long l, CoroutineScope coroutineScope) {
        this.$session = authSession;
        this.$loadingState = mutableState;
        this.$context = context;
        this.$onClick = onClick;
        this.$scope = coroutineScope;
        this.$messageState = mutableState2;
        this.$timestamp = l;
        this.$onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-235265087, intValue, -1, "com.privetro.ui.screens.BaziResultScreen.<anonymous> (ChartScreens.kt:671)");
            }
            // Every captured value is a key, including the timestamp and both callbacks, so a
            // stale handler never fires after any of them changes.
            boolean changed = composer.changed(this.$session) | composer.changed(this.$loadingState) | composer.changedInstance(this.$context) | composer.changed(this.$onClick) | composer.changedInstance(this.$scope) | composer.changed(this.$messageState) | composer.changed(this.$timestamp) | composer.changed(this.$onRetry);
            Object rememberedValue = composer.rememberedValue();
            // The handler is also built on first composition, when nothing is stored yet.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LoginAction(this.$context, this.$loadingState, this.$messageState, this.$session, this.$onClick, this.$onRetry, this.$timestamp, this.$scope);
                composer.updateRememberedValue(rememberedValue);
            }
            Object obj3 = rememberedValue;
            MutableState mutableState = this.$messageState;
            // The button is disabled while messageState reads true. The label lambda reads the
            // same state, so the enabled flag and the label stay in step.
            ButtonKt.TextButton((Function0) obj3, null, !ChartScreensKt.readBooleanState(mutableState), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1489035556, true, new RowButtonContent(mutableState, 1), composer, 54), composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
