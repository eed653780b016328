package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * One composable lambda built once at class load, with its body chosen by ButtonLabelLambda
 * selector 8.
 */
public abstract class ScreenLambdaHolder {
   public static final ComposableLambda lambda1;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-1669618644, false, new ButtonLabelLambda(8));
   }
}
