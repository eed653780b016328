/*
 * Turns picker values into display strings. Kinds 0 to 2 take an Integer and return Chinese day,
 * year or month names from ChineseNumerals only when $type equals the lunar mode string, and plain
 * digits otherwise. Any other kind takes a String and prefixes it with $type.
 */
package app.ui.chart;

import kotlin.jvm.functions.Function1;

import java.util.List;

import calendar.ChineseNumerals;

import kotlin.text.StringsKt;

/**
 * One selector type with four behaviours picked by kind. Every branch interprets $type
 * differently: as a calendar mode or a prefix.
 */
public final class DateLabelFormatter implements Function1 {
    /**
     * Picks the branch in invoke: 0 for day, 1 for year, 2 for month, anything else for prefixing.
     */
    public final int kind;
    public final String $type;

    public DateLabelFormatter(String str, int i) {
        this.kind = i;
        this.$type = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String concat;
        int i = this.kind;
        String str = this.$type;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                if (str.equals("农历排盘")) {
                    List names = ChineseNumerals.names;
                    String digit;
                    String prefix;
                    // Lunar day label: 初一..初十, 十一..二十, 廿一..三十
                    if (1 <= intValue && intValue < 10) {
                        digit = ChineseNumerals.digitName(intValue);
                        prefix = "初";
                    } else if (intValue == 10) {
                        return "初十";
                    } else if (11 <= intValue && intValue < 20) {
                        digit = ChineseNumerals.digitName(intValue % 10);
                        prefix = "十";
                    } else if (intValue == 20) {
                        return "二十";
                    } else if (21 <= intValue && intValue < 30) {
                        digit = ChineseNumerals.digitName(intValue % 10);
                        prefix = "廿";
                    } else if (intValue == 30) {
                        return "三十";
                    } else if (intValue == 31) {
                        return "三十一";
                    } else {
                        // Zero, negatives and values above 31 fall back to plain digits even in
                        // lunar mode, so 0 returns "0".
                        return String.valueOf(intValue);
                    }
                    return prefix.concat(digit);
                }
                return String.valueOf(intValue);
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                if (str.equals("农历排盘")) {
                    return ChineseNumerals.yearName(intValue2);
                }
                return String.valueOf(intValue2);
            case 2:
                int intValue3 = ((Integer) obj).intValue();
                if (str.equals("农历排盘")) {
                    return ChineseNumerals.monthName(intValue3);
                }
                return String.valueOf(intValue3);
            default:
                String str2 = (String) obj;
                str2.getClass();
                // A blank input is not prefixed. Instead, the longer of the input and $type is
                // returned, and a tie goes to the input: with $type "ab" and input "  ", the input
                // comes back unchanged.
                if (StringsKt.isBlank(str2)) {
                    if (str2.length() >= str.length()) {
                        concat = str2;
                    } else {
                        concat = str;
                    }
                } else {
                    concat = str.concat(str2);
                }
                return concat;
        }
    }
}
