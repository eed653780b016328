/*
 * Maps one argument to a value chosen by kind. The mappings cover JSON builder setup, field
 * extraction from records, age and year labels, markdown bold rewriting of regex matches, and
 * creation of a text view. Kind 19 is a no-op callback, and ChartSingletonLambda kind 22 remembers
 * it as the chart form's result handler. Any kind not listed returns whether the argument is null.
 */
package app.ui.chart

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.cachedb.ToolItem
import com.privetro.data.BaziTreeItem
import com.privetro.data.ChartLuckItem
import com.privetro.data.ChartRecordItem
import com.privetro.data.ChartResult
import com.privetro.data.NoteItem
import io.noties.markwon.Markwon
import kotlinx.serialization.json.JsonBuilder

/** One-argument lambda bodies, selected by [kind]. */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The result is Unit. Input with unknown keys is skipped rather than rejected.
        8 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
        }
        11 -> { (p1 as NoteItem).content }
        12 -> {
            (p1 as Int).toString()
        }
        13 -> { (p1 as BaziTreeItem).gz }
        14 -> { (p1 as BaziTreeItem).gz }
        15 -> { (p1 as BaziTreeItem).gz }
        // For example, age 8 and startYear 1998 give "8岁\n1998".
        16 -> { val l = p1 as ChartLuckItem
                 "${l.age}岁\n${l.startYear}"
}
        17 -> { (p1 as ChartLuckItem).gz }
        18 -> {
            val x = p1 as BaziTreeItem
            // Either part may be null, and blank parts are dropped so no stray newline appears.
            // For example, a null age with year 2001 gives "2001", and both null give "".
            listOf(x.age?.let { "${it.toInt()}岁" }.orEmpty(), x.year?.toString().orEmpty())
                .filterNot { it.isBlank() }.joinToString("\n")
        }
        // The argument is only checked by the cast, so the result is discarded.
        19 -> {
            p1 as ChartResult
            Unit
        }
        // This needs a regex with at least one capture group, or groupValues[1] throws. For
        // example, group " Note " becomes "\n**Note**\n". Kind 26 is identical.
        21 -> { "\n**" + (p1 as MatchResult).groupValues[1].trim() + "**\n" }
        24 -> { val ctx = p1 as Context
                // The text is 14 sp, with a 1.4 line-spacing multiplier. A Markwon instance for
                // the same context is kept in the view's tag, so it travels with the view.
                TextView(ctx).apply {
                    textSize = 14f; setTextColor(Color.parseColor("#1A1A1A"))
                    setLineSpacing(0f, 1.4f); tag = Markwon.create(ctx)
                }
            }
        // Kinds 25 and 27 pick a single key field out of the record they are given.
        25 -> { (p1 as ChartRecordItem).id }
        26 -> { "\n**" + (p1 as MatchResult).groupValues[1].trim() + "**\n" }
        27 -> { (p1 as ToolItem).name }
        else -> (p1 == null)
    }

}
