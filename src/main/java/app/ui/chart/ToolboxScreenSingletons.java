/*
 * Holds one shared ComposableLambda, built once at class initialization from ButtonLabelLambda
 * kind 8 and reused by every caller.
 */
package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolboxScreenSingletons {
   public static final ComposableLambda backLabel;

   static {
      backLabel = ComposableLambdaKt.composableLambdaInstance(-1669618644, false, new ButtonLabelLambda(8));
   }
}
