/*
 * Composable label content with two constructors that differ only in parameter order: formatter,
 * value, suffix sets mode 0, and suffix, formatter, value sets mode 1. In mode 0 invoke draws, at
 * 13 sp, the formatter's result for value followed by suffix, and skips when the changed flags
 * allow. Every other mode draws nothing and returns Unit.INSTANCE.
 */
package app.ui.chart;

import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectLabelContent implements Function2 {
    public final int mode;
    public final Function1 formatter;
    public final int value;
    public final String suffix;

    /**
     * Parameter order alone picks the mode, so reordering the arguments at a call site changes
     * what invoke draws.
     */
    public SelectLabelContent(Function1 formatter, int value, String suffix) {
        this.mode = 0;
        this.formatter = formatter;
        this.value = value;
        this.suffix = suffix;
    }

    public SelectLabelContent(String suffix, Function1 formatter, int value) {
        this.mode = 1;
        this.suffix = suffix;
        this.formatter = formatter;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                // This two-argument body has no scope parameter, so the skip test uses only the
                // low two flag bits, unlike the three-argument row bodies.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(412415973, intValue, -1, "com.privetro.ui.screens.CompactSelect.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:3601)");
                    }
                    // value is boxed to an Integer for formatter, and the result is joined with
                    // suffix by string concatenation; for example a result of "3" with suffix "x"
                    // draws "3x", and a null result draws "null" before the suffix.
                    TextKt.Text_Nvy7gAk(this.formatter.invoke(this.value) + this.suffix, null, 0L, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Mode 1, the restart of a SuffixLabel that no file declares, is in SuffixLabelRestart.java.
        return Unit.INSTANCE;
    }
}
