/*
 * Each instance serves as one callback chosen by kind, all working on the one captured
 * MutableState. The composable kinds first check their change mask and skip their group when it
 * says nothing changed; the button kinds cache their click action in the composition on first
 * draw, and kind 2 reads the state on every draw to build its text. The Pair kinds write the state
 * directly and draw nothing.
 */
package app.ui.chart;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ButtonDefaults;
import app.compose.TextKt;
import com.privetro.ComposableSingletons;
import com.privetro.StateUpdater;
import app.ui.theme.AppColors;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Set;

/**
 * Behaviour is chosen by kind. Kind 0 and the default store a (field, jsonName) Pair. Kinds 1 to 4
 * are composable bodies for buttons and dialog text. Kind 2 requires $state to hold a
 * Set, so each kind expects a different state value type.
 */
public final class RecordScreenActions implements Function2 {
    /**
     * Fixed at construction; values above 4 behave like 0.
     */
    public final int kind;
    /**
     * Written by the Pair kinds, read by kind 2, and bound into the click actions of kinds 1, 3
     * and 4.
     */
    public final MutableState $state;

    public RecordScreenActions(MutableState mutableState, int i) {
        this.kind = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String field = (String) obj;
                String jsonName = (String) obj2;
                // Both arguments are cast to String; a non-String argument throws
                // ClassCastException before the state is touched.
                this.$state.setValue(new Pair(field, jsonName));
                break;
            case 1:
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                // Runs unless the low two bits of the mask equal 2, e.g. 2 skips while 0, 1 or 3
                // run; bit 0 is passed on as the force flag.
                if ($composer.shouldExecute((3 & $changed) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1427592013, $changed, -1, "com.privetro.ui.screens.RecordScreen.<anonymous> (PlaceholderScreens.kt:347)");
                    }
                    // The click handler is remembered so one instance survives recomposition. It
                    // has no key besides the Empty sentinel, so it is created once and keeps the
                    // first $state.
                    Object rememberedValue = $composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        // The 24 is passed to StateAction together with the state; kind 3 builds
                        // the same class with 28.
                        rememberedValue = new StateAction(this.$state, 24);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                    // Change mask for textButtonColors: ButtonDefaults.$stable shifted up to bit
                    // 12, with 48 in the low bits.
                    int i = (ButtonDefaults.$stable << 12) | 48;
                    // Text colour comes from AppColors.contentColor through textButtonColors; the
                    // label is the shared PlaceholderScreensLambdas.lambda5 body.
                    ButtonKt.TextButton(onClick, null, false, null, buttonDefaults.textButtonColors_ro_MJ88(0L, AppColors.contentColor, 0L, 0L, $composer, i, 13), null, null, null, null, (Function3) PlaceholderScreensLambdas.lambda5, $composer, 805306374, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped button keeps its cached action and what it last drew.
                    $composer.skipToGroupEnd();
                }
                break;
            case 2:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Number) obj2).intValue();
                if ($composer2.shouldExecute((3 & $changed2) != 2, $changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-910349770, $changed2, -1, "com.privetro.ui.screens.RecordScreen.<anonymous> (PlaceholderScreens.kt:318)");
                    }
                    // $state must hold a Set here. Its size is the count shown in the
                    // delete prompt.
                    TextKt.Text_Nvy7gAk("确认删除选中的 " + ((Set) this.$state.getValue()).size() + " 条记录？", null, AppColors.contentColor, null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 24960, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                break;
            case 3:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Number) obj2).intValue();
                if ($composer3.shouldExecute((3 & $changed3) != 2, $changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-972128134, $changed3, -1, "com.privetro.LunarAppApp.<anonymous>.<anonymous> (AppRoot.kt:185)");
                    }
                    // As in kind 1, the action is cached with no key, so later changes of $state
                    // do not reach it.
                    Object rememberedValue2 = $composer3.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new StateAction(this.$state, 28);
                        $composer3.updateRememberedValue(rememberedValue2);
                    }
                    // Label comes from ComposableSingletons.lambda1; unlike kind 1, the button
                    // keeps the default colours.
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda1, $composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer3.skipToGroupEnd();
                }
                break;
            case 4:
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Number) obj2).intValue();
                if ($composer4.shouldExecute((3 & $changed4) != 2, $changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1385122205, $changed4, -1, "com.privetro.LunarAppApp.<anonymous>.<anonymous> (AppRoot.kt:188)");
                    }
                    Object rememberedValue3 = $composer4.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Kind 4 uses StateUpdater rather than StateAction, with code 4, cached
                        // the same keyless way.
                        rememberedValue3 = new StateUpdater(this.$state, 4);
                        $composer4.updateRememberedValue(rememberedValue3);
                    }
                    // Label comes from ComposableSingletons.lambda2.
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.lambda2, $composer4, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer4.skipToGroupEnd();
                }
                break;
            default:
                String field2 = (String) obj;
                String jsonName2 = (String) obj2;
                // Same Pair store as kind 0.
                this.$state.setValue(new Pair(field2, jsonName2));
                break;
        }
        return Unit.INSTANCE;
    }
}
