package com.privetro

import app.ui.chart.DispatchingAction
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import viewmodel.MultiStepSuspendLambda
import app.cachedb.PrefsHolder
import app.ui.theme.AppColors
import com.privetro.data.AnnouncementResponse
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/**
 * The latest announcement (GET api/announcement/latest) over the app, until "知道了" dismisses it
 * for the day (preference dismiss_date); the load is MultiStepSuspendLambda id 6, the dismiss
 * DispatchingAction kind 15.
 */
@Composable
fun LatestAnnouncement(prefs: PrefsHolder) {
    val today = LocalDate.now().toString()
    val dismissed = remember { mutableStateOf(prefs.preferences.getString("dismiss_date", null) == today) }
    val announcement = remember { mutableStateOf<AnnouncementResponse?>(null) }
    LaunchedEffect(Unit, block = MultiStepSuspendLambda(dismissed, announcement, null, 6) as suspend CoroutineScope.() -> Unit)
    val shown = announcement.value
    if (shown == null || dismissed.value || (shown.title.isBlank() && shown.content.isBlank())) return
    AlertDialog(
        // Tapping outside only hides it for now; it comes back at the next start.
        onDismissRequest = { announcement.value = null },
        containerColor = Color.White,
        title = { Text(shown.title, color = AppColors.textPrimary) },
        text = { Text(shown.content, color = AppColors.textPrimary) },
        confirmButton = {
            TextButton(onClick = remember(prefs) { DispatchingAction(15, prefs, dismissed) }::invoke) { Text("知道了", color = AppColors.primary) }
        }
    )
}
