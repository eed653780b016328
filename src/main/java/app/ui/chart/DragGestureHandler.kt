/*
 * Tells a tap from a drag for one pointer and, while dragging, moves a position clamped to 0..maxX
 * and 0..maxY. It reports each new position through onDrag. handle covers a single gesture: it
 * waits for the first down, follows only that pointer's id, and returns when that pointer lifts or
 * drops out of an event.
 */
package app.ui.chart

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

class DragGestureHandler(
    private val onTap: () -> Unit,
    private val maxX: Float,
    private val maxY: Float,
    private val onDrag: (Float, Float) -> Unit,
    private val offsetXState: State<Float>,
    private val offsetYState: State<Float>,
) {

    suspend fun AwaitPointerEventScope.handle() {
        val pointerId = awaitFirstDown().id
        val touchSlop = viewConfiguration.touchSlop
        var totalOffset = Offset.Zero
        // The start position is read once per gesture and then summed locally, so later changes to
        // either state during the drag are not seen.
        var offsetX = offsetXState.value
        var offsetY = offsetYState.value
        var dragging = false

        while (true) {
            val event = awaitPointerEvent()
            // If the tracked pointer is missing from an event, the gesture ends with neither tap
            // nor drag.
            val change = event.changes.firstOrNull { it.id == pointerId } ?: return
            if (!change.pressed) {
                // A release counts as a tap only if total movement never passed the touch slop.
                if (!dragging) onTap()
                return
            }

            val delta = change.positionChange()
            if (delta == Offset.Zero) continue
            totalOffset += delta
            // With slop 8px, two 5px moves give 10px > 8, so dragging starts on the second move;
            // only that second delta moves the position.
            if (!dragging && totalOffset.getDistance() > touchSlop) dragging = true
            if (!dragging) continue

            // maxX and maxY must be non-negative, since coerceIn throws when its upper bound is
            // below zero.
            offsetX = (offsetX + delta.x).coerceIn(0f, maxX)
            offsetY = (offsetY + delta.y).coerceIn(0f, maxY)
            onDrag(offsetX, offsetY)
            // Consuming the change marks it as handled for other pointer handlers.
            change.consume()
        }
    }
}
