/*
 * Lookup table from a LayoutDirection ordinal to small case numbers used by switch statements: Ltr
 * maps to 1, Rtl to 2, and any other slot stays 0.
 */
package app.ui.layout;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * 布局方向映射
 */
public abstract class LayoutDirectionMap {
    // 按 LayoutDirection 的 ordinal 索引的 switch 映射表
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        try {
            // Each assignment is guarded on its own, so a NoSuchFieldError for one constant still
            // leaves the other one mapped.
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = map;
    }
}
