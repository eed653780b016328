package androidx.compose.foundation.text.input.internal.selection

import androidx.compose.animation.core.b_2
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
import m4.l_2
import app.ui.chart.ChangshengEntry
import app.ui.chart.ChartComposables
import app.ui.chart.DivinationComponents
import app.ui.chart.NayinEntry
import app.ui.chart.ShenshaInfo
import screens.ShishenDetailEntry
import theme.AppColors
import z0.b0_2
import z0.x_2

/**
 * Function object shared by several two-argument lambdas; [kind] selects which body runs
 * with the two captured values.
 */
class ComposeLambdaDispatcher(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Kinds 0 to 13 each have their own branch; any other value, including negatives, falls to
        // the version-status branch, so both captured values must then be AppVersionInfo and
        // MutableState<Int>.
        return when (kind) {
            6 -> {
                val onOpenRecord = capturedA as (ChartRecordItem, ChartResult) -> Unit
                val navController = capturedB as x_2
                val item = p0 as ChartRecordItem
                val result = p1 as ChartResult
                // The record is handed to the caller before navigating, so whatever it stores is
                // ready by the time the "chart" route opens.
                onOpenRecord(item, result)
                val builder = b0_2()
                // Every builder field is set before the copy below, so none of the builder's own
                // starting values reach the options.
                builder.d = navController.e().k
                builder.e = false
                builder.f = true
                builder.b = true
                builder.c = true
                // The builder's values are copied field by field into its options object, and only
                // then is options.a() read for navigation.
                val options = builder.a
                options.a = builder.b
                options.b = builder.c
                options.c = builder.d
                options.d = builder.e
                options.e = builder.f
                x_2.i(navController, "chart", options.a(), 4)
                // invoke must return a value, so this branch returns Unit explicitly.
                Unit
            }
            // Composable branches need p0 to be the Composer and p1 the Int change flags; any
            // other types fail the cast in composeContent.
            7 -> composeContent(p0, p1) { renderShenshaDetail((capturedA as ShenshaInfo), (capturedB as () -> Unit)) }
            8 -> composeContent(p0, p1) { renderFourPillarNotebook((capturedA as (Any?) -> Unit), (capturedB as MutableState<Any?>)) }
            9 -> composeContent(p0, p1) { renderShishenDetail((capturedA as ShishenDetailEntry), (capturedB as () -> Unit)) }
            // This renderer reads capturedA and capturedB itself instead of taking them as
            // parameters.
            10 -> composeContent(p0, p1) { renderNayinDetail() }
            11 -> composeContent(p0, p1) { renderChangshengDetail((capturedA as ChangshengEntry), (capturedB as () -> Unit)) }
            else -> composeContent(p0, p1) { renderVersionStatus((capturedA as AppVersionInfo), (capturedB as MutableState<Int>)) }
        }
    }

    /** Runs [content] as a composable lambda with the composer and change flags given to [invoke]. */
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }

    /** Rounded white card with a centered title, a close mark and a scrollable body. */
    @Composable
    private fun DetailCard(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        // Clipping comes before the background, so the white fill follows the 12dp rounded
        // corners.
        Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White)) {
            Column {
                Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp)) {
                    Text(
                        title,
                        Modifier.align(Alignment.Center),
                        color = Color(0xFF1A1A1A),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // clickable is applied before the 4dp padding, so the padded area also
                    // responds to taps.
                    Text(
                        "\u00d7",
                        modifier = Modifier.align(Alignment.CenterEnd).clickable { onDismiss() }.padding(4.dp),
                        color = Color(0xFF888888),
                        fontSize = 22.sp,
                        lineHeight = 22.sp,
                    )
                }
                // A 0.5dp rule separates the header from the body.
                Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFE0E0E0)))
                // Padding comes after verticalScroll, so the 16dp/14dp inset scrolls with the
                // content instead of staying fixed.
                Column(
                    Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    content()
                }
            }
        }
    }

    /** Bold heading followed by its body text. */
    @Composable
    private fun DetailSection(heading: String, body: String) {
        Text(heading, color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(body, color = Color(0xFF1A1A1A), fontSize = 14.sp, lineHeight = 22.sp)
    }

    @Composable
    private fun renderShenshaDetail(item: ShenshaInfo, onDismiss: () -> Unit) {
        DetailCard(item.name, onDismiss) {
            DetailSection("精评", item.tip)
            // The spacer adds to the 8dp column spacing: body, 8dp, spacer 2dp, 8dp, next heading
            // gives an 18dp gap between sections.
            Spacer(Modifier.height(2.dp))
            DetailSection("古诀", item.gujue)
            Spacer(Modifier.height(2.dp))
            DetailSection("查法", item.chafa)
        }
    }

    @Composable
    private fun renderFourPillarNotebook(onItemClick: (Any?) -> Unit, selectedKeyRwa: MutableState<Any?>) {
        // The click handler is rebuilt only when the callback or the state object changes, not on
        // every recomposition.
        val onClick = remember(onItemClick, selectedKeyRwa) { b_2(17, onItemClick, selectedKeyRwa) }
        TextButton(onClick, content = ChartComposables.notebookButtonContent)
    }

    @Composable
    private fun renderShishenDetail(item: ShishenDetailEntry, onDismiss: () -> Unit) {
        DetailCard(item.name, onDismiss) {
            DetailSection("精评", item.tip)
            Spacer(Modifier.height(2.dp))
            DetailSection("古决", item.gujue)
            Spacer(Modifier.height(2.dp))
            DetailSection("十神功能", item.shishen)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderNayinDetail() {
        val item = capturedA as NayinEntry
        val onDismiss = capturedB as () -> Unit
        DetailCard(item.name, onDismiss) {
            DetailSection("精评", item.tip)
            Spacer(Modifier.height(2.dp))
            DetailSection("《渊海子平》", item.book1)
            Spacer(Modifier.height(2.dp))
            DetailSection("《三命通会》", item.book2)
            Spacer(Modifier.height(2.dp))
            DetailSection("《李虚中命书》", item.book3)
        }
    }

    @Composable
    private fun renderChangshengDetail(item: ChangshengEntry, onDismiss: () -> Unit) {
        DetailCard(item.name, onDismiss) {
            DetailSection("诗决", item.shijue)
            Spacer(Modifier.height(2.dp))
            DetailSection("查法", item.chafa)
        }
    }

    @Composable
    private fun renderVersionStatus(version: AppVersionInfo, progress: MutableState<Int>) {
        // The checks run in order: -1 offers the update, 0 to 100 means downloading, -2 means
        // failure, and any other value such as 101 or -3 shows the update text again.
        when {
            progress.value == -1 -> Text("发现新版本 ${version.versionName}")
            progress.value in 0..100 -> Text("正在下载更新...")
            progress.value == -2 -> Text("下载失败")
            else -> Text("发现新版本 ${version.versionName}")
        }
    }
}
