/*
 * Captures a colour packed in a long, a text style, a two-argument content function and an int of
 * flags. On invoke it passes them, with the Composer and an int, to a static helper picked by b.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import e4.e_2;

public final class t implements e_2 {
    public final long c;
    public final TextStyle d;
    public final e_2 e;
    public final int f;
    public final int b;

    public t(long color, TextStyle textStyle, e_2 content, int flags, int i) {
        this.b = i;
        this.c = color;
        this.d = textStyle;
        this.e = content;
        this.f = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.b) {
            case 0:
                // The second argument arrives boxed, so it must be an Integer, and it is unboxed
                // with intValue before the call.
                return ProvideContentColorTextStyleKt.a(this.c, this.d, this.e, this.f, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextFieldImplKt.e(this.c, this.d, this.e, this.f, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
