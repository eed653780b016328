/*
 * Dispatches three-argument callbacks, most of them composable bodies that receive a scope, a
 * Composer and a changed-bit mask. Each instance holds kind and two captured values, and invoke
 * casts them to what the chosen branch needs. Composable branches share one pattern: test the mask
 * to run or skip to the group end, emit trace events only while tracing is on, remember lambdas
 * keyed on their inputs, then emit text, input fields or layout nodes. The screens built here are
 * a session screen, a name input row and a topic picker sheet. The other
 * branches forward to context-menu, magnifier and span-styling helpers.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import chart.ChartFormState
import chart.ChartFormViewModel
import com.privetro.data.AuthSession
import model.Topic
import app.ui.navigation.NavigateAction
import theme.AppColors
import app.ui.chart.ChartScreensKt
import app.ui.chart.DivinationComponents
import app.ui.chart.SelectionCallback
import z0.x_2

/** Three-argument lambda bodies merged into one class; [kind] selects which body runs. */
class i_2(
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
     * Composer and p3 the changed mask. In the last branch p2 and p3 are Int positions.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            2 -> {
                val session = first as AuthSession
                val navController = second as x_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // Trace calls are paired, and each end call is guarded the same way as its start,
                // so events stay balanced when tracing is off.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1660403653, changed, -1, "com.privetro.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:82)")
                }
                // Builds the navigate lambda once and reuses it from the slot table. It is rebuilt
                // only when the controller instance changes or no value has been remembered yet
                // (the Empty sentinel), so the session screen sees a stable callback.
                val changedInstance = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (changedInstance || onNavigate === Composer.Companion.getEmpty()) {
                    onNavigate = NavigateAction(navController, 4)
                    composer.updateRememberedValue(onNavigate)
                }
                // Passes null for the optional modifier slot and 0 as the changed mask, so the
                // callee compares its own inputs.
                DivinationComponents.SessionScreen(session, onNavigate as () -> Any?, null, composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return Unit
            }
            3 -> {
                val viewModel = first as ChartFormViewModel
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
            4 -> {
                val selectedCode = second as String
                val onSelect = first as (Any?) -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int
                // The accent color is read before the skip check, so it is fetched even when the
                // body does not run.
                val accent = DivinationComponents.accentColor
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-937527357, changed, -1, "com.privetro.ui.screens.TopicSheet.<anonymous> (DivinationScreen.kt:2010)")
                    }
                    val companion = Modifier.Companion
                    // Fills the width, pads 16 dp horizontally and pads 24 dp at the bottom.
                    // Default mask 7 leaves start, top and end at their defaults, and mask 2
                    // leaves vertical padding at its default.
                    val modifier = PaddingKt.`padding_qDBjuR0$default`(PaddingKt.`padding_VpY3zN4$default`(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null), Dp.constructor_impl(16f), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(24f), 7, null)
                    // Stacks children from the top and aligns them to the start edge.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                    // Folds the 64-bit composite key hash to an Int before it is passed into node
                    // setup.
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.getConstructor()
                    // Emitting a layout node needs an applier, so composition stops here if there
                    // is none.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Creates the layout node on first composition. On recomposition it reuses the
                    // existing node, so later updates only change the policy, locals and modifier.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    // Sets the measure policy and composition locals on the node before the
                    // modifier is applied.
                    androidx.compose.animation.a_2.y(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(updater, materialized, androidx.compose.animation.a_2.n(nodeCompanion, updater, hashCode, updater))
                    val columnScope = ColumnScopeInstance.INSTANCE
                    TextKt.Text_Nvy7gAk("占问何事", null, AppColors.primaryText, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    // Inserts a fixed vertical gap between the title and the subtitle.
                    androidx.compose.material3.l_2.v(4, companion, composer, 6)
                    TextKt.Text_Nvy7gAk("不同事情看不同的六亲，选对用神才能断准", null, AppColors.secondaryText, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(12f)), composer, 6)
                    composer.startReplaceGroup(2053691475)
                    // Every topic except UNSET is listed
                    val topics = ArrayList<Any?>()
                    // Topics are listed in enum declaration order, with UNSET left out, so the
                    // sheet never offers an unset choice.
                    val iterator = Topic.entries.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        if ((element as Topic) != Topic.UNSET) {
                            topics.add(element)
                        }
                    }
                    // Loops by index over the filtered copy, so each row follows the enum's order.
                    val size = topics.size
                    var index = 0
                    while (index < size) {
                        val element = topics[index]
                        index++
                        val topic = element as Topic
                        // A row counts as selected when its code equals the captured code. No
                        // match leaves every row plain.
                        val isSelected = topic.code == selectedCode
                        val rowCompanion = Modifier.Companion
                        // Selected rows get a fixed highlight color behind 6 dp rounded corners,
                        // and the others a transparent background.
                        val background = BackgroundKt.background_bw27NRU(SizeKt.`fillMaxWidth$default`(rowCompanion, 0.0f, 1, null), if (isSelected) ColorKt.Color(4294174197L) else Color.Companion.getTransparent_0d7_KjU(), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6f)))
                        // The click lambda is keyed on both the callback and the topic's ordinal,
                        // so each row keeps its own remembered handler and rebuilds it only when
                        // either input changes.
                        val rowChanged = composer.changed(onSelect) or composer.changed(topic.ordinal)
                        var onClick = composer.rememberedValue()
                        if (rowChanged || onClick === Composer.Companion.getEmpty()) {
                            onClick = androidx.compose.animation.core.b_2(19, onSelect, topic)
                            composer.updateRememberedValue(onClick)
                        }
                        // Clickable mask 15 leaves the first four options at their defaults and
                        // passes only onClick. The padding is applied inside the clickable area,
                        // at 10 dp horizontal and 11 dp vertical.
                        val clickable = PaddingKt.padding_VpY3zN4(ClickableKt.`clickable_oSLSa3U$default`(background, false, null, null, null, onClick as () -> Any?, 15, null), Dp.constructor_impl(10f), Dp.constructor_impl(11f))
                        val centerVertically = Alignment.Companion.getCenterVertically()
                        // Lays the row out from the start and centers its children vertically.
                        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48)
                        val rowHashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val rowLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowModifier = ComposedModifierKt.materializeModifier(composer, clickable)
                        val rowNodeCompanion = ComposeUiNode.Companion
                        val rowConstructor = rowNodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // The same node create-or-reuse sequence as the column, applied to each
                        // row.
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = Updater.constructor_impl(composer)
                        androidx.compose.animation.a_2.y(rowNodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                        Updater.set_impl_2(rowUpdater, rowModifier, androidx.compose.animation.a_2.n(rowNodeCompanion, rowUpdater, rowHashCode, rowUpdater))
                        val rowScope = RowScopeInstance.INSTANCE
                        val label = topic.label
                        // Selected rows show the label in the accent color and bold, other rows in
                        // primary color and normal weight.
                        val labelColor = if (isSelected) accent else AppColors.primaryText
                        val labelSize = TextUnitKt.getSp(14)
                        val fontWeight = FontWeight.Companion
                        TextKt.Text_Nvy7gAk(label, null, labelColor, null, labelSize, null, if (isSelected) fontWeight.getBold() else fontWeight.getNormal(),
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058)
                        // The weighted spacer takes all remaining width, which pushes the topic
                        // code to the row's end edge.
                        SpacerKt.Spacer(RowScope.`weight$default`(rowScope, rowCompanion, 1.0f, false, 2, null), composer, 0)
                        // The code text follows the same selection coloring, using the secondary
                        // color when the row is not selected.
                        TextKt.Text_Nvy7gAk(topic.code, null, if (isSelected) accent else AppColors.secondaryText, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                        // Closes the row node started for this topic, so each loop pass opens and
                        // closes exactly one node.
                        composer.endNode()
                    }
                    if (androidx.compose.animation.a_2.A(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                }
                else {
                    // Skipping leaves the whole sheet and its rows as they were last emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
