/*
 * Supplies the composable table cells for one LineNajia, with kind choosing which cell invoke
 * draws. Kinds 0 and 1 draw the item's fuShen: its diZhi and wuXing stacked in a column, or its
 * liuQin. Kind 2 draws liuShen tinted by a fixed name-to-color table. Kinds 3 and 4 draw the
 * item's own diZhi and diZhiWuXing in a column, with kind 3 adding a marker when isXunKong holds.
 * The default case draws the item's liuQin. Each case first asks the composer whether it may skip,
 * and each optional part sits in a replace group whose key differs between the present and absent
 * outcomes.
 */
package app.ui.chart;

import app.compose.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import app.compose.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.compose.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import app.compose.RoundedCornerShapeKt;
import app.compose.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import divination.FuShen;
import divination.LineNajia;
import divination.WuXingRelations;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiuYaoTableContent implements Function2 {
    /**
     * Picks the cell invoke renders: 0 to 4 have their own cases, and any other value falls to the
     * default case, which draws liuQin.
     */
    public final int kind;
    /**
     * Kinds 4 and default check this for null and then emit an empty group; kinds 0 to 3 call its
     * getters directly, so a null item throws a NullPointerException there.
     */
    public final LineNajia item;

    public LiuYaoTableContent(LineNajia item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case returns Unit, since Function2's invoke must yield an Object.
        Object unit = Unit.INSTANCE;
        LineNajia item = this.item;
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                // The low two bits of changed hold the force flag (1) and the "unchanged" state
                // (2); the body runs unless they read exactly 2, and the composer can still force
                // it through the second argument.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1635355311, $changed, -1, "com.privetro.ui.screens.LiuYaoTable.<anonymous>.<anonymous>.<anonymous> (DivinationScreen.kt:1348)");
                    FuShen fuShen = item.getFuShen();
                    // A missing fuShen still opens and closes a group, keyed one lower, so the
                    // slot layout differs only by group key between the two outcomes.
                    if (fuShen != null) {
                        $composer.startReplaceGroup(1056076332);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        Modifier.Companion companion = Modifier.Companion;
                        // Expanded form of a Column: children stack from the top and are centered
                        // horizontally.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer, 48);
                        // The node is given the current composite key hash, composition locals and
                        // materialized modifier, as a Layout call would do.
                        int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier($composer, companion);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        // Nodes can be emitted only when an applier is present; otherwise
                        // invalidApplier is called before going on.
                        if ($composer.getApplier() == null) ComposablesKt.invalidApplier();
                        $composer.startReusableNode();
                        // On the first composition a new layout node is created; on later passes
                        // the node already in the slot table is reused.
                        if ($composer.getInserting()) $composer.createNode(constructor);
                        else $composer.useNode();
                        Composer columnNode = Updater.constructor_impl($composer);
                        app.compose.LayoutNodeSetters.setMeasurePolicyAndLocals(nodeCompanion, columnNode, measurePolicy, columnNode, localMap);
                        Updater.set_impl_2(columnNode, modifier, app.compose.LayoutNodeSetters.setCompositeKeyHash(nodeCompanion, columnNode, compoundKeyHash, columnNode));
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        String diZhi = fuShen.diZhi;
                        long sp = TextUnitKt.getSp(13);
                        // The branch text is 13 sp and takes the color that colorForWuxing gives
                        // for the element WuXingRelations.elementOf returns for that branch.
                        TextKt.Text_Nvy7gAk(diZhi, null, DivinationComponents.colorForWuxing(WuXingRelations.elementOf(fuShen.diZhi)), null, sp, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                        String wuXing = fuShen.wuXing;
                        long sp1 = TextUnitKt.getSp(10);
                        // The element text is 10 sp, and the element string itself is passed to
                        // colorForWuxing for its color.
                        TextKt.Text_Nvy7gAk(wuXing, null, DivinationComponents.colorForWuxing(fuShen.wuXing), null, sp1, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                        // endNode closes the column node before endReplaceGroup closes the
                        // enclosing group; the reverse order would break the nesting the composer
                        // tracks.
                        $composer.endNode();
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1056076331);
                        $composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    // Skipping jumps past this lambda's whole group, so the earlier emitted column
                    // and texts stay as they were.
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(750549528, $changed, -1, "com.privetro.ui.screens.LiuYaoTable.<anonymous>.<anonymous>.<anonymous> (DivinationScreen.kt:1357)");
                FuShen fuShen = item.getFuShen();
                // Draws fuShen's liuQin at 12 sp in the app text color; without a fuShen an empty
                // group keyed one lower is emitted.
                if (fuShen != null) {
                    $composer.startReplaceGroup(21284207);
                    String liuQin = fuShen.liuQin;
                    long sp = TextUnitKt.getSp(12);
                    TextKt.Text_Nvy7gAk(liuQin, null, AppColors.textColor(), null, sp, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, $composer, 24576, 0, 262122);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(21284206);
                    $composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            }
            case 2: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                // Same skip test as the other cases: the body runs unless the low two bits read
                // exactly 2.
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(615966839, $changed, -1, "com.privetro.ui.screens.LiuYaoTable.<anonymous>.<anonymous>.<anonymous> (DivinationScreen.kt:1363)");
                String liuShen = item.getLiuShen();
                long sp = TextUnitKt.getSp(13);
                long color;
                // Six fixed names map to element colors, two of them sharing earthColor; any other
                // string gets the app text color. A null liuShen throws here, since a switch on a
                // String calls its hashCode.
                switch (liuShen) {
                    case "\u52fe\u9648":
                        color = DivinationComponents.earthColor;
                        break;
                    case "\u6731\u96c0":
                        color = DivinationComponents.fireColor;
                        break;
                    case "\u7384\u6b66":
                        color = DivinationComponents.waterColor;
                        break;
                    case "\u767d\u864e":
                        color = DivinationComponents.metalColor;
                        break;
                    case "\u87a3\u86c7":
                        color = DivinationComponents.earthColor;
                        break;
                    case "\u9752\u9f99":
                        color = DivinationComponents.woodColor;
                        break;
                    default:
                        color = AppColors.textColor();
                        break;
                }
                // The name is drawn at 13 sp in the color chosen above, with no replace group,
                // because this case has no optional part.
                TextKt.Text_Nvy7gAk(liuShen, null, color, null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer, 24576, 0, 262122);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            }
            case 3: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(212218772, $changed, -1, "com.privetro.ui.screens.LiuYaoTable.<anonymous>.<anonymous>.<anonymous> (DivinationScreen.kt:1420)");
                Alignment.Companion alignment = Alignment.Companion;
                Alignment.Vertical centerVertically = alignment.getCenterVertically();
                Modifier.Companion companion = Modifier.Companion;
                Arrangement arrangement = Arrangement.INSTANCE;
                // An outer row, centered vertically, holds the branch column and, when isXunKong
                // holds, the marker placed after it.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, $composer, 48);
                int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, companion);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                // The row node is opened here and stays open until the second endNode below.
                Function0 rowConstructor = nodeCompanion.getConstructor();
                if ($composer.getApplier() == null) ComposablesKt.invalidApplier();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(rowConstructor);
                else $composer.useNode();
                Composer rowNode = Updater.constructor_impl($composer);
                app.compose.LayoutNodeSetters.setMeasurePolicyAndLocals(nodeCompanion, rowNode, rowPolicy, rowNode, rowLocalMap);
                Updater.set_impl_2(rowNode, rowModifier, app.compose.LayoutNodeSetters.setCompositeKeyHash(nodeCompanion, rowNode, rowKeyHash, rowNode));
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                Alignment.Horizontal centerHorizontally = alignment.getCenterHorizontally();
                // The inner column is opened within the row and built the same way as the column
                // in kind 0.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), centerHorizontally, $composer, 48);
                int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, companion);
                Function0 columnConstructor = nodeCompanion.getConstructor();
                if ($composer.getApplier() == null) ComposablesKt.invalidApplier();
                $composer.startReusableNode();
                if ($composer.getInserting()) $composer.createNode(columnConstructor);
                else $composer.useNode();
                Composer columnNode = Updater.constructor_impl($composer);
                app.compose.LayoutNodeSetters.setMeasurePolicyAndLocals(nodeCompanion, columnNode, columnPolicy, columnNode, columnLocalMap);
                Updater.set_impl_2(columnNode, columnModifier, app.compose.LayoutNodeSetters.setCompositeKeyHash(nodeCompanion, columnNode, columnKeyHash, columnNode));
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                String diZhi = item.getDiZhi();
                long sp = TextUnitKt.getSp(15);
                // The branch is drawn at 15 sp, two sizes above kind 0's 13 sp, colored by the
                // element elementOf gives for it.
                TextKt.Text_Nvy7gAk(diZhi, null, DivinationComponents.colorForWuxing(WuXingRelations.elementOf(item.getDiZhi())), null, sp, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                String diZhiWuXing = item.getDiZhiWuXing();
                long sp1 = TextUnitKt.getSp(10);
                // diZhiWuXing at 10 sp supplies both the text and the color key.
                TextKt.Text_Nvy7gAk(diZhiWuXing, null, DivinationComponents.colorForWuxing(item.getDiZhiWuXing()), null, sp1, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, $composer, 24576, 0, 262122);
                // This endNode closes only the inner column; the row is closed by the endNode
                // after the marker group.
                $composer.endNode();
                // Small badge beside the branch when the line falls into the void (xun kong)
                if (item.isXunKong()) {
                    $composer.startReplaceGroup(-842126413);
                    // gap (2 dp) serves as the spacer width, the corner radius and the horizontal
                    // padding of the marker; its vertical padding is 1 dp.
                    float gap = 2;
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(gap)), $composer, 6);
                    long markerSp = TextUnitKt.getSp(9);
                    long markerColor = AppColors.textColor();
                    // The marker is one fixed character at 9 sp in the app text color, on a
                    // colorCreamLight rounded background.
                    TextKt.Text_Nvy7gAk("\u7a7a",
                            PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(companion, DivinationComponents.colorCreamLight,
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(gap))),
                            Dp.constructor_impl(gap), Dp.constructor_impl(1)), markerColor, null, markerSp, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, $composer, 24966, 0, 262120);
                } else {
                    // The absent case opens a group with a different key and shares the
                    // endReplaceGroup below with the present case.
                    $composer.startReplaceGroup(-899465966);
                }
                // Closes whichever of the two groups was opened above, so exactly one start is
                // paired with this end.
                $composer.endReplaceGroup();
                // Closes the outer row, the last node still open in this case.
                $composer.endNode();
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            }
            case 4: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(77636083, $changed, -1, "com.privetro.ui.screens.LiuYaoTable.<anonymous>.<anonymous>.<anonymous> (DivinationScreen.kt:1444)");
                // Unlike kind 3, a null item is handled here by an empty group, and no marker is
                // drawn in either outcome.
                if (item == null) {
                    $composer.startReplaceGroup(-2130782846);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-2130782845);
                    // Same column as kind 3's inner column: branch at 15 sp over its element at 10
                    // sp, both centered horizontally.
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, $composer, 48);
                    int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier($composer, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    if ($composer.getApplier() == null) ComposablesKt.invalidApplier();
                    $composer.startReusableNode();
                    if ($composer.getInserting()) $composer.createNode(constructor);
                    else $composer.useNode();
                    Composer columnNode = Updater.constructor_impl($composer);
                    app.compose.LayoutNodeSetters.setMeasurePolicyAndLocals(nodeCompanion, columnNode, measurePolicy, columnNode, localMap);
                    Updater.set_impl_2(columnNode, modifier, app.compose.LayoutNodeSetters.setCompositeKeyHash(nodeCompanion, columnNode, compoundKeyHash, columnNode));
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    String diZhi = item.getDiZhi();
                    long sp = TextUnitKt.getSp(15);
                    TextKt.Text_Nvy7gAk(diZhi, null, DivinationComponents.colorForWuxing(WuXingRelations.elementOf(item.getDiZhi())), null, sp, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                    String diZhiWuXing = item.getDiZhiWuXing();
                    long sp1 = TextUnitKt.getSp(10);
                    TextKt.Text_Nvy7gAk(diZhiWuXing, null, DivinationComponents.colorForWuxing(item.getDiZhiWuXing()), null, sp1, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, $composer, 24576, 0, 262122);
                    // endNode closes the column inside the replace group, keeping the node and
                    // group nesting in order.
                    $composer.endNode();
                    $composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            }
            default: {
                Composer $composer = (Composer) composerArg;
                int $changed = (Integer) changedArg;
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return unit;
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-56946606, $changed, -1, "com.privetro.ui.screens.LiuYaoTable.<anonymous>.<anonymous>.<anonymous> (DivinationScreen.kt:1453)");
                // Draws the item's own liuQin at 12 sp in the app text color; a null item leaves
                // only an empty group keyed one lower.
                if (item != null) {
                    $composer.startReplaceGroup(15777048);
                    String liuQin = item.getLiuQin();
                    long sp = TextUnitKt.getSp(12);
                    TextKt.Text_Nvy7gAk(liuQin, null, AppColors.textColor(), null, sp, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, $composer, 24576, 0, 262122);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(15777047);
                    $composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                return unit;
            }
        }
    }
}
