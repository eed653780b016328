package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartResult;

import e4.a_2;
import e4.c_2;
import e4.e_2;
import q3.y_2;

/**
 * Restart lambda for renderChartRoute. It captures every argument plus both flag words.
 */
public final class ChartScreenCall implements e_2 {
   public final ChartResult result;
   public final Long recordId;
   public final AuthSession session;
   public final c_2 onResult;
   public final a_2 onBack;
   public final a_2 onRecordDeleted;
   public final a_2 onLogin;
   public final a_2 onDivination;
   public final a_2 onToolbox;
   public final a_2 onBuy;
   public final Modifier modifier;
   public final int changed;
   public final int changed1;

   public ChartScreenCall(ChartResult result, Long recordId, AuthSession session, c_2 onResult, a_2 onBack, a_2 onRecordDeleted, a_2 onLogin, a_2 onDivination, a_2 onToolbox, a_2 onBuy, Modifier modifier, int changed, int changed1) {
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
      // The force bit lives only in the first word. The ten parameters before modifier fill its 30
      // bits after bit 0, so modifier's bits go into changed1.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // The second word gets no force bit, because a single force flag covers the whole call.
      int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      ChartScreensKt.renderChartRoute(this.result, this.recordId, this.session, this.onResult, this.onBack, this.onRecordDeleted, this.onLogin, this.onDivination, this.onToolbox, this.onBuy, this.modifier, composer, flags, flags1);
      return y_2.a;
   }
}
