/*
 * Composable content block that formats one integer and shows it as a short text, and skips its
 * work when composition allows.
 */
package app.ui.chart;

import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content block that shows one 13 sp Text made of formatter(value) followed by suffix.
 */
public final class CompactSelectItemLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 formatter;
    public final int value;
    public final String suffix;

    public CompactSelectItemLambda(kotlin.jvm.functions.Function1 formatter, int value, String suffix) {
        this.formatter = formatter;
        this.value = value;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2, the composer may skip the block and jump to the end of
        // the group. Any other value draws the text.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(917493835, intValue, -1, "com.privetro.ui.screens.CompactSelect.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:3578)");
        }
        // Java string concatenation prints a null formatter result as "null".
        TextKt.Text_Nvy7gAk(this.formatter.invoke(Integer.valueOf(this.value)) + this.suffix, null, 0L, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
