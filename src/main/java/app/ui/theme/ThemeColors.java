/*
 * Holds the app's shared background gray colour.
 */
package app.ui.theme;

import android.graphics.Color;

public abstract class ThemeColors {
    /**
     * Opaque light gray with 240 on each channel, which packs to 0xFFF0F0F0.
     */
    public static final int backgroundGray = Color.rgb(240, 240, 240);
}
