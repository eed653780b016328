/*
 * Replays a DivinationComponents.lineDetailSheet call with the stored result, line index and
 * dismiss callback when Compose invokes it with a Composer.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divination.HexagramResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LineDetailSheetRestart implements Function2 {
    public final int $lineIndex;
    /**
     * The caller's change mask; its lowest bit is set on each replay.
     */
    public final int $flags;
    public final HexagramResult $lineResult;
    public final Function0 $onDismiss;
    /**
     * Both branches of invoke make the same call, so the value of kind does not change what is
     * drawn.
     */
    public final int kind;

    /**
     * Argument order differs from field order: result, lineIndex, onDismiss, flags, then kind.
     */
    public LineDetailSheetRestart(HexagramResult result, int lineIndex, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.$lineResult = result;
        this.$lineIndex = lineIndex;
        this.$onDismiss = onDismiss;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        int kind = this.kind;
        // The change mask handed in by the restarter is read but not used; only $flags reaches the
        // call.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                DivinationComponents.lineDetailSheet(this.$lineResult, this.$lineIndex, this.$onDismiss, composer, updateChangedFlags);
                break;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                DivinationComponents.lineDetailSheet(this.$lineResult, this.$lineIndex, this.$onDismiss, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
