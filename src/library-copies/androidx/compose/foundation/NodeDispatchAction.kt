/*
 * Holds a receiver and an argument. When invoked with no value, it passes both to one of three
 * node helpers chosen by kind: background for 0, marquee for 1, and the focusable node for any
 * other kind.
 */
package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import compose.NodeFactory
import kotlin.jvm.internal.f0_2

/** Runs one of several captured node calls, chosen by [kind]. */
class NodeDispatchAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : NodeFactory {
    override fun invoke(): Any? {
        val ret = when (kind) {
            0 -> BackgroundNode.a(receiver as BackgroundNode, argument as ContentDrawScope)
            1 -> MarqueeModifierNode.c(receiver as MarqueeSpacing, argument as MarqueeModifierNode)
            else -> {
                val focusRef = receiver as f0_2
                val focusableNode = argument as FocusableNode
                FocusableNode.b(focusRef, focusableNode)
            }
        }
        return ret
    }
}
