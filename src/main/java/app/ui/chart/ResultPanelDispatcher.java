/*
 * Replays one ChartResult panel chosen by kind. Kind 0 draws RawResultHeader, kinds 1 and 2 both
 * draw dayunDetailPanel, and every other kind draws coarseChartPanel. Each branch sets the low bit
 * of the stored flags, passes them through updateChangedFlags and calls the panel with the stored
 * result and the given composer. The second invoke argument is ignored.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privetro.data.ChartResult;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResultPanelDispatcher implements Function2 {
   public final int kind;
   public final ChartResult result;
   public final int changed;

   /**
    * changed and kind are both int and kind comes last, so a call site that swaps them still
    * compiles and picks the wrong panel.
    */
   public ResultPanelDispatcher(ChartResult result, int changed, int kind) {
      this.kind = kind;
      this.result = result;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int selected = this.kind;
      Composer composer;
      int flags;
      switch(selected) {
         case 0:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChartScreensKt.RawResultHeader(this.result, composer, flags);
            break;
         case 1:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChartScreensKt.dayunDetailPanel(this.result, composer, flags);
            break;
         case 2:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChartScreensKt.dayunDetailPanel(this.result, composer, flags);
            break;
         default:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChartScreensKt.coarseChartPanel(this.result, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
