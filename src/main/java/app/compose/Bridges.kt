package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp as RealDp
import androidx.compose.foundation.shape.RoundedCornerShape as roundedCornerShape
import androidx.compose.runtime.Updater as RealUpdater

/*
 * The compiled screens call library Compose functions whose JVM names hold a '-' (value-class name
 * mangling, e.g. material3's `Text-Nvy7gAk`), which Java source cannot name; they write them with
 * '_' instead. Each object here stands under the written class name, takes the call under the
 * written member name and hands it on to the library's own function with the same arguments.
 * The compiled Kotlin pieces also call library file classes (ComposerKt, TextUnitKt), which Kotlin
 * source cannot name: these stand under those names too.
 */

/** Calls the library's static [name] of [owner] with [args] (for composables, whose composer and flags pass through). */
private fun forward(owner: String, name: String, vararg args: Any?): Any? =
    Class.forName(owner).methods.first { it.name == name && it.parameterCount == args.size }.invoke(null, *args)

object TextKt {
    @JvmStatic
    fun Text_Nvy7gAk(
        text: String?, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer?, changed: Int, changed1: Int, default: Int,
    ) {
        forward("androidx.compose.material3.TextKt", "Text-Nvy7gAk", text, modifier, color, autoSize, fontSize, fontStyle,
            fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, onTextLayout, style, composer, changed, changed1, default)
    }
}

object ProgressIndicatorKt {
    @JvmStatic
    fun CircularProgressIndicator_4lLiAd8(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer?, changed: Int, default: Int,
    ) {
        forward("androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-4lLiAd8", modifier, color,
            strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)
    }
}

object ButtonDefaults {
    fun textButtonColors_ro_MJ88(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer?, changed: Int, default: Int,
    ): ButtonColors = androidx.compose.material3.ButtonDefaults::class.java.methods.first { it.name == "textButtonColors-ro_MJ88" }
        .invoke(androidx.compose.material3.ButtonDefaults, containerColor, contentColor, disabledContainerColor,
            disabledContentColor, composer, changed, default) as ButtonColors
}

object Dp {
    @JvmStatic fun constructor_impl(value: Float): Float = value
}

object Updater {
    @JvmStatic fun constructor_impl(composer: Composer): Composer = composer

    @JvmStatic fun <V> set_impl_2(composer: Composer, value: V, block: (Any?, V) -> Unit) =
        RealUpdater<Any?>(composer).set(value, block)
}

object SizeKt {
    @JvmStatic fun height_3ABfNKs(modifier: Modifier, height: Float): Modifier = modifier.height(RealDp(height))
    @JvmStatic fun width_3ABfNKs(modifier: Modifier, width: Float): Modifier = modifier.width(RealDp(width))
    @JvmStatic fun size_3ABfNKs(modifier: Modifier, size: Float): Modifier = modifier.size(RealDp(size))
}

object PaddingKt {
    @JvmStatic fun padding_VpY3zN4(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(RealDp(horizontal), RealDp(vertical))
}

object BackgroundKt {
    @JvmStatic fun background_bw27NRU(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}

object RoundedCornerShapeKt {
    @JvmStatic fun RoundedCornerShape_0680j_4(size: Float) = roundedCornerShape(RealDp(size))
}

@OptIn(InternalComposeApi::class)
object ComposerKt {
    @JvmStatic fun isTraceInProgress() = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

object TextUnitKt {
    /** The packed value of value.sp, as the library's getSp gives it to Java. */
    @JvmStatic fun getSp(value: Int): Long =
        Class.forName("androidx.compose.ui.unit.TextUnitKt").getMethod("getSp", Int::class.javaPrimitiveType).invoke(null, value) as Long
}
