/*
 * Draws a centered submit row that swaps to a spinner while submitting. A click sets the shared
 * submitting flag, then launches a coroutine on the given scope that clears the four caller-owned
 * form fields. The coroutine resets the flag in finally, so the button comes back even if clearing
 * throws.
 */
package app.ui.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privetro.data.AuthSession
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.SubmitButton(
    session: AuthSession,
    scope: CoroutineScope,
    submitting: MutableState<Boolean>,
    name: MutableState<String>,
    gender: MutableState<String>,
    birthdate: MutableState<String>,
    birthtime: MutableState<String>
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading submitting.value here makes the row recompose when the flag flips, so the
        // spinner replaces the button for as long as the launched work runs.
        if (submitting.value) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), color = AppColors.accent)
        } else {
            // The click handler is remembered per session and scope
            val onClick: () -> Unit = remember(session, scope) {
                {
                    // The flag is set before launching, so once the row recomposes the button is
                    // gone and no further taps are received until finally clears it.
                    submitting.value = true
                    scope.launch {
                        try {
                            // The lambda captures these state holders when it is first remembered,
                            // so new holders passed later with the same session and scope are not
                            // cleared.
                            name.value     = ""
                            gender.value   = ""
                            birthdate.value = ""
                            birthtime.value = ""
                        } finally {
                            submitting.value = false
                        }
                    }
                }
            }
            TextButton(onClick = onClick) {
                Text(
                    text = "提交",
                    color = AppColors.accent,
                    fontSize = 15.sp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                )
            }
        }
    }
}
