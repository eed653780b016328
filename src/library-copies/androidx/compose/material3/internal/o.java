/*
 * Holds a text string and a case number. When invoked with a SemanticsPropertyReceiver, it passes
 * both the text and the receiver to one of two static helpers, chosen by that number.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import e4.c_2;

public final class o implements c_2 {
    public final String c;
    public final int b;

    public o(String text, int i) {
        this.b = i;
        this.c = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the BasicTooltipKt$TooltipPopup$2 call, and every other value of b goes
        // to TextFieldImplKt.g.
        switch (this.b) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.a(this.c, (SemanticsPropertyReceiver) obj);
            default:
                return TextFieldImplKt.g(this.c, (SemanticsPropertyReceiver) obj);
        }
    }
}
