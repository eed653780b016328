package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours (the source names no values; these are plain choices). */
object AppColors {
    val navBg = Color(0xFFFFFFFF)
    val navActive = Color(0xFFC62828)
    val navInactive = Color(0xFF8A8A8A)
    val textColor = Color(0xFF333333)
    /** The compiled screens read it as a Color's packed value. */
    @JvmField val accentColor = Color(0xFFC62828).value.toLong()
}
