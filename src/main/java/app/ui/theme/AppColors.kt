package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours (the source names no values; these are plain choices). */
object AppColors {
    val navBg = Color(0xFFFFFFFF)
    val navActive = Color(0xFFC62828)
    val navInactive = Color(0xFF8A8A8A)
    val primary = Color(0xFFC62828)
    @JvmStatic @get:JvmName("textColor") val textColor = Color(0xFF4A5A6A)
    val textPrimary = Color(0xFF222222)
    val textSecondary = Color(0xFF888888)
    val accent = Color(0xFFB8860B)
    val gold = Color(0xFFD4A843)
    val warning = Color(0xFFE65100)
    val body = Color(0xFF333333)
    val error = Color(0xFFD32F2F)

    /** [textPrimary] packed like [accentColor] (ActivateVipDialog's 激活, LabelTextContent). */
    @JvmField
    val textPrimaryColor: Long = textPrimary.value.toLong()

    // The same colours as CreditHistoryDialogContent names them
    @get:JvmName("Primary") val Primary get() = primary
    @get:JvmName("TextPrimary") val TextPrimary get() = textPrimary
    @get:JvmName("TextSecondary") val TextSecondary get() = textSecondary
    @get:JvmName("Accent") val Accent get() = accent

    /** A packed colour (Color's value), as the compiled Java screens read it. */
    @JvmField
    val accentColor: Long = Color(0xFFD84315).value.toLong()

    // The LiuYao screen's texts
    val text = Color(0xFF1A1A1A)
    val primaryText = text
    val defaultText = text
    val secondaryText = Color(0xFF8A8A8A)

    /** The batch-delete dialog's "删除" (RecordActionButton), packed like [accentColor]. */
    @JvmField
    val buttonText: Long = Color(0xFFD32F2F).value.toLong()

    /** The batch-delete dialog's text and its "取消" (RecordScreenActions), packed like [accentColor]. */
    @JvmField
    val contentColor: Long = text.value.toLong()
}
