/*
 * Six composable lambda singletons, built once at class initialisation around
 * ComposableSingletonBody with arguments 11 to 16. They are exposed both as public static fields
 * and through static getters. Each getter returns its field, so reading the field and calling the
 * getter give the same instance.
 */
package app.ui.chart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    /**
     * Keys and body arguments are fixed; getLambda1 to getLambda6 each return the field with the
     * same number.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1522516282, false, new ComposableSingletonBody(11));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(263611432, false, new ComposableSingletonBody(12));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1458641514, false, new ComposableSingletonBody(13));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1242726317, false, new ComposableSingletonBody(14));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-515913873, false, new ComposableSingletonBody(15));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1944624664, false, new ComposableSingletonBody(16));

    /**
     * The getters are declared out of numeric order, but each returns the field whose number it
     * carries.
     */
    public static ComposableLambda getLambda4() {
        return lambda4;
    }

    public static ComposableLambda getLambda1() {
        return lambda1;
    }

    public static ComposableLambda getLambda5() {
        return lambda5;
    }

    public static ComposableLambda getLambda3() {
        return lambda3;
    }

    public static ComposableLambda getLambda6() {
        return lambda6;
    }

    public static ComposableLambda getLambda2() {
        return lambda2;
    }
}
