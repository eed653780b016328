/*
 * Captures three arguments plus a long. When invoked with one value, it forwards them to one of
 * three helpers chosen by kind. Kind 0 hands a ContentDrawScope to the border node helper, kind 1
 * hands a DrawScope to the pull-to-refresh helper, and every other kind hands a ParagraphInfo to
 * MultiParagraph. The non-null Long field is a primitive, and every branch passes it through
 * unchanged.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import compose.ComposableSelector
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.d0
import kotlin.jvm.internal.f0_2

/** Runs one of several captured drawing calls that share a long argument, chosen by [kind]. */
class DrawScopeDispatcher(
    val firstArg: Any?,
    val secondArg: Any?,
    val longArg: Long,
    val thirdArg: Any?,
    val kind: Int,
) : ComposableSelector {

    /**
     * Fixes kind to 2, which reaches the else branch. It puts the long first to mirror the
     * argument order that branch uses.
     */
    constructor(longArg: Long, firstArg: FloatArray, secondArg: d0, thirdArg: c0_2) :
            this(firstArg, secondArg, longArg, thirdArg, 2)


    /**
     * Kind is read on each call, so one instance always runs the same branch.
     */
    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            0 -> {
                BorderModifierNode.c(
                    firstArg as Rect,
                    secondArg as f0_2,
                    longArg,
                    thirdArg as ColorFilter?,
                    value as ContentDrawScope
                )
            }
            1 ->
                PullToRefreshKt.f(
                    firstArg as FloatProducer,
                    secondArg as State<Float>,
                    longArg,
                    thirdArg as Path,
                    value as DrawScope
                )

            else -> {
                // Only this branch passes the long first. It runs for the secondary constructor
                // and for any kind other than 0 or 1.
                MultiParagraph.b(
                    longArg,
                    firstArg as FloatArray,
                    secondArg as d0,
                    thirdArg as c0_2,
                    value as ParagraphInfo
                )
            }
        }

    }
}
