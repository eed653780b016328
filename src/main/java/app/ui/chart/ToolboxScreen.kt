/*
 * Draws the toolbox screen: a header with a back button and title sits above a fixed three-column
 * grid of tools. ToolCard renders one ToolItem as a rounded white tile with its icon and name and
 * reports taps through its callback. ToolboxScreen keeps no state of its own. The user leaves
 * through onBack, which both the system back action and the header button reach. Tool choices
 * leave through onToolSelected, which is handed to the grid's content builder.
 */
package app.ui.chart

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import app.cachedb.ToolItem
import app.ui.theme.AppColors

/**
 * The item supplies both the drawable resource for the icon and the name used as label and content
 * description.
 */
@Composable
fun ToolCard(item: ToolItem, onClick: () -> Unit) {
    // Modifier order matters here. clip precedes background and clickable, so the white fill and
    // the press ripple stay inside the rounded corners. padding comes after clickable, so the
    // padded margin is tappable too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .border(0.8.dp, Color(0xFFEDEDED), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 60dp image sits centred in a fixed 64dp box, so icons of any aspect ratio fill the
        // same slot and are scaled to fit without cropping.
        Box(
            modifier = Modifier.size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(item.icon),
                contentDescription = item.name,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(60.dp)
            )
        }
        Spacer(Modifier.height(8.dp))
        // Long names wrap to at most two lines and then end in an ellipsis.
        Text(
            text = item.name,
            color = AppColors.textColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

// ============ 玄学工具箱界面 ============

@Composable
fun ToolboxScreen(onToolSelected: (String, String) -> Unit, onBack: () -> Unit, modifier: Modifier) {
    // Routes the system back action to onBack, the same callback the header button uses.
    BackHandler(onBack = onBack)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the back button to the left edge and the title to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onBack) {
                Text("返回")
            }
            Text(text = "玄学工具箱", color = AppColors.textColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        }
        // The grid takes the remaining height with 10dp gaps in both directions. Its items come
        // from CapturedOwnerLambda, built from onToolSelected and applied to the grid scope.
        Spacer(Modifier.height(16.dp))
        // Fixed three-column grid of GridItems.items keyed by name. A tap gives onToolSelected the
        // tool's title and URL.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = { CapturedOwnerLambda(onToolSelected, 13)(this) }
        )
    }
}
