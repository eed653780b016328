package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import e4.c_2;
import e4.e_2;
import q3.y_2;

/**
 * Restart lambda for timelineCell: it holds the value, the three mappers, the color and the size
 * so the cell can be redrawn unchanged.
 */
public final class TimelineCellRestart implements e_2 {
   public final Object value;
   public final c_2 firstMapper;
   public final c_2 secondMapper;
   public final c_2 thirdMapper;
   public final long color;
   public final float size;
   public final int changed;

   public TimelineCellRestart(Object value, c_2 firstMapper, c_2 secondMapper, c_2 thirdMapper, long color, float size, int changed) {
      this.value = value;
      this.firstMapper = firstMapper;
      this.secondMapper = secondMapper;
      this.thirdMapper = thirdMapper;
      this.color = color;
      this.size = size;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 forces the restarted call to run. The mask is built from the captured flags, and
      // changedArg is ignored.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChartScreensKt.timelineCell(this.value, this.firstMapper, this.secondMapper, this.thirdMapper, this.color, this.size, composer, flags);
      return y_2.a;
   }
}
