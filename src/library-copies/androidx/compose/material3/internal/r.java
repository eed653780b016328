package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.w;

import e4.a_2;
import e4.c_2;

public final class r implements c_2 {
    public final Object c;
    public final Object e;
    public final Object d;
    public final int b;

    public r(Object obj, Object obj2, Object obj3, int i) {
        this.b = i;
        this.c = obj;
        this.e = obj2;
        this.d = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return DraggableAnchorsNode.b((MeasureScope) this.c, (DraggableAnchorsNode) this.e, (Placeable) this.d, (Placeable.PlacementScope) obj);
            case 1:
                return DraggableAnchorsNodeV2.b((MeasureScope) this.c, (DraggableAnchorsNodeV2) this.e, (Placeable) this.d, (Placeable.PlacementScope) obj);
            case 2:
                return AccessibilityServiceStateProvider_androidKt.b((w) this.c, (c_2) this.e, (a_2) this.d, (DisposableEffectScope) obj);
            case 3:
                return BasicTooltipKt.d((String) this.c, (p4.v) this.e, (TooltipState) this.d, (SemanticsPropertyReceiver) obj);
            default:
                return TextFieldImplKt.i((TextFieldLabelPosition) this.c, (State) this.e, (MutableState) this.d, (Size) obj);
        }
    }
}
