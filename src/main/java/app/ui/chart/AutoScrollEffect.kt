package app.ui.chart

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Scrolls to the end after a short delay once there is text and auto-scroll is on
@Composable
internal fun AutoScrollEffect(
    scrollState: ScrollState,
    text: MutableState<String>,
    autoScroll: MutableState<Boolean>
) {
    // Keyed on the text, so every change cancels a pending scroll and restarts. Auto-scroll is
    // read once, at launch.
    LaunchedEffect(text.value) {
        if (text.value.isEmpty() || !autoScroll.value) return@LaunchedEffect
        // A burst of text changes less than 200 ms apart ends in a single scroll.
        delay(200)
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}

// Scrolls to the end right away once there is text and auto-scroll is on
@Composable
internal fun ScrollToEndEffect(
    scrollState: ScrollState,
    text: MutableState<String>,
    autoScroll: MutableState<Boolean>
) {
    // Keyed on the text, so every change restarts this check without delay.
    LaunchedEffect(text.value) {
        if (text.value.isNotEmpty() && autoScroll.value) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
}
