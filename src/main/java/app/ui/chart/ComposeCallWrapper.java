/*
 * Holds the inputs of one ChartScreensKt.tagRow call: the item list, color, size, spacing and
 * content lambda. On invoke it re-issues that call with the given Composer and the stored flags,
 * after setting their low bit and passing them through updateChangedFlags. The second invoke
 * argument is not used.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeCallWrapper implements Function2 {
   public final List items;
   public final long color;
   public final float size;
   public final float spacing;
   public final Function2 content;
   public final int changed;

   public ComposeCallWrapper(List items, long color, float size, float spacing, Function2 content, int changed) {
      this.items = items;
      this.color = color;
      this.size = size;
      this.spacing = spacing;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChartScreensKt.tagRow(this.items, this.color, this.size, this.spacing, this.content, composer, flags);
      return Unit.INSTANCE;
   }
}
