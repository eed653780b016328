/*
 * Holds one shared ComposableLambda, built once at class initialization from ButtonLabelLambda
 * kind 9 and reused by every caller.
 */
package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WebViewScreenSingletons {
   public static final ComposableLambda backLabel;

   static {
      backLabel = ComposableLambdaKt.composableLambdaInstance(-210193842, false, new ButtonLabelLambda(9));
   }
}
