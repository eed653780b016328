/*
 * Button label content for two screens, run inside the button's RowScope. Kind 0 shows the
 * activation label in the primary text colour, and any other kind shows the hexagram confirm label
 * in bold 16 sp. In both, active picks the wording; it is a captured boolean, not a state, so the
 * text changes only when a new instance is composed with a different value.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.ui.theme.AppColors;

public final class LabelTextContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (kind) {
            case 0:
                // getClass throws on a null scope before anything is drawn.
                rowScope.getClass();
                // Since 17 = 16 | 1, the body may be skipped only when bit 4 is set and bit 0 is
                // clear. A flag value of 16 lets the composer skip if it can, while 0 or 17 makes
                // it run.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(10237084, intValue, -1, "com.privetro.ui.screens.ActivateVipDialog.<anonymous>.<anonymous> (ChartScreens.kt:829)");
                    }
                    TextKt.Text_Nvy7gAk(active ? "激活中" : "激活", null, AppColors.textPrimaryColor, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 384, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1280577568, intValue, -1, "com.privetro.ui.screens.DivinationScreen.<anonymous>.<anonymous> (DivinationScreen.kt:645)");
                    }
                    TextKt.Text_Nvy7gAk(active ? "确认起卦" : "六爻未选满", null, 0, null, TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final boolean active;

    public LabelTextContent(boolean active, int kind) {
        this.kind = kind;
        this.active = active;
    }
}
