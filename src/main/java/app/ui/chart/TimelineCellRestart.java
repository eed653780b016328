/*
 * Holds a value, three mapping functions, a color and a size for one ChartScreensKt.timelineCell
 * call, and replays that call with the given Composer. Before the call, the saved flags get their
 * low bit set and go through updateChangedFlags; the second invoke argument is not read. value is
 * typed Object, so it must be of the type the three mappers accept.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TimelineCellRestart implements Function2 {
   public final Object value;
   public final Function1 firstMapper;
   public final Function1 secondMapper;
   public final Function1 thirdMapper;
   public final long color;
   public final float size;
   public final int changed;

   public TimelineCellRestart(Object value, Function1 firstMapper, Function1 secondMapper, Function1 thirdMapper, long color, float size, int changed) {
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
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChartScreensKt.timelineCell(this.value, this.firstMapper, this.secondMapper, this.thirdMapper, this.color, this.size, composer, flags);
      return Unit.INSTANCE;
   }
}
