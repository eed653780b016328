/*
 * Replays one of five parameterless composables chosen by kind: 0 draws PageTitle, 1 PromoDivider,
 * 2 creditTipBox and 3 settingsDivider, while any other value takes the default branch. Each
 * branch sets the low bit of the stored flags, passes them through updateChangedFlags and calls
 * its target with the given composer. The second invoke argument is ignored.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeCallDispatcher implements Function2 {
   /**
    * Read only in invoke; a negative value or any value above 3 lands in the default branch.
    */
   public final int kind;
   public final int changed;

   /**
    * The argument order is (changed, kind), while ResultPanelDispatcher puts the result first.
    */
   public ComposeCallDispatcher(int changed, int kind) {
      this.kind = kind;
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
            ChartScreensKt.PageTitle(composer, flags);
            break;
         case 1:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChartScreensKt.PromoDivider(composer, flags);
            break;
         case 2:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MineScreenKt.creditTipBox(composer, flags);
            break;
         case 3:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MineScreenKt.settingsDivider(composer, flags);
            break;
         default:
            composer = (Composer)composerArg;
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            x2.f_2.a(composer, flags);
      }

      return Unit.INSTANCE;
   }
}
