/*
 * Runs the three column animations through animateColumnsJob, then reports their outcomes to a
 * callback. Each outcome comes back through a Ref that the animation job fills. A short pause
 * separates the end of the animations from the report.
 */
package app.ui.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** 等待动画完成并回调结果 */
internal suspend fun resultCheckJob(
    onResult: suspend (results: List<Boolean?>, success: Int, fail: Int) -> Unit,
    flips1: Int,
    col1X: Animatable<Float, AnimationVector1D>,
    targetReached1: MutableState<Boolean>,
    col1Visible: MutableState<Boolean>,
    flips2: Int,
    col2X: Animatable<Float, AnimationVector1D>,
    targetReached2: MutableState<Boolean>,
    col2Visible: MutableState<Boolean>,
    flips3: Int,
    col3X: Animatable<Float, AnimationVector1D>,
    targetReached3: MutableState<Boolean>,
    col3Visible: MutableState<Boolean>,
) {
    val result1 = Ref.ObjectRef<Boolean?>()
    val result2 = Ref.ObjectRef<Boolean?>()
    val result3 = Ref.ObjectRef<Boolean?>()
    animateColumnsJob(
        flips1, result1, col1X, targetReached1, col1Visible,
        flips2, result2, col2X, targetReached2, col2Visible,
        flips3, result3, col3X, targetReached3, col3Visible,
    )
    delay(200)
    val results = listOf(result1.element, result2.element, result3.element)
    // Only true counts as a success. False and null both count as failures, so [true, null, false]
    // gives success 1 and fail 2.
    val success = results.count { it == true }
    onResult(results, success, 3 - success)
}
