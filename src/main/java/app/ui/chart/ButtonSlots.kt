package app.ui.chart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Labels of the notebook dialog's buttons (DialogContentLambda). */
object ButtonSlots {
    val dismissContent: @Composable RowScope.() -> Unit = { Text("取消") }
    val confirmContent: @Composable RowScope.() -> Unit = { Text("保存") }
}

/** The confirm label: a spinner while loading, else 保存. */
fun ButtonContentLambda(loading: Boolean, kind: Int): @Composable RowScope.() -> Unit =
    { if (loading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) else Text("保存") }
