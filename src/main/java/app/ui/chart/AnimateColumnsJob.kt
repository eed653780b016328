/*
 * Runs the three column animations at the same time and suspends until every one of them has
 * finished. Each column's animateColumn result goes into its own Ref holder, which the caller
 * reads once this function returns.
 */
package app.ui.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** 启动3列动画并等待全部完成 */
internal suspend fun animateColumnsJob(
    count1: Int,
    result1: Ref.ObjectRef<Boolean?>,
    col1X: Animatable<Float, AnimationVector1D>,
    targetReached1: MutableState<Boolean>,
    col1Visible: MutableState<Boolean>,
    count2: Int,
    result2: Ref.ObjectRef<Boolean?>,
    col2X: Animatable<Float, AnimationVector1D>,
    targetReached2: MutableState<Boolean>,
    col2Visible: MutableState<Boolean>,
    count3: Int,
    result3: Ref.ObjectRef<Boolean?>,
    col3X: Animatable<Float, AnimationVector1D>,
    targetReached3: MutableState<Boolean>,
    col3Visible: MutableState<Boolean>,
) {
    // coroutineScope returns only after all three launched children complete, so every ref is set
    // before the caller continues. An exception in one child cancels the other two.
    coroutineScope {
        launch {
            result1.element = animateColumn(count1, col1X, targetReached1, col1Visible)
        }
        launch {
            result2.element = animateColumn(count2, col2X, targetReached2, col2Visible)
        }
        launch {
            result3.element = animateColumn(count3, col3X, targetReached3, col3Visible)
        }
    }
}
