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
 * Composable body for the BaziResultScreen delete button. It rebuilds its GuardedJobAction only when one
 * of the eight captured inputs changes.
 */
public final class BaziActionButton implements Function2 {
    public final Context $context;
    public final MutableState $dialogVisible;
    public final MutableState $deleting;
    public final Function0 $onLogin;
    public final AuthSession $session;
    public final Function0 $onDeleted;
    public final CoroutineScope $scope;
    public final Long $recordId;

    public BaziActionButton(Context context, MutableState dialogVisible, MutableState deleting, AuthSession session, Function0 onLogin, Function0 onDeleted, Long recordId, CoroutineScope scope) {
        this.$session = session;
        this.$dialogVisible = dialogVisible;
        this.$context = context;
        this.$onLogin = onLogin;
        this.$scope = scope;
        this.$deleting = deleting;
        this.$recordId = recordId;
        this.$onDeleted = onDeleted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-235265087, intValue, -1, "com.privetro.ui.screens.BaziResultScreen.<anonymous> (ChartScreens.kt:671)");
            }
            // Every captured value is a key, including the recordId and both callbacks, so a
            // stale handler never fires after any of them changes.
            boolean changed = composer.changed(this.$session) | composer.changed(this.$dialogVisible) | composer.changedInstance(this.$context) | composer.changed(this.$onLogin) | composer.changedInstance(this.$scope) | composer.changed(this.$deleting) | composer.changed(this.$recordId) | composer.changed(this.$onDeleted);
            Object rememberedValue = composer.rememberedValue();
            // The handler is also built on first composition, when nothing is stored yet.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new GuardedJobAction(this.$context, this.$dialogVisible, this.$deleting, this.$session, this.$onLogin, this.$onDeleted, this.$recordId, this.$scope);
                composer.updateRememberedValue(rememberedValue);
            }
            Object onConfirm = rememberedValue;
            MutableState deleting = this.$deleting;
            // The button is disabled while deleting reads true. The label lambda reads the
            // same state, so the enabled flag and the label stay in step.
            ButtonKt.TextButton((Function0) onConfirm, null, !ChartScreensKt.readBooleanState(deleting), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1489035556, true, new RowButtonContent(deleting, 1), composer, 54), composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
