/*
 * Renders fixed chart-screen content for an integer kind, given a Composer and an Int of change
 * flags. Kinds 20 to 25 run in the same order: check the flags, either run the body or skip its
 * group, and wrap the body in trace events only while tracing is active. Five of those kinds show
 * a fixed Text label, with one in the primary colour and one in the error colour. Kind 22 shows
 * the chart form screen. Any other kind returns whether its two arguments are equal. The private
 * helpers ignore the flags and run the real composables in the composer they are given.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.chart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.privetro.data.ChartResult
import app.ui.theme.AppColors

/** Two-argument lambda bodies, selected by [kind]. */
class ChartSingletonLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each kind casts its arguments to fixed types, so a mismatched argument throws
     * ClassCastException. Any kind but 20 to 25 falls through to a plain equality test of the two
     * arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? { when (kind) {
        // The first argument to shouldExecute is false only when the low two flag bits equal 2. In
        // that case the composer may skip the body and skipToGroupEnd runs instead. For example,
        // bits 2 gives false and the body may be skipped, while bits 3 or 0 gives true and the
        // body runs.
        20 -> {
            val it = p1 as Composer
            val bits = p2 as Int
            if (it.shouldExecute((bits and 3) != 2, bits and 1)) {
                // A traceEventStart is always followed by a traceEventEnd under the same
                // isTraceInProgress check, so the events stay paired.
                if (isTraceInProgress()) traceEventStart(2120180277, bits, -1, "com.privetro.ui.screens.ComposableSingletons\$ChartScreensKt.lambda\$2120180277.<anonymous> (ChartScreens.kt:809)")
                Text(text = "激活 VIP", color = AppColors.primary, fontWeight = FontWeight.Bold, composer = it, changed = 1573254, changed1 = 0)
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        }
        21 -> {
            val it = p1 as Composer
            val bits = p2 as Int
            if (it.shouldExecute((bits and 3) != 2, bits and 1)) {
                if (isTraceInProgress()) traceEventStart(-2050050243, bits, -1, "com.privetro.ui.screens.ComposableSingletons\$ChartScreensKt.lambda\$-2050050243.<anonymous> (ChartScreens.kt:855)")
                Text(text = "四柱记事本", color = AppColors.primary, fontWeight = FontWeight.Bold, composer = it, changed = 1573254, changed1 = 0)
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        }
        22 -> {
            val it = p1 as Composer
            val bits = p2 as Int
            if (it.shouldExecute((bits and 3) != 2, bits and 1)) {
                if (isTraceInProgress()) traceEventStart(61105226, bits, -1, "com.privetro.ui.screens.ComposableSingletons\$ChartScreensKt.lambda\$61105226.<anonymous> (ChartScreens.kt:4351)")
                // Composer.Empty marks a slot that has not been filled yet. On first composition a
                // ValueMapper(19) is stored in it. Later recompositions get back that same
                // instance, so the callback passed below keeps its identity.
                var onBack = it.rememberedValue()
                if (onBack === Composer.Empty) {
                    onBack = ValueMapper(19)
                    it.updateRememberedValue(onBack)
                }
                // The cast is unchecked because of erasure. ValueMapper(19) accepts a ChartResult
                // and returns Unit, so it works as this callback.
                @Suppress("UNCHECKED_CAST")
                chartFormScreen(onBack = onBack as (ChartResult) -> Unit, composer = it, changed = 48)
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        }
        23 -> {
            val it = p1 as Composer
            val bits = p2 as Int
            if (it.shouldExecute((bits and 3) != 2, bits and 1)) {
                if (isTraceInProgress()) traceEventStart(709414205, bits, -1, "com.privetro.ui.screens.ComposableSingletons\$ChartScreensKt.lambda\$709414205.<anonymous> (ChartScreens.kt:668)")
                // The label is drawn with the default colour and weight, and the flags given here
                // are ignored by the helper.
                Text(text = "删除此记录", composer = it, changed = 6, changed1 = 0)
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        }
        24 -> {
            val it = p1 as Composer
            val bits = p2 as Int
            if (it.shouldExecute((bits and 3) != 2, bits and 1)) {
                if (isTraceInProgress()) traceEventStart(945584028, bits, -1, "com.privetro.ui.screens.ComposableSingletons\$ChartScreensKt.lambda\$945584028.<anonymous> (ChartScreens.kt:669)")
                Text(text = "删除后记录列表里将不再显示这条排盘记录。", composer = it, changed = 6, changed1 = 0)
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        }
        25 -> {
            val it = p1 as Composer
            val bits = p2 as Int
            if (it.shouldExecute((bits and 3) != 2, bits and 1)) {
                if (isTraceInProgress()) traceEventStart(-1082763851, bits, -1, "com.privetro.ui.screens.ComposableSingletons\$PlaceholderScreensKt.lambda\$-1082763851.<anonymous> (PlaceholderScreens.kt:317)")
                // The error colour sets this bold label apart from the primary-coloured labels of
                // kinds 20 and 21.
                Text(text = "确认删除", color = AppColors.error, fontWeight = FontWeight.Bold, composer = it, changed = 1573254, changed1 = 0)
                if (isTraceInProgress()) traceEventEnd()
            } else it.skipToGroupEnd()
        }
        else -> return (p1 == p2)
    }
        // Kinds 20 to 25 return Unit. Only the else branch returns a Boolean.
        return Unit
    }

    // The compiled call forms the bodies above are written in (the composer and flags given, the
    // flags not needed here), run in that composer.

    private fun Text(text: String, color: Color = Color.Unspecified, fontWeight: FontWeight? = null, composer: Composer, changed: Int, changed1: Int) =
        compose(composer) { androidx.compose.material3.Text(text, color = color, fontWeight = fontWeight) }

    /**
     * The remembered callback is passed on as onResult, and the changed flags are dropped.
     */
    private fun chartFormScreen(onBack: (ChartResult) -> Unit, composer: Composer, changed: Int) =
        compose(composer) { app.ui.chart.chartFormScreen(onResult = onBack) }

    /**
     * The composable content is cast to a function taking a Composer and an Int. It is then called
     * directly with the given composer and a changed value of 0, so it never reports its inputs as
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

}
