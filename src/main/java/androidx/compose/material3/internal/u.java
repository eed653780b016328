package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.chart.PlaceholderScreensKt;

import e4.e_2;

/**
 * The first constructor always sets case 0, so e must be an e_2 there. The second constructor
 * takes the case from i2 and stores a target that its case casts.
 */
public final class u implements e_2 {
    public final long c;
    public final Object e;
    public final int d;
    public final int b;

    public u(Object target, long value, int i, int i2) {
        this.b = i2;
        this.e = target;
        this.c = value;
        this.d = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.b) {
            default:
                String text = (String) this.e;
                long color = this.c;
                // Setting the low bit of the changed flags makes the restarted call recompose
                // instead of skipping.
                PlaceholderScreensKt.coloredText(text, color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
                return q3.y_2.a;
        }
    }
}
