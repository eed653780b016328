/*
 * Composable body for a text button on the record screen. It remembers one RecordButtonAction as
 * the click handler and renders the label from PlaceholderScreensLambdas.lambda4, with
 * AppColors.buttonText passed to textButtonColors. The action is built from the context, session,
 * scope and four states captured here, and the composer hands back the same instance across
 * recompositions until a key changes. When Compose signals that nothing changed and skipping is
 * allowed, the whole body is skipped.
 */
package app.ui.chart;

import android.content.Context;

import app.compose.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.privetro.data.AuthSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.ui.theme.AppColors;

public final class RecordActionButton implements Function2 {
    public final Context $context;
    public final MutableState $dialogState;
    public final AuthSession $session;
    public final CoroutineScope $scope;
    public final MutableState $selectionMode;
    public final MutableState $selectedIds;
    public final MutableState $records;

    public RecordActionButton(Context context, MutableState dialogState, MutableState selectedIds, MutableState records, MutableState selectionMode, AuthSession session, CoroutineScope scope) {
        this.$scope = scope;
        this.$session = session;
        this.$context = context;
        this.$dialogState = dialogState;
        this.$selectedIds = selectedIds;
        this.$records = records;
        this.$selectionMode = selectionMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1772420175, intValue, -1, "com.privetro.ui.screens.RecordScreen.<anonymous> (PlaceholderScreens.kt:320)");
            }
            CoroutineScope scope = this.$scope;
            // Only scope, session and context are keys. The four states are captured when the
            // action is built and are not compared here, so an action already remembered keeps the
            // state objects it was built with until one of the three keys changes.
            boolean changedInstance = composer.changedInstance(scope) | composer.changed(this.$session);
            Context context = this.$context;
            boolean changedInstance2 = changedInstance | composer.changedInstance(context);
            MutableState dialogState = this.$dialogState;
            MutableState selectedIds = this.$selectedIds;
            MutableState records = this.$records;
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel marks the first composition, when nothing has been remembered
            // yet, so an action is always built on that pass.
            if (changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
                MutableState selectionMode = this.$selectionMode;
                AuthSession authSession = this.$session;
                rememberedValue = new RecordButtonAction(context, dialogState, selectedIds, records, selectionMode, authSession, scope);
                composer.updateRememberedValue(rememberedValue);
            }
            ButtonKt.TextButton((Function0) rememberedValue, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0, AppColors.buttonText, 0, 0 , composer, ButtonDefaults.$stable << 12 | 48, 13), null, null, null, null, (kotlin.jvm.functions.Function3) PlaceholderScreensLambdas.lambda4, composer, 805306368, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
