/*
 * Holds eleven shared ComposableLambda instances, each created once when the class is initialized.
 * Every instance wraps a body object picked by an integer kind (ButtonLabelLambda,
 * ComposableSingletonBody or ChartSingletonLambda) and carries its own integer key, with false as
 * the second argument. Callers read the static fields instead of building new lambdas, so every
 * use of a field gets the same object.
 */
package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class PlaceholderScreensLambdas {
   public static final ComposableLambda lambda1;
   public static final ComposableLambda lambda2;
   public static final ComposableLambda lambda3;
   public static final ComposableLambda lambda4;
   public static final ComposableLambda lambda5;
   public static final ComposableLambda lambda6;
   public static final ComposableLambda lambda7;
   public static final ComposableLambda lambda8;
   public static final ComposableLambda lambda9;
   public static final ComposableLambda lambda10;
   public static final ComposableLambda lambda11;

   static {
      // ButtonLabelLambda kinds 0 to 7 are all used in this block, and each appears once; kinds 8
      // and 9 are used by ToolboxScreenSingletons and WebViewScreenSingletons.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-2080675122, false, new ComposableSingletonBody(28));
      lambda2 = ComposableLambdaKt.composableLambdaInstance(-170857417, false, new ButtonLabelLambda(1));
      lambda3 = ComposableLambdaKt.composableLambdaInstance(2001496248, false, new ButtonLabelLambda(2));
      lambda4 = ComposableLambdaKt.composableLambdaInstance(228514222, false, new ButtonLabelLambda(3));
      lambda5 = ComposableLambdaKt.composableLambdaInstance(573342384, false, new ButtonLabelLambda(4));
      lambda6 = ComposableLambdaKt.composableLambdaInstance(-1082763851, false, new ChartSingletonLambda(25));
      lambda7 = ComposableLambdaKt.composableLambdaInstance(12616224, false, new ButtonLabelLambda(5));
      lambda8 = ComposableLambdaKt.composableLambdaInstance(-1909309628, false, new ButtonLabelLambda(6));
      lambda9 = ComposableLambdaKt.composableLambdaInstance(-152770743, false, new ButtonLabelLambda(7));
      lambda10 = ComposableLambdaKt.composableLambdaInstance(248667373, false, new ComposableSingletonBody(29));
      lambda11 = ComposableLambdaKt.composableLambdaInstance(360388530, false, new ButtonLabelLambda(0));
   }
}
