package navbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Sizes of the bottom bar (the source names no values; these are plain choices). */
object AppDimens {
    val dividerColor = Color(0xFFE0E0E0)
    val navItemMinHeight = 52.dp
    val navItemVpad = 4.dp
    val iconSize = 26.dp
    val navIconSize = 22.dp
    val navItemHeight = 4.dp
    val navLabelFontSize = 18.sp
    val navLabelLineHeight = 22.sp
    val navItemFontSize = 11.sp
    val navItemLineHeight = 14.sp
}
