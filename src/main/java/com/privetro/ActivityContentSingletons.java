package com.privetro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActivityContentSingletons {

    /**
     * Shared instances with fixed, unique group keys. Only the ActivityContentLambda argument differs
     * between them.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1253960318, false, new ActivityContentLambda(6));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-708996881, false, new ActivityContentLambda(7));
}
