/*
 * Draws the contents of one row of the chart input form inside a Compose Row: kind 0 gives the
 * gender choice, any other kind the calendar choice. Each radio's click handler is a
 * SelectionCallback built from the shared ChartController and a code from 0 to 3, cached in the
 * composition and rebuilt when the controller instance changes. The radios and the hint text are
 * drawn by CompactRadio and Text in a fixed order, which the composer's positional memory depends
 * on.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import chartform.ChartController;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Form row contents. Kind 0 draws the two gender radios plus a bold hint. Other kinds draw the
 * solar and lunar calendar radios. Both radios in a row receive the same $selected.
 */
public final class ChartFormRowContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the gender row, any other value for the calendar row.
     */
    public final int kind;
    public final String $selected;
    /**
     * Controller that every SelectionCallback in the row is bound to; its identity is the key for
     * rebuilding the callbacks.
     */
    public final ChartController $chartState;

    public ChartFormRowContent(String selected, ChartController chartController, int kind) {
        this.kind = kind;
        this.$selected = selected;
        this.$chartState = chartController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RowScope Row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // The third argument is the change mask. The body runs unless bits 0 and 4 read
                // exactly 16 (bit 4 set, bit 0 clear), e.g. 16 skips while 17 or 0 runs; bit 0 is
                // also passed on as the force flag.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1572557057, iIntValue, -1, "com.privetro.ui.screens.ChartFormScreen.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:353)");
                    }
                    ChartController chartController = this.$chartState;
                    // changedInstance compares by identity, so a new controller object replaces
                    // the cached callback, while the same controller keeps it across
                    // recompositions.
                    boolean changedInstance = composer.changedInstance(chartController);
                    Object femaleCallback = composer.rememberedValue();
                    if (changedInstance || femaleCallback == Composer.Companion.getEmpty()) {
                        // Code 0 pairs with the 女 radio and 1 with 男; codes 2 and 3 are used by
                        // the calendar branch, so each radio gets a distinct code.
                        femaleCallback = new SelectionCallback(chartController, 0);
                        composer.updateRememberedValue(femaleCallback);
                    }
                    Function1 onFemale = (Function1) femaleCallback;
                    String gender = this.$selected;
                    ChartScreensKt.CompactRadio("女", gender, onFemale, composer, 6);
                    // A second changedInstance and rememberedValue pair is read for the second
                    // radio; remembered slots are matched by order, so moving or removing one
                    // shifts which cached value each call gets.
                    boolean changedInstance2 = composer.changedInstance(chartController);
                    Object maleCallback = composer.rememberedValue();
                    if (changedInstance2 || maleCallback == Composer.Companion.getEmpty()) {
                        maleCallback = new SelectionCallback(chartController, 1);
                        composer.updateRememberedValue(maleCallback);
                    }
                    ChartScreensKt.CompactRadio("男", gender, (Function1) maleCallback, composer, 6);
                    // Bold 12 sp hint in the accent colour, drawn after both radios in the same
                    // row.
                    TextKt.Text_Nvy7gAk("（排盘结果男女有别，请正确选择）", null, AppColors.accentColor, null, TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped row keeps what it last drew, and no callback is rebuilt.
                    composer.skipToGroupEnd();
                }
                break;
            default:
                RowScope Row2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // Same skip rule as the gender branch.
                if (composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1746503876, iIntValue2, -1, "com.privetro.ui.screens.ChartFormScreen.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:301)");
                    }
                    ChartController chartController2 = this.$chartState;
                    boolean changedInstance3 = composer2.changedInstance(chartController2);
                    Object solarCallback = composer2.rememberedValue();
                    if (changedInstance3 || solarCallback == Composer.Companion.getEmpty()) {
                        // Codes 2 and 3 go to the 公历排盘 and 农历排盘 radios respectively.
                        solarCallback = new SelectionCallback(chartController2, 2);
                        composer2.updateRememberedValue(solarCallback);
                    }
                    Function1 onSolar = (Function1) solarCallback;
                    String calendar = this.$selected;
                    ChartScreensKt.CompactRadio("公历排盘", calendar, onSolar, composer2, 6);
                    boolean changedInstance4 = composer2.changedInstance(chartController2);
                    Object lunarCallback = composer2.rememberedValue();
                    if (changedInstance4 || lunarCallback == Composer.Companion.getEmpty()) {
                        lunarCallback = new SelectionCallback(chartController2, 3);
                        composer2.updateRememberedValue(lunarCallback);
                    }
                    // No hint text follows in this branch, only the two radios.
                    ChartScreensKt.CompactRadio("农历排盘", calendar, (Function1) lunarCallback, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
