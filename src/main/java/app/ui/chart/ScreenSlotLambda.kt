/*
 * Compose pieces for the chart screen: a labelled single-line field for an activation code, and
 * one divination line row. The row draws the line symbol, then a narrow column of marker labels
 * chosen from the LineNajia flags and the hasTwoLines argument. The field passes edits to its
 * callback and is disabled while loading.
 */
package app.ui.chart

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import divination.LineNajia
import divination.YinYang
import app.ui.chart.DivinationComponents.color
import app.ui.chart.DivinationComponents.waterColor
import app.ui.chart.DivinationComponents.yaoSymbol
import app.ui.theme.AppColors

/**
 * The caller owns the text: value is shown as given, and each edit goes to onValueChange. The
 * field therefore changes only when the caller writes the new value back.
 */
@Composable
private fun startCodeInput(value: String, onValueChange: (String) -> Unit, loading: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            "请输入激活码", color = AppColors.text, fontSize = 14.sp,
        )
        // enabled follows !loading, so no typing is accepted while loading is true.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().height(42.dp)
                .border(width = 1.dp, color = Color(0xFFD0D0D0), shape = RoundedCornerShape(3.dp))
                .padding(horizontal = 10.dp, vertical = 11.dp),
            enabled = !loading,
            singleLine = true,
            textStyle = TextStyle(color = AppColors.text, fontSize = 15.sp),
        )
    }
}

@Composable
internal fun yaoItem(data: YinYang, item: LineNajia, hasTwoLines: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        yaoSymbol(data)
        // The fixed 20dp width keeps the marker column the same size whether it holds zero, one or
        // two labels, so symbols line up from row to row.
        Box(
            modifier = Modifier.width(20.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 应 is checked on its own, so it can appear above whichever 世/身 labels follow.
                if (item.isYing) Text("应", fontSize = 9.sp, color = color(waterColor))
                // When isShi and hasTwoLines are both true, a single 身世 label replaces the two
                // separate ones. With isShi true and hasTwoLines false, only 世 shows; with isShi
                // false and hasTwoLines true, only 身 shows.
                if (item.isShi && hasTwoLines) {
                    Text(
                        "身世",
                        fontSize = 9.sp,
                        color = AppColors.accent,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    if (item.isShi) Text("世", fontSize = 9.sp, color = AppColors.accent, fontWeight = FontWeight.Bold)
                    if (hasTwoLines) Text("身", fontSize = 9.sp, color = AppColors.accent)
                }
            }
        }
    }
}
