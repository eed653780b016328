// Library-internal branches of src/main/java/chartform/NameRow.kt (not built).
import android.text.Spannable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt

            0 -> {
                // Forwards to the context-menu column body with first as the callback and second
                // as the colors.
                return ContextMenuUiKt.e(first as (Any?) -> Any?, second as ContextMenuColors, p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            1 -> {
                // Note the swap: second is passed first as the zero-argument function and first as
                // the one-argument one.
                return SelectionMagnifierKt.a(second as () -> Any?, first as (Any?) -> Any?, p1 as Modifier, p2 as Composer, p3 as Int)
            }

            else -> {
                // Forwards span styling. first is the spannable, second the four-argument
                // callback, and p2 and p3 are the Int range passed with the style.
                return SpannableExtensions_androidKt.a(first as Spannable, second as (Any?, Any?, Any?, Any?) -> Any?, p1 as SpanStyle, p2 as Int, p3 as Int)
            }
