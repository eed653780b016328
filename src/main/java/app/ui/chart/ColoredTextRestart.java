/*
 * Keeps the arguments of one coloredText call so that the composable can be run again with them
 * each time a Composer is supplied.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts PlaceholderScreensKt.coloredText with the text, colour and changed flags it was called with; the
 * case comes from kind.
 */
public final class ColoredTextRestart implements Function2 {
    public final long color;
    public final Object text;
    /**
     * These are the flags from the first call, which invoke ORs with 1 before passing them through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final int kind;

    public ColoredTextRestart(Object text, long color, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The switch has only a default branch, so every kind value takes the same path.
        switch (this.kind) {
            default:
                // The text is stored as Object, so a value that is not a String fails here with
                // ClassCastException.
                String text = (String) this.text;
                long color = this.color;
                // The int passed to invoke is ignored, and only the stored flags are used with bit
                // 0 set, so 6 becomes 7.
                PlaceholderScreensKt.coloredText(text, color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
