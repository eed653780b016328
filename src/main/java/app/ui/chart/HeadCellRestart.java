/*
 * Stores the RowScope, text, weight and selection flag of one DivinationComponents.drawHeadCell
 * call and repeats that call when invoked with a Composer. Before the call, the saved flags get
 * their low bit set and go through updateChangedFlags. The second invoke argument is ignored.
 */
package app.ui.chart;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HeadCellRestart implements Function2 {
   public final RowScope scope;
   public final String text;
   public final float weight;
   public final boolean selected;
   public final int changed;

   public HeadCellRestart(RowScope scope, String text, float weight, boolean selected, int changed) {
      this.scope = scope;
      this.text = text;
      this.weight = weight;
      this.selected = selected;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      DivinationComponents.drawHeadCell(this.scope, this.text, this.weight, this.selected, composer, flags);
      return Unit.INSTANCE;
   }
}
