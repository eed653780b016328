package androidx.compose.ui.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cachedb.ToolItem
import app.ui.chart.DivinationComponents
import com.privetro.data.BaziTreeItem
import com.privetro.data.ChartLuckItem
import com.privetro.data.ChartRecordItem
import com.privetro.data.ChartResult
import com.privetro.data.NoteItem
import descriptors.DescriptorBuilder
import divination.DivinationValueFactory
import encoding.appendQuoted
import io.noties.markwon.Markwon
import json.DeferredDescriptor
import json.FormatSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import serializers.ElementListSerializer
import sqlite.Statement

/** One-argument lambda bodies, selected by [kind]. */
class e_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> h(p1)
        1 -> FontFamilyResolverImpl.a(p1 as TypefaceResult.Immutable)
        2 -> FontFamilyResolverImpl.e(p1 as TypefaceResult.Immutable)
        3 -> FontListFontFamilyTypefaceAdapter.a(p1 as TypefaceRequest)
        4 -> {
            TextFieldValue.b(p1)
        }
        5 -> {
            val dec = p1 as Statement
            dec.step()
        }
        6 -> {
            val dec = p1 as Statement
            buildSet {
                // Reads column 0 until step() returns false. A result with no rows yields an empty
                // set, and duplicate ids collapse. toInt keeps only the low 32 bits of each Long.
                while (dec.step()) add(dec.getLong(0).toInt())
            }
        }
        7 -> {
            p1 as Resources
            false
        }
        8 -> {
            (p1 as FormatSettings).enabled = true
        }
        9 -> {
            val builder = p1 as DescriptorBuilder
            // The order of the elements fixes their indices. DeferredDescriptor delays building
            // each child descriptor, so nested element types can refer back to this one.
            builder.element("JsonPrimitive", DeferredDescriptor(DivinationValueFactory(7)))
            builder.element("JsonNull", DeferredDescriptor(DivinationValueFactory(8)))
            builder.element("JsonLiteral", DeferredDescriptor(DivinationValueFactory(9)))
            builder.element("JsonObject", DeferredDescriptor(DivinationValueFactory(10)))
            builder.element("JsonArray", DeferredDescriptor(DivinationValueFactory(11)))
            Unit
        }
        10 -> { val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                appendQuoted(builder, key)
                // Yields the key written through appendQuoted, then ':', then the element's own
                // string form.
                builder.append(':').append(value).toString()
                }
        11 -> { (p1 as NoteItem).content }
        12 -> {
            (p1 as Int).toString()
        }
        13 -> { (p1 as BaziTreeItem).gz }
        14 -> { (p1 as BaziTreeItem).gz }
        15 -> { (p1 as BaziTreeItem).gz }
        16 -> { val l = p1 as ChartLuckItem
                 "${l.age}岁\n${l.startYear}"
}
        17 -> { (p1 as ChartLuckItem).gz }
        18 -> {
            val x = p1 as BaziTreeItem
            // A null or blank part is dropped, so no stray newline appears. For example, age 30.7
            // with year 120 gives "30岁\n120", and a missing year gives just "30岁".
            listOf(x.age?.let { "${it.toInt()}岁" }.orEmpty(), x.year?.toString().orEmpty())
                .filterNot { it.isBlank() }.joinToString("\n")
        }
        19 -> {
            p1 as ChartResult
            Unit
        }
        20 -> { val ctx = p1 as Context
                TextView(ctx).apply {
                    textSize = 14f; setTextColor(Color.parseColor("#1A1A1A"))
                    // The text shows at 1.4 times normal line height. tag keeps a Markwon instance
                    // made for this view's context.
                    setLineSpacing(0f, 1.4f); tag = Markwon.create(ctx)
                }
                }
        // groupValues[1] needs a pattern with at least one capture group, or it throws. The
        // trimmed group becomes a bold line set off by newlines.
        21 -> { "\n**" + (p1 as MatchResult).groupValues[1].trim() + "**\n" }
        22 -> {
            val scope = p1 as DrawScope
            val sw = with(scope) { 1.6.dp.toPx() }
            scope.drawCircle(
                    color = DivinationComponents.accentColor,
                    radius = scope.size.minDimension / 2f - sw / 2f,
                    style = Stroke(sw),
                )
        }
        23 -> {
            val scope = p1 as DrawScope
            val sw = with(scope) { 1.6.dp.toPx() }
            // The ends of both diagonals stop half a stroke inside each corner, so the stroke is
            // not clipped.
            val inset = sw / 2f
            scope.drawLine(DivinationComponents.accentColor, Offset(inset, inset),
                    Offset(scope.size.width - inset, scope.size.height - inset), sw)
            scope.drawLine(DivinationComponents.accentColor, Offset(scope.size.width - inset, inset),
                    Offset(inset, scope.size.height - inset), sw)
        }
        24 -> { val ctx = p1 as Context
                TextView(ctx).apply {
                    textSize = 14f; setTextColor(Color.parseColor("#1A1A1A"))
                    setLineSpacing(0f, 1.4f); tag = Markwon.create(ctx)
                }
            }
        25 -> { (p1 as ChartRecordItem).id }
        26 -> { "\n**" + (p1 as MatchResult).groupValues[1].trim() + "**\n" }
        27 -> { (p1 as ToolItem).name }
        28 -> {
            val list = p1 as List<*>
            // first() throws on an empty list. Only the first serializer is used.
            ElementListSerializer(list.first() as KSerializer<*>)
        }
        else -> (p1 == null)
    }

}
