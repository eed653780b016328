// Library-internal branches of src/main/java/app/ui/chart/ValueMapper.kt (not built).
import android.content.res.Resources
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import descriptors.DescriptorBuilder
import divination.DivinationValueFactory
import encoding.appendQuoted
import json.DeferredDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import serializers.ElementListSerializer
import sqlite.Statement

        /**
         * Maps one argument to a result chosen by kind: 0 passes it to h, and 1 to 3 forward it to
         * font resolution helpers. Kinds 5 and 6 read from a Statement, 7 yields false, 9 fills a
         * descriptor builder, 10 formats a map entry and 28 builds a list serializer.
         */
        0 -> h(p1)
        1 -> FontFamilyResolverImpl.a(p1 as TypefaceResult.Immutable)
        2 -> FontFamilyResolverImpl.e(p1 as TypefaceResult.Immutable)
        3 -> FontListFontFamilyTypefaceAdapter.a(p1 as TypefaceRequest)
        4 -> {
            TextFieldValue.b(p1)
        }
        5 -> {
            val dec = p1 as Statement
            // Advances the statement by one row and returns what step returns, without reading the
            // row.
            dec.step()
        }
        6 -> {
            val dec = p1 as Statement
            buildSet {
                // Steps until step returns false and collects column 0 as a Long narrowed to Int.
                // Duplicates therefore collapse, and a value beyond the Int range keeps only its
                // low 32 bits, so 4294967297 becomes 1.
                while (dec.step()) add(dec.getLong(0).toInt())
            }
        }
        7 -> {
            // The cast only checks the argument's type, and the branch always returns false.
            p1 as Resources
            false
        }

        9 -> {
            val builder = p1 as DescriptorBuilder
            // Adds five elements in a fixed order, each wrapped in a DeferredDescriptor over a
            // DivinationValueFactory with its own number.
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
                builder.append(':').append(value).toString()
                }

        28 -> {
            val list = p1 as List<*>
            // Only the first element is used, and an empty list makes first() throw
            // NoSuchElementException.
            ElementListSerializer(list.first() as KSerializer<*>)
        }
