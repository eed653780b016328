/*
 * Content block that shows a small spinning progress indicator while loading is true and nothing
 * otherwise.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.theme.AppColors;

public final class ProgressIndicatorLambda implements kotlin.jvm.functions.Function2 {
    public final boolean loading;

    public ProgressIndicatorLambda(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits equal 2, the composer may skip the block and jump to the end of
        // the group.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2047732675, intValue, -1, "com.privetro.ui.screens.SettingsListCard.<anonymous>.<anonymous> (MineScreen.kt:669)");
        }
        if (this.loading) {
            // Each branch opens a group with its own key, so flipping loading swaps the indicator
            // in or out instead of reusing its slots.
            composer.startReplaceGroup(1711398240);
            // Draws a 16 dp square indicator with a 2 dp stroke in AppColors.accent.
            ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), AppColors.accent, Dp.constructor_impl(2), 0L, 0, 0.0f, composer, 438, 56);
        } else {
            composer.startReplaceGroup(1686006853);
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
