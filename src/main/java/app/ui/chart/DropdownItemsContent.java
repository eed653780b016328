/*
 * Renders one row of a lazy dropdown list for a given index. It reads the integer at that index
 * from items, builds the row text from formatter, the value and suffix, and emits a
 * DropdownMenuItem of height itemHeight. Clicking the row runs a SelectAndCloseAction built from
 * the value, expandedState and onSelect. The row is skipped when the composer reports that neither
 * the item scope nor the index changed, and the click handler is remembered across recompositions.
 */
package app.ui.chart;

import app.compose.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class DropdownItemsContent implements kotlin.jvm.functions.Function4 {
    /**
     * Must hold Number values; each row unboxes the element at its own index with intValue.
     */
    public final List items;
    public final float itemHeight;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 formatter;
    public final String suffix;
    public final MutableState expandedState;

    public DropdownItemsContent(List items, float itemHeight, kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 formatter, String suffix, MutableState expandedState) {
        this.items = items;
        this.itemHeight = itemHeight;
        this.onSelect = onSelect;
        this.formatter = formatter;
        this.suffix = suffix;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope $this$items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // Slot bits 6 describe the item scope and bits 48 the index; when the caller left a slot
        // empty, the composer is asked and 4 or 32 (changed) or 2 or 16 (same) is ORed in.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed($this$items) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked dirty bits equal 146 (2 | 16 | 128), which
        // includes both "same" flags set above, and bit 1 is clear.
        if (!$composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        // index must lie within items' bounds; List.get throws otherwise.
        int value = ((Number) items.get(index)).intValue();
        // The replace group brackets this row's slots, so the remembered lambda and click handler
        // below stay bound to this row; it is closed by endReplaceGroup before returning.
        $composer.startReplaceGroup(1832485115);
        Modifier modifier = SizeKt.height_3ABfNKs(Modifier.Companion, itemHeight);
        // The text lambda is remembered under a fixed key, and the holder receives the current
        // formatter, value and suffix on each pass.
        ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(917493835, true, new CompactSelectItemLambda(formatter, value, suffix), $composer, 54);
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        // The click handler is rebuilt only when onSelect or value changes, or on first composition
        // when the empty sentinel comes back. Otherwise DropdownMenuItem keeps getting the same
        // instance.
        boolean invalid = $composer.changed(onSelect) | $composer.changed(value);
        Object onItemClick = $composer.rememberedValue();
        if (invalid || onItemClick == Composer.Companion.getEmpty()) {
            onItemClick = new SelectAndCloseAction(value, expandedState, onSelect);
            $composer.updateRememberedValue(onItemClick);
        }
        AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) text, (kotlin.jvm.functions.Function0) onItemClick, modifier, null, null, false, null, null, null, $composer, 390, 504);
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return kotlin.Unit.INSTANCE;
    }
}
