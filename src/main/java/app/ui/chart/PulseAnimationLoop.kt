/*
 * Plays a coin-flip animation. Each of count rounds turns the coin edge-on (90) and back (0),
 * taking 200 ms each way, and swaps the shown face at the edge-on point. The face left after the
 * last swap is the result. It is written both to a shared Ref and to resultState, and
 * animateColumn returns it.
 */
package app.ui.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class PulseAnimationLoop(
    val count: Int,
    val resultFlag: Ref.BooleanRef,
    val pulseAnimatable: Animatable<Float, AnimationVector1D>,
    val pulseState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>
) {
    suspend fun run() {
        var nextFlag = true
        repeat(count) {
            pulseAnimatable.animateTo(targetValue = 90f, animationSpec = tween(200))
            nextFlag = !nextFlag
            pulseState.value = nextFlag
            pulseAnimatable.animateTo(targetValue = 0f, animationSpec = tween(200))
        }
        // Starting from true, an even count ends on true and an odd one on false. For example,
        // count 3 gives false, and count 0 gives true with no animation.
        resultFlag.element = nextFlag
        resultState.value = nextFlag
    }
}

/** One coin's toss: [count] flips, then the face it lands on (true = 字). */
internal suspend fun animateColumn(
    count: Int,
    x: Animatable<Float, AnimationVector1D>,
    face: MutableState<Boolean>,
    result: MutableState<Boolean>,
): Boolean {
    val flag = Ref.BooleanRef()
    PulseAnimationLoop(count, flag, x, face, result).run()
    return flag.element
}
