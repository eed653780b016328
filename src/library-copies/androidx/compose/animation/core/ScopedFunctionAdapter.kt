/*
 * Holds a receiver and three captured arguments. When invoked with one value, it casts them and
 * forwards all five to one of two fixed animation helpers chosen by kind. Kind 0 passes the value
 * as an AnimationScope to the Animatable run-animation helper. Any other kind passes it as a Long
 * to the InfiniteTransition run helper.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import compose.ComposableSelector
import coroutines.CoroutineScope
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.c0_2

/** Runs one of two captured animation calls with its arguments, chosen by [kind]. */
class ScopedFunctionAdapter(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val kind: Int,
) : ComposableSelector {

    override fun invoke(value: Any?): Any? {
        // Each cast throws ClassCastException if a field or the value does not match the chosen
        // branch's types.
        return when (kind) {
            0 -> `Animatable$runAnimation$2`.f(
                receiver as Animatable<Any?, AnimationVector>,
                firstArg as AnimationState<Any?, AnimationVector>,
                secondArg as ComposableSelector,
                thirdArg as b0_2,
                value as AnimationScope<Any?, AnimationVector>
            )

            else -> `InfiniteTransition$run$1$1`.f(
                receiver as MutableState<Any?>,
                firstArg as InfiniteTransition,
                secondArg as c0_2,
                thirdArg as CoroutineScope,
                value as Long
            )
        }
    }
}
