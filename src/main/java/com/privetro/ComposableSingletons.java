/*
 * Holds four composable lambdas created once, when the class loads, each wrapping a
 * ButtonLabelLambda with its own selector from 10 to 13. Fixed integer keys let Compose identify
 * each lambda, and false creates them untracked.
 */
package com.privetro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.chart.ButtonLabelLambda;

public abstract class ComposableSingletons {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1033102647, false, new ButtonLabelLambda(10));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1496309728, false, new ButtonLabelLambda(11));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(175786447, false, new ButtonLabelLambda(12));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(198108280, false, new ButtonLabelLambda(13));
}
