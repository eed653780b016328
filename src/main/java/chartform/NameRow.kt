@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

/*
 * Dispatches three-argument callbacks, most of them composable bodies that receive a scope, a
 * Composer and a changed-bit mask. Each instance holds kind and two captured values, and invoke
 * casts them to what the chosen branch needs. Composable branches share one pattern: test the mask
 * to run or skip to the group end, emit trace events only while tracing is on, remember lambdas
 * keyed on their inputs, then emit text, input fields or layout nodes. The one body here is the
 * chart form's name row (kind 3).
 */
package chartform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import app.compose.SizeKt
import app.compose.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.compose.Dp
import app.compose.TextUnitKt
import com.privetro.data.AuthSession
import model.Topic
import app.ui.navigation.NavigateAction
import app.ui.chart.SelectionCallback

/** Three-argument lambda bodies merged into one class; [kind] selects which body runs. */
class NameRow(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Takes its arguments in a different order and maps them onto kind, first and second. Here
     * first must already be a one-argument function.
     */
    constructor(second: Any?, first: (Any?) -> Any?, kind: Int) : this(kind, first, second)

    /**
     * Argument types vary by branch. In composable branches p1 is a scope or inner content, p2 the
     * Composer and p3 the changed mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            3 -> {
                val viewModel = first as ChartController
                val state = second as State<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips only when the masked bits equal 16, meaning the argument is reported
                // unchanged and no forced run is set. For example, changed 16 gives 16 and skips,
                // while 17 gives 17 and executes.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1957832581, changed, -1, "com.privetro.ui.screens.ChartFormScreen.<anonymous>.<anonymous>.<anonymous> (ChartScreens.kt:291)")
                    }
                    val sp = TextUnitKt.getSp(15)
                    // The trailing three ints are the changed flags and the default mask that
                    // tells Text which of the many null or zero arguments to replace with
                    // defaults.
                    TextKt.Text_Nvy7gAk("姓名:", null, Color.Companion.getBlack_0d7_KjU(), null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    // Reads the form state's value during composition, so a change to the name
                    // recomposes this row.
                    val name = (state.value as ChartFormState).name
                    // The name-change handler is remembered per view-model instance, so it is
                    // recreated only when the view model changes.
                    val changedInstance = composer.changedInstance(viewModel)
                    var onNameChange = composer.rememberedValue()
                    if (changedInstance || onNameChange === Composer.Companion.getEmpty()) {
                        onNameChange = SelectionCallback(viewModel, 9)
                        composer.updateRememberedValue(onNameChange)
                    }
                    // The input field is fixed at 180 by 32 dp. It shows the current name and
                    // sends edits through the remembered handler.
                    ChartScreensKt.InputField(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(180f)), Dp.constructor_impl(32f)), name, onNameChange as (Any?) -> Any?, composer, 384)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                else {
                    // Skipping keeps the previously emitted text and input field untouched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}

// The compiled call forms the body above is written in, on what this build has: the colour and the
// empty slot as Color's and Composer's getters, the chart screens' input field with the composer and
// flags given (the flags not needed here), run in that composer.

private fun Color.Companion.getBlack_0d7_KjU(): Long = Black.value.toLong()

private fun Composer.Companion.getEmpty(): Any = Empty

@Suppress("UNCHECKED_CAST")
private object ChartScreensKt {
    fun InputField(modifier: Modifier, value: String, onValueChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        compose(composer) { app.ui.chart.InputField(modifier, value, onValueChange as (String) -> Unit) }

    private fun compose(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
}
