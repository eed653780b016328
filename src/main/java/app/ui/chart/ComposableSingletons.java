/*
 * Creates eleven ComposableLambda objects once, when the class is first initialized, and keeps
 * them in static fields so every caller shares the same instance per lambda. Each one wraps a
 * ComposableSingletonBody built with its own number and is registered under a fixed integer key,
 * with false as the tracked argument.
 */
package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The body numbers run from 17 to 27 with each used once, but not in field order.
     * composableLambda1 gets 17, composableLambda10 and composableLambda11 get 18 and 19, and
     * composableLambda2 through composableLambda9 get 20 through 27.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-864946866, false, new ComposableSingletonBody(17));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(511494118, false, new ComposableSingletonBody(20));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-1955310954, false, new ComposableSingletonBody(21));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-2045452498, false, new ComposableSingletonBody(22));
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(1855130294, false, new ComposableSingletonBody(23));
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(200196703, false, new ComposableSingletonBody(24));
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-266344548, false, new ComposableSingletonBody(25));
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(-1384324056, false, new ComposableSingletonBody(26));
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(-1350607617, false, new ComposableSingletonBody(27));
    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(-2110710239, false, new ComposableSingletonBody(18));
    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-802445307, false, new ComposableSingletonBody(19));
}
