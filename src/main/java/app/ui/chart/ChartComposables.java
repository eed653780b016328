/*
 * Fourteen composable lambda singletons, each built once when the class is initialised and then
 * shared by every use. Each wraps a ComposableSingletonBody or a ChartSingletonLambda, constructed
 * with an int argument, under a fixed integer key that composableLambdaInstance takes as its first
 * argument; the second argument, false, is passed to each one. The body arguments used here are
 * ComposableSingletonBody 2 to 10 and ChartSingletonLambda 20 to 24, each used once.
 * ComposableLambdaHolder uses 11 to 16, so no body argument appears in both classes.
 */
package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChartComposables {
    /**
     * The integer key identifies the lambda's group to the runtime, so changing it or reusing one
     * across fields changes how stored content is matched.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1118799114, false, new ComposableSingletonBody(6));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1961375202, false, new ComposableSingletonBody(9));
    /**
     * ChartSingletonLambda is a different body class from ComposableSingletonBody, so its
     * arguments 20 to 24 are separate from the numbers passed to ComposableSingletonBody.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(709414205, false, new ChartSingletonLambda(23));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(945584028, false, new ChartSingletonLambda(24));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1539806573, false, new ComposableSingletonBody(10));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(428125786, false, new ComposableSingletonBody(2));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(2120180277, false, new ChartSingletonLambda(20));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(310922550, false, new ComposableSingletonBody(3));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1689137372, false, new ComposableSingletonBody(4));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1861686829, false, new ComposableSingletonBody(5));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-2050050243, false, new ChartSingletonLambda(21));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1471997820, false, new ComposableSingletonBody(7));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1249627902, false, new ComposableSingletonBody(8));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(61105226, false, new ChartSingletonLambda(22));
}
