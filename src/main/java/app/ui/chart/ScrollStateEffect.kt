package app.ui.chart

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay

// Tracks whether the scroll position has reached the end
@Composable
internal fun ScrollAtEndEffect(scrollState: ScrollState, autoScroll: MutableState<Boolean>) {
    LaunchedEffect(scrollState) {
        // Only the position is tracked. A change to maxValue alone emits nothing. Scrolling up
        // turns auto-scroll off, and reaching the end turns it back on.
        snapshotFlow { scrollState.value }.collect { position ->
            autoScroll.value = position >= scrollState.maxValue
        }
    }
}

// Scrolls to the end after a short delay while auto-scroll is on
@Composable
internal fun ScrollStateTrigger(scrollState: ScrollState, autoScroll: MutableState<Boolean>) {
    // Keyed on maxValue, so growing content restarts the wait. Several growths less than 100 ms
    // apart scroll once.
    LaunchedEffect(scrollState.maxValue) {
        if (!autoScroll.value) return@LaunchedEffect
        delay(100)
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}

// Tracks whether there is still content below the current scroll position
@Composable
internal fun ScrollState.CanScrollFurtherEffect(chatCanScroll: MutableState<Boolean>) {
    LaunchedEffect(this) {
        // True while content lies below the current position. Only position changes emit.
        snapshotFlow { this@CanScrollFurtherEffect.value }.collect { position ->
            chatCanScroll.value = position < this@CanScrollFurtherEffect.maxValue
        }
    }
}
