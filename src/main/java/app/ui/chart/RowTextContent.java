/*
 * Row content that shows a single 12 sp, medium-weight Text whose wording depends on a stored
 * point count. It checks the changed flags first and skips to the group end when the composer says
 * no run is needed. Otherwise it picks the text, draws it and brackets the work with trace events
 * when tracing is on. The row scope argument is not used.
 */
package app.ui.chart;

import app.compose.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RowTextContent implements Function3 {
   public final int points;

   public RowTextContent(int points) {
      this.points = points;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      boolean shouldRun = true;
      // Skipping is allowed only when bit 16 is set and the force bit 1 is clear. Example: 16
      // gives 16 & 17 = 16, so shouldRun becomes false, while 17 or 0 keep it true.
      if ((changed & 17) == 16) {
         shouldRun = false;
      }

      if (composer.shouldExecute(shouldRun, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-997621556, changed, -1, "com.privetro.ui.screens.RecordItem.<anonymous>.<anonymous> (PlaceholderScreens.kt:841)");
         }

         String text;
         // Positive counts show the label followed by the number, so 5 becomes "AI分析 5". Zero and
         // negative counts show "积分不足".
         if (this.points > 0) {
            text = "AI分析 " + this.points;
         } else {
            text = "积分不足";
         }

         TextKt.Text_Nvy7gAk(text, null, 0L, null, TextUnitKt.getSp(12), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
