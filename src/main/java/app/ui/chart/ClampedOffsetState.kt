package app.ui.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ClampedOffsetState(
    private val containerPx: Float,
    private val sizePx: Float,
    private val density: Density,
    private val kind: Int,
) : () -> MutableState<Float> {

    override operator fun invoke(): MutableState<Float> {
        // Kind 0 keeps a 16dp margin, any other kind a 96dp margin
        val marginDp = when (kind) {
            0 -> 16.dp
            else -> 96.dp
        }
        // For example, containerPx=1000, sizePx=300, kind 0 at density 2 gives 1000 - 300 - 32 = 668.
        val max = containerPx - sizePx - with(density) { marginDp.toPx() }
        // A negative room clamps to 0, so the result is never below zero.
        return mutableStateOf(if (max < 0f) 0f else max)
    }
}
