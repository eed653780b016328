// Library-internal branches of src/main/java/app/ui/chart/UpdateDialogContent.kt (not built).
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.e0_2

    /**
     * Index 0 casts the three captured values and both call arguments to the parameter types of
     * ContextMenuUiKt.a, so a value of another type throws ClassCastException here.
     */
    0 -> ContextMenuUiKt.a(captured0 as Modifier, captured1 as ContextMenuColors,
    captured2 as (Any?) -> Unit, p0 as Composer, p1 as Int)
    /**
     * Index 1 takes padding, cells and a horizontal arrangement from the captures, and density and
     * constraints from the call.
     */
    1 -> LazyStaggeredGridDslKt.d(captured0 as PaddingValues, captured1 as StaggeredGridCells,
    captured2 as Arrangement.Horizontal, p0 as Density, p1 as Constraints)
    /**
     * Index 2 matches index 1 but passes a vertical arrangement.
     */
    2 -> LazyStaggeredGridDslKt.e(captured0 as PaddingValues, captured1 as StaggeredGridCells,
    captured2 as Arrangement.Vertical, p0 as Density, p1 as Constraints)
    /**
     * Index 3 passes the selection state between two e0_2 captures.
     */
    3 -> TextFieldSelectionState.e(captured0 as e0_2, captured1 as TextFieldSelectionState, captured2 as
    e0_2, p0 as PointerInputChange, p1 as Offset)
