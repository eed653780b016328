/*
 * Captures every argument of one ChartScreensKt.renderChartRoute call so the route can be drawn
 * again later with the same inputs. When invoked with a Composer, it ignores its second argument,
 * rebuilds both change-flag words from the stored ones and calls renderChartRoute with the saved
 * result, record id, session, callbacks and modifier. All fields are final, so each replay uses
 * the values given to the constructor.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChartScreenCall implements Function2 {
   public final ChartResult result;
   public final Long recordId;
   public final AuthSession session;
   public final Function1 onResult;
   public final Function0 onBack;
   public final Function0 onRecordDeleted;
   public final Function0 onLogin;
   public final Function0 onDivination;
   public final Function0 onToolbox;
   public final Function0 onBuy;
   public final Modifier modifier;
   public final int changed;
   public final int changed1;

   public ChartScreenCall(ChartResult result, Long recordId, AuthSession session, Function1 onResult, Function0 onBack, Function0 onRecordDeleted, Function0 onLogin, Function0 onDivination, Function0 onToolbox, Function0 onBuy, Modifier modifier, int changed, int changed1) {
      this.result = result;
      this.recordId = recordId;
      this.session = session;
      this.onResult = onResult;
      this.onBack = onBack;
      this.onRecordDeleted = onRecordDeleted;
      this.onLogin = onLogin;
      this.onDivination = onDivination;
      this.onToolbox = onToolbox;
      this.onBuy = onBuy;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the first flag word gets its low bit set before updateChangedFlags. Composables in
      // this package pass that bit to shouldExecute as the force argument, so the replay runs as a
      // forced pass; changed1 goes through unmodified.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // Arguments follow the field order, then the composer and the two rebuilt flag words.
      ChartScreensKt.renderChartRoute(this.result, this.recordId, this.session, this.onResult, this.onBack, this.onRecordDeleted, this.onLogin, this.onDivination, this.onToolbox, this.onBuy, this.modifier, composer, flags, flags1);
      return Unit.INSTANCE;
   }
}
