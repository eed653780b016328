/*
 * Stores three captured arguments. When invoked with one value, it casts them and forwards all
 * four to one of nine branches chosen by kind. Kinds 0 to 7 are single calls into tooltip
 * semantics, staggered-grid placement, text-field selection, text context-menu and image-painter
 * state helpers. Every other kind registers a lifecycle observer and returns an AnalysisDisposable
 * for it. The instance keeps no state between calls.
 */
package androidx.compose.foundation

import analysis.AnalysisDisposable
import analysis.AnalysisObserver
import analysis.AnalysisTarget
import android.content.Context
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.w
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import compose.ComposableSelector
import compose.NodeFactory
import coroutines.CoroutineScope
import java.util.ArrayList
import kotlin.jvm.internal.e0_2
import kotlin.jvm.internal.f0_2

/** Runs one of several captured one-argument calls, chosen by [kind]. */
class ComposeFunctionDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : ComposableSelector {

    /**
     * The value is cast to the scope or data type the chosen branch expects. A mismatch throws
     * ClassCastException; it never falls through to another kind.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val name2 = firstArg as String
                BasicTooltipKt.c(
                    name2,
                    secondArg as CoroutineScope,
                    thirdArg as BasicTooltipState,
                    value as SemanticsPropertyReceiver
                )
            }

            // Kinds 1 and 2 take the same measure context and layout scope but in swapped field
            // positions. The caller must order the constructor arguments to match the kind.
            1 ->
                LazyStaggeredGridMeasureKt.a(
                    firstArg as List<*>,
                    secondArg as LazyStaggeredGridMeasureContext,
                    thirdArg as LazyLayoutMeasureScope,
                    value as Placeable.PlacementScope
                )

            2 ->
                LazyStaggeredGridMeasureKt.c(
                    firstArg as LazyStaggeredGridMeasureContext,
                    secondArg as ArrayList<*>,
                    thirdArg as LazyLayoutMeasureScope,
                    value as Placeable.PlacementScope
                )

            // Kinds 3 and 4 both pass the Offset value to a selection helper. Kind 3 treats the
            // surrounding fields as e0_2, and kind 4 treats them as NodeFactory.
            3 ->
                TextFieldSelectionState.l(
                    firstArg as e0_2, secondArg as TextFieldSelectionState,
                    thirdArg as e0_2, value as Offset
                )

            4 -> TextFieldSelectionStateKt.a(
                firstArg as NodeFactory, secondArg as TextFieldSelectionState,
                thirdArg as NodeFactory, value as Offset
            )

            5 -> TextFieldSelectionState_androidKt.d(
                firstArg as TextFieldSelectionState,
                secondArg as CoroutineScope, thirdArg as Context, value as TextContextMenuBuilderScope
            )

            // Kinds 6 and 7 cast each captured field to a nullable type, so any of them may be
            // null. Only the AsyncImagePainter.State value must be non-null.
            6 -> UtilsKt.c(
                firstArg as ComposableSelector?,
                secondArg as ComposableSelector?,
                thirdArg as ComposableSelector?,
                value as AsyncImagePainter.State
            )

            7 -> UtilsKt.b(
                firstArg as Painter?, secondArg as Painter?,
                thirdArg as Painter?, value as AsyncImagePainter.State
            )

            else -> {
                // Any kind other than 0 to 7, including a negative one, lands here rather than
                // raising an error.
                val owner = firstArg as w
                val analysisTarget = secondArg as AnalysisTarget
                val analysisBackend = thirdArg as ComposableSelector
                val disposableEffectScope = value as DisposableEffectScope
                // A fresh f0_2 is created on each call and handed to both the observer and the
                // returned disposable, so the two share it.
                val observerRef = f0_2()
                val observer = AnalysisObserver(analysisTarget, observerRef, analysisBackend)
                // Registration happens on every invocation. The AnalysisDisposable is built from
                // this same owner, observer and holder, so it refers to exactly what was
                // registered.
                owner.lifecycle.addObserver(observer)
                AnalysisDisposable(owner, observer, observerRef)
            }
        }
    }
}
