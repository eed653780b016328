/*
 * Three row bodies in one class, chosen by mode, each called by Compose with a RowScope, a
 * Composer and changed flags. Mode 0 draws two CompactRadio options that both write into state
 * through remembered setter lambdas. Mode 1 and every other mode draw one text label whose wording
 * depends on a boolean read from state. In each mode the RowScope is only cast and dereferenced,
 * and the body is skipped with skipToGroupEnd when the flags allow.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;

public final class RowButtonContent implements kotlin.jvm.functions.Function3 {
    /**
     * 0 selects the radio pair, 1 the first label variant, and any other value the second label
     * variant.
     */
    public final int mode;
    /**
     * Mode 0 casts its value to String, the default branch casts it to Boolean, and mode 1 reads
     * it through readBooleanState; a value of the wrong type makes the cast fail.
     */
    public final MutableState state;

    /**
     * Parameters come as state then mode.
     */
    public RowButtonContent(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.mode) {
            case 0: {
                RowScope row = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                row.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1514574784, intValue, -1, "com.privetro.ui.screens.ChartFormScreen.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:358)");
                    }
                    MutableState mutableState = this.state;
                    String saveChoice = (String) mutableState.getValue();
                    // The setter captures mutableState, so it is rebuilt only when a different
                    // state object arrives.
                    boolean saveChanged = composer.changed(mutableState);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == Composer.Companion.getEmpty()) {
                        // Stores whatever value CompactRadio passes to it, replacing the previous
                        // choice.
                        onSave = (kotlin.jvm.functions.Function1) choice -> { mutableState.setValue(choice); return kotlin.Unit.INSTANCE; };
                        composer.updateRememberedValue(onSave);
                    }
                    ChartScreensKt.CompactRadio("保存", saveChoice, (kotlin.jvm.functions.Function1) onSave, composer, 6);
                    // The value is read again for the second radio, so each radio gets the value
                    // current at its own read.
                    String saveChoice2 = (String) mutableState.getValue();
                    // A fresh changed call is needed for the second remembered slot; each slot
                    // records its own check.
                    boolean noSaveChanged = composer.changed(mutableState);
                    Object onNoSave = composer.rememberedValue();
                    if (noSaveChanged || onNoSave == Composer.Companion.getEmpty()) {
                        // The same setter as the first callback, remembered in its own slot.
                        onNoSave = (kotlin.jvm.functions.Function1) choice -> { mutableState.setValue(choice); return kotlin.Unit.INSTANCE; };
                        composer.updateRememberedValue(onNoSave);
                    }
                    ChartScreensKt.CompactRadio("不保存", saveChoice2, (kotlin.jvm.functions.Function1) onNoSave, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves both remembered setters and the radios as drawn last time.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                RowScope row = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                row.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1489035556, intValue, -1, "com.privetro.ui.screens.BaziResultScreen.<anonymous>.<anonymous> (ChartScreens.kt:696)");
                    }
                    // true selects the first string and false the second; the value is read
                    // through readBooleanState rather than by a cast.
                    String label = ChartScreensKt.readBooleanState(this.state) ? "删除中" : "确认删除";
                    TextKt.Text_Nvy7gAk(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                RowScope row = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                row.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1220611922, intValue, -1, "com.privetro.ui.screens.BaziResultScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:773)");
                    }
                    // The same true or false choice as mode 1, but read by casting the value
                    // straight to Boolean, and with a different second string.
                    String label = ((Boolean) this.state.getValue()).booleanValue() ? "删除中" : "删除此记录";
                    // Unlike mode 1, a 16 sp font size is set here; the flag and mask arguments
                    // differ from mode 1 to match.
                    TextKt.Text_Nvy7gAk(label, null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
