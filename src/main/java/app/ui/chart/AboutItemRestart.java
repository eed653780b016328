/*
 * Re-runs one of two about-screen rows with the two strings it captured. Kind 0 calls ValueItem
 * and any other kind calls FeatureItem, each with the stored strings and a composer.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AboutItemRestart implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final int changedFlags;

    public AboutItemRestart(String first, String second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Setting the lowest bit of the stored flags makes the re-run execute instead of
                // being skipped as unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AboutScreenKt.ValueItem(this.first, this.second, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AboutScreenKt.FeatureItem(this.first, this.second, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
