/*
 * Draws one fixed button label inside a Compose row, and an integer given at construction chooses
 * which label. Each instance is a three-argument function that takes the RowScope, the Composer
 * and the changed bitmask. invoke switches on the stored variant, checks whether the group may be
 * skipped, and otherwise emits a single text call with that case's label, font size, color and
 * weight. Trace events surround the text call only while a composition trace is running. An
 * instance holds no state except its final variant, so it draws the same label each time it is
 * invoked.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.theme.AppColors;

public final class ButtonLabelLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Picks the label drawn. Values 0 through 12 select a numbered case of the switch below, and
     * any other value, negative ones included, falls to the default case.
     */
    public final int variant;

    public ButtonLabelLambda(int variant) {
        this.variant = variant;
    }

    /**
     * Takes the row scope, the Composer and the changed bitmask, boxed as an Integer, in that
     * order. The casts throw ClassCastException if the arguments arrive in another order or type.
     * It returns Unit in every case, because the label is emitted through the Composer rather than
     * returned.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The cases differ only in the label text, in the font size, color and weight they pass
        // with the masks that go with them, and in the trace key. The skip check and the trace
        // calls around the text are the same in every case.
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // Throws NullPointerException when the row scope is null. Otherwise the scope is
                // not used again, since the label takes no row-specific modifier.
                rowScope.getClass();
                // The first argument is false only when changed & 17 equals 16, that is, bit 4 is
                // set and bit 0 is clear. For changed = 16 the call gets false and 0, and the
                // Composer may skip. For 0, 1 or 17 it gets true and the text is emitted. Bit 0 is
                // also passed on its own, so a set bit 0 can force execution.
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // When skipped, the Composer jumps to the end of this group and keeps what the
                    // last composition emitted, so nothing below runs.
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Tracing is checked both before and after the text call, so the start and end
                    // events stay paired. The integer key and the string only label the trace
                    // event and have no effect on what is drawn.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(360388530, changed, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$360388530.<anonymous> (PlaceholderScreens.kt:735)");
                    }
                    // The text goes in slot 0 and the 14 sp font size in slot 4; every other slot
                    // is null or zero. The last mask, 262126, is 262142 with bit 4 cleared,
                    // matching the one slot filled besides the text. 24582 is 6 plus 24576, and
                    // 24576 is the same bit pair moved up to the font size slot.
                    TextKt.Text_Nvy7gAk("重新分析", null, 0L, null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
                    // Ends the trace event only if one was started above. Both this break and the
                    // one after the block leave the switch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                rowScope2.getClass();
                if (!composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-170857417, changed2, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$-170857417.<anonymous> (PlaceholderScreens.kt:242)");
                    }
                    // Same shape as case 0 with a different label at 13 sp, so the same masks,
                    // 24582 and 262126, apply.
                    TextKt.Text_Nvy7gAk("取消", null, 0L, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24582, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                rowScope3.getClass();
                if (!composer3.shouldExecute((changed3 & 17) != 16, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2001496248, changed3, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$2001496248.<anonymous> (PlaceholderScreens.kt:303)");
                    }
                    // Adds AppColors.accentColor in slot 2 next to 14 sp. 262122 is 262142 with
                    // bits 2 and 4 cleared, and 24966 is 24582 plus 384, the bit pair for slot 2.
                    TextKt.Text_Nvy7gAk("加载更多", null, AppColors.accentColor, null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 24966, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 3:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                rowScope4.getClass();
                if (!composer4.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(228514222, changed4, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$228514222.<anonymous> (PlaceholderScreens.kt:343)");
                    }
                    // Only the text is given, so the font size stays 0L and the masks fall back to
                    // 6 and 262142, which has bits 1 to 17 all set.
                    TextKt.Text_Nvy7gAk("删除", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 4:
                RowScope rowScope5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = ((Integer) obj3).intValue();
                rowScope5.getClass();
                if (!composer5.shouldExecute((changed5 & 17) != 16, changed5 & 1)) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(573342384, changed5, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$573342384.<anonymous> (PlaceholderScreens.kt:351)");
                    }
                    // Same label as case 1 but with no font size, so it takes the plain masks 6
                    // and 262142 instead of 24582 and 262126.
                    TextKt.Text_Nvy7gAk("取消", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 5:
                RowScope rowScope6 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = ((Integer) obj3).intValue();
                rowScope6.getClass();
                if (!composer6.shouldExecute((changed6 & 17) != 16, changed6 & 1)) {
                    composer6.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(12616224, changed6, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$12616224.<anonymous> (PlaceholderScreens.kt:600)");
                    }
                    // Same masks as case 0, with the font size lowered to 12 sp.
                    TextKt.Text_Nvy7gAk("切换维度", null, 0L, null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 24582, 0, 262126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 6:
                RowScope rowScope7 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = ((Integer) obj3).intValue();
                rowScope7.getClass();
                if (!composer7.shouldExecute((changed7 & 17) != 16, changed7 & 1)) {
                    composer7.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1909309628, changed7, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$-1909309628.<anonymous> (PlaceholderScreens.kt:675)");
                    }
                    // Bold weight in slot 6 joins 14 sp. 262062 is 262142 minus 16 and 64, which
                    // clears bits 4 and 6, and 1597446 is 24582 plus 1572864, the slot 6 bit pair.
                    TextKt.Text_Nvy7gAk("复制", null, 0L, null, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 1597446, 0, 262062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 7:
                RowScope rowScope8 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int changed8 = ((Integer) obj3).intValue();
                rowScope8.getClass();
                if (!composer8.shouldExecute((changed8 & 17) != 16, changed8 & 1)) {
                    composer8.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-152770743, changed8, -1, "com.privetro.ui.screens.ComposableSingletons$PlaceholderScreensKt.lambda$-152770743.<anonymous> (PlaceholderScreens.kt:709)");
                    }
                    // Same arguments and masks as case 6; only the label differs.
                    TextKt.Text_Nvy7gAk("导出 PDF", null, 0L, null, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 1597446, 0, 262062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 8:
                RowScope rowScope9 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int changed9 = ((Integer) obj3).intValue();
                rowScope9.getClass();
                if (!composer9.shouldExecute((changed9 & 17) != 16, changed9 & 1)) {
                    composer9.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1669618644, changed9, -1, "com.privetro.ui.screens.ComposableSingletons$ToolboxScreenKt.lambda$-1669618644.<anonymous> (ToolboxScreen.kt:64)");
                    }
                    // Accent color and 14 sp as in case 2, with the same masks, 24966 and 262122.
                    TextKt.Text_Nvy7gAk("← 返回", null, AppColors.accentColor, null, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 24966, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 9:
                RowScope rowScope10 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int changed10 = ((Integer) obj3).intValue();
                rowScope10.getClass();
                if (!composer10.shouldExecute((changed10 & 17) != 16, changed10 & 1)) {
                    composer10.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-210193842, changed10, -1, "com.privetro.ui.screens.ComposableSingletons$WebViewScreenKt.lambda$-210193842.<anonymous> (WebViewScreen.kt:115)");
                    }
                    // Same label and color as case 8 but at 13 sp; the masks stay the same because
                    // they do not depend on the size value.
                    TextKt.Text_Nvy7gAk("← 返回", null, AppColors.accentColor, null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 24966, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 10:
                RowScope rowScope11 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int changed11 = ((Integer) obj3).intValue();
                rowScope11.getClass();
                if (!composer11.shouldExecute((changed11 & 17) != 16, changed11 & 1)) {
                    composer11.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1033102647, changed11, -1, "com.privetro.ComposableSingletons$AppRootKt.lambda$1033102647.<anonymous> (AppRoot.kt:185)");
                    }
                    // Text only, with the plain masks 6 and 262142.
                    TextKt.Text_Nvy7gAk("稍后再说", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 11:
                RowScope rowScope12 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int changed12 = ((Integer) obj3).intValue();
                rowScope12.getClass();
                if (!composer12.shouldExecute((changed12 & 17) != 16, changed12 & 1)) {
                    composer12.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1496309728, changed12, -1, "com.privetro.ComposableSingletons$AppRootKt.lambda$1496309728.<anonymous> (AppRoot.kt:188)");
                    }
                    // Same label and arguments as case 10; only the trace key and the event name
                    // differ.
                    TextKt.Text_Nvy7gAk("稍后再说", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            case 12:
                RowScope rowScope13 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int changed13 = ((Integer) obj3).intValue();
                rowScope13.getClass();
                if (!composer13.shouldExecute((changed13 & 17) != 16, changed13 & 1)) {
                    composer13.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(175786447, changed13, -1, "com.privetro.ComposableSingletons$AppRootKt.lambda$175786447.<anonymous> (AppRoot.kt:170)");
                    }
                    // Text only, like cases 10 and 11, with a different label.
                    TextKt.Text_Nvy7gAk("立即更新", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            default:
                // Reached for variant 13 and above and for negative values. It casts and checks
                // its arguments the same way the numbered cases do.
                RowScope rowScope14 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int changed14 = ((Integer) obj3).intValue();
                rowScope14.getClass();
                if (!composer14.shouldExecute((changed14 & 17) != 16, changed14 & 1)) {
                    composer14.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(198108280, changed14, -1, "com.privetro.ComposableSingletons$AppRootKt.lambda$198108280.<anonymous> (AppRoot.kt:178)");
                    }
                    // Text only, with the plain masks 6 and 262142.
                    TextKt.Text_Nvy7gAk("重试", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        // Unit is returned on every path, including the skipped one.
        return kotlin.Unit.INSTANCE;
    }
}
