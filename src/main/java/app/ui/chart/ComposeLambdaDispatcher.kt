/*
 * Routes a two-argument call to one of several composable bodies, chosen by an integer kind fixed
 * at construction. The call's two arguments are passed on as the composer and change flags. The
 * two captured values become the arguments of the chosen render function after casts, so a value
 * of the wrong type fails with ClassCastException only when invoked. The version-status body reads
 * a shared MutableState<Int> to pick its text.
 */
package app.ui.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privetro.data.AppVersionInfo
import com.privetro.data.ChartRecordItem
import com.privetro.data.ChartResult
import divination.LineNajia

/**
 * Function object shared by several two-argument lambdas; [kind] selects which body runs
 * with the two captured values.
 */
class ComposeLambdaDispatcher(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * The casts target generic function and state types whose type arguments cannot be checked at
     * runtime, which is why the unchecked-cast warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Kinds 7 to 11 each have their own branch; any other value, including negatives, falls to
        // the version-status branch, so both captured values must then be AppVersionInfo and
        // MutableState<Int>.
        return when (kind) {
            // Kinds 7, 9 and 11 share one shape: a detail entry plus a no-argument callback,
            // presumably run to close the detail.
            7 -> composeContent(p0, p1) { renderShenshaDetail((capturedA as ShenshaInfo), (capturedB as () -> Unit)) }
            // Kind 8 reverses the pattern, capturing a one-argument callback first and then a
            // state holder of unconstrained type.
            8 -> composeContent(p0, p1) { renderFourPillarNotebook((capturedA as (Any?) -> Unit), (capturedB as MutableState<Any?>)) }
            9 -> composeContent(p0, p1) { renderShishenDetail((capturedA as ShishenDetailEntry), (capturedB as () -> Unit)) }
            // Kind 10 forwards both captured values uncast, so renderNayinDetail alone determines
            // what they must be.
            10 -> composeContent(p0, p1) { renderNayinDetail(capturedA, capturedB) }
            11 -> composeContent(p0, p1) { renderChangshengDetail((capturedA as ChangshengEntry), (capturedB as () -> Unit)) }
            else -> composeContent(p0, p1) { renderVersionStatus((capturedA as AppVersionInfo), (capturedB as MutableState<Int>)) }
        }
    }

    /** Runs [content] as a composable lambda with the composer and change flags given to [invoke]. */
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }

    @Composable
    private fun renderVersionStatus(version: AppVersionInfo, progress: MutableState<Int>) {
        // Branch order matters: -1 and 0..100 are tested before -2, and any other value (for
        // example 101 or -3) shows the same new-version text as -1.
        when {
            progress.value == -1 -> Text("发现新版本 ${version.versionName}")
            // A progress of 42 shows only the generic downloading text; the number itself is never
            // displayed.
            progress.value in 0..100 -> Text("正在下载更新...")
            progress.value == -2 -> Text("下载失败")
            else -> Text("发现新版本 ${version.versionName}")
        }
    }
}
