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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

// The chart's detail cards (神煞, 十神, 纳音, 长生) and the notebook button.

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
fun renderShenshaDetail(item: ShenshaInfo, onDismiss: () -> Unit) {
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
fun renderShishenDetail(item: ShishenDetailEntry, onDismiss: () -> Unit) {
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
fun renderNayinDetail(capturedA: Any?, capturedB: Any?) {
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
fun renderChangshengDetail(item: ChangshengEntry, onDismiss: () -> Unit) {
    DetailCard(item.name, onDismiss) {
        DetailSection("诗决", item.shijue)
        Spacer(Modifier.height(2.dp))
        DetailSection("查法", item.chafa)
    }
}

@Composable
fun renderFourPillarNotebook(onItemClick: (Any?) -> Unit, keyState: MutableState<Any?>) {
    // The click handler is rebuilt only when the callback or the state object changes, not on
    // every recomposition.
    val onClick = remember(onItemClick, keyState) { { onItemClick((keyState.value as String).trim()) } }
    TextButton(onClick) { ChartComposables.lambda11(currentComposer, 0) }
}
