/*
 * One class serving three unrelated callbacks chosen by kind, each writing to or reading the two
 * captured states. Kind 0 is a composable body for a text button whose click handler is remembered
 * per stateOne. Kind 1 stores a pair of floats, and any other kind stores a chart result and its
 * record item.
 */
package app.ui.chart;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResultStateUpdater implements Function2 {
    public final int kind;
    public final MutableState $stateOne;
    public final MutableState $stateTwo;

    public ResultStateUpdater(int i, MutableState mutableState, MutableState mutableState2) {
        this.kind = i;
        this.$stateOne = mutableState;
        this.$stateTwo = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(237074559, intValue, -1, "com.privetro.ui.screens.BaziResultScreen.<anonymous> (ChartScreens.kt:700)");
                    }
                    MutableState mutableState = this.$stateOne;
                    // The handler is keyed on stateOne only, so a new StateAction is built on the
                    // first pass or when a different state object is passed in.
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateAction(mutableState, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState2 = this.$stateTwo;
                    // The button is enabled only while stateTwo reads false, and its label comes
                    // from PlaceholderScreensLambdas.lambda5.
                    ButtonKt.TextButton((Function0) rememberedValue, null, !ChartScreensKt.readBooleanState(mutableState2), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PlaceholderScreensLambdas.lambda5, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                // obj goes to stateOne and obj2 to stateTwo; unboxing throws if either is null.
                this.$stateOne.setValue(floatValue);
                this.$stateTwo.setValue(floatValue2);
                break;
            default:
                ChartRecordItem chartRecordItem = (ChartRecordItem) obj;
                ChartResult chartResult = (ChartResult) obj2;
                chartRecordItem.getClass();
                chartResult.getClass();
                // The arguments cross over: the second, the result, goes to stateOne, and the
                // first, the record item, goes to stateTwo. Both null checks run first, so a null
                // argument leaves both states unchanged.
                this.$stateOne.setValue(chartResult);
                this.$stateTwo.setValue(chartRecordItem);
                break;
        }
        return Unit.INSTANCE;
    }
}
