/*
 * Holds one captured receiver. When invoked with a value, it passes both to one of seven helpers
 * chosen by kind: clickable, marquee, tooltip, border, traversal and scroll calls. Kinds 0 to 5
 * must match exactly. Every other kind treats the value as a Float for the ScrollState.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import compose.ComposableSelector
import kotlin.jvm.internal.b0_2

/** Runs one of several captured single-receiver calls, chosen by [kind]. */
class ScopeDispatcher(
    val receiver: Any?,
    val kind: Int,
) : ComposableSelector {

    /**
     * A receiver or value of the wrong type throws ClassCastException. A null value fails in every
     * branch, because each value cast is to a non-null type.
     */
    override fun invoke(value: Any?): Any? {
        val ret = when (kind) {
            0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(receiver as ClickableNode, value as Offset)
            1 -> MarqueeModifierNode.b((receiver as ContentDrawScope), value as DrawScope)
            // Kinds 1 and 2 both reach MarqueeModifierNode but with different receivers: a
            // ContentDrawScope for drawing and a Placeable for placement.
            2 -> MarqueeModifierNode.a(receiver as Placeable, value as Placeable.PlacementScope)
            3 -> {
                val basicTooltipState = receiver as BasicTooltipState
                val basicTooltipState1 = value as DisposableEffectScope
                BasicTooltipKt.a(basicTooltipState, basicTooltipState1)
            }

            4 -> BorderModifierNode.b(receiver as BorderModifierNode, value as CacheDrawScope)
            5 -> ClickableKt.a(
                (receiver as b0_2),
                (value as TraversableNode)
            )

            else -> ScrollState.e(receiver as ScrollState, value as Float)
        }
        return ret
    }
}
