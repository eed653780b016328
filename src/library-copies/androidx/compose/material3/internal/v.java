/*
 * Wraps one State. When invoked with no arguments, it passes that State to TextFieldImplKt.k if b
 * is 0, or to TextFieldImplKt.f otherwise.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import e4.a_2;

public final class v implements a_2 {
    public final State c;
    public final int b;

    public v(State state, int i) {
        this.b = i;
        this.c = state;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextFieldImplKt.k(this.c);
            default:
                return TextFieldImplKt.f(this.c);
        }
    }
}
