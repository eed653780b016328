/*
 * Captures a Placeable and two float offsets. When invoked with a Placeable.PlacementScope, it
 * passes all four to DraggableAnchorsNode.a or DraggableAnchorsNodeV2.a, chosen by b.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import e4.c_2;

public final class s implements c_2 {
    public final Placeable c;
    public final float d;
    public final float e;
    public final int b;

    public s(Placeable placeable, float startOffset, float endOffset, int i) {
        this.b = i;
        this.c = placeable;
        this.d = startOffset;
        this.e = endOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 picks DraggableAnchorsNode, and every other value, not just 1, goes to the V2
        // class.
        switch (this.b) {
            case 0:
                return DraggableAnchorsNode.a(this.c, this.d, this.e, (Placeable.PlacementScope) obj);
            default:
                return DraggableAnchorsNodeV2.a(this.c, this.d, this.e, (Placeable.PlacementScope) obj);
        }
    }
}
