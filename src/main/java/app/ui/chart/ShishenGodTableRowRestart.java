/*
 * Keeps the rows, lookup map, color, width, height, mapper and extras passed to one
 * ChartScreensKt.ShishenGodTableRow call, and calls it again when invoked with a Composer. The
 * stored flags get their low bit set and pass through updateChangedFlags first; the second invoke
 * argument is ignored. The lists and the map are held by reference, so changes made to them after
 * construction show up in the replayed row.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShishenGodTableRowRestart implements Function2 {
   public final ArrayList rows;
   public final Map lookup;
   public final long color;
   public final float width;
   public final float height;
   public final Function1 mapper;
   public final ArrayList extras;
   public final int changed;

   public ShishenGodTableRowRestart(ArrayList rows, Map lookup, long color, float width, float height, Function1 mapper, ArrayList extras, int changed) {
      this.rows = rows;
      this.lookup = lookup;
      this.color = color;
      this.width = width;
      this.height = height;
      this.mapper = mapper;
      this.extras = extras;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChartScreensKt.ShishenGodTableRow(this.rows, this.lookup, this.color, this.width, this.height, this.mapper, this.extras, composer, flags);
      return Unit.INSTANCE;
   }
}
