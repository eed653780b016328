/*
 * Keeps one State. When invoked with a GraphicsLayerScope, it forwards both to the
 * decoratedPlaceholder, decoratedPrefix or decoratedSuffix helper class of
 * TextFieldImplKt$CommonDecorationBox$3, chosen by b.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import e4.c_2;

public final class y_2 implements c_2 {
    public final State c;
    public final int b;

    public y_2(State state, int i) {
        this.b = i;
        this.c = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values 0 and 1 pick the placeholder and prefix helpers, and any other value, including
        // negatives, falls through to the suffix helper.
        switch (this.b) {
            case 0:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.a(this.c, (GraphicsLayerScope) obj);
            case 1:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPrefix$1.a(this.c, (GraphicsLayerScope) obj);
            default:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedSuffix$1.a(this.c, (GraphicsLayerScope) obj);
        }
    }
}
