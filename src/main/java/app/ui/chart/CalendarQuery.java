package app.ui.chart;

import com.privetro.data.local.ChartCacheEntity;

import compose.ComposableSelector;

import database.DatabaseConnection;
import database.SqlStatement;

import java.util.List;

import lunar.ChineseNumerals;

import util.StringUtils;

/**
 * One selector type with five behaviours picked by kind. Every branch interprets $type
 * differently: as a calendar mode, a prefix or a database key.
 */
public final class CalendarQuery implements ComposableSelector {
    public final int kind;
    public final String $type;

    public CalendarQuery(String str, int i) {
        this.kind = i;
        this.$type = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String concat;
        int i = this.kind;
        Object obj2 = null;
        String str = this.$type;
        switch (i) {
            case 0:
                // Day labels use Chinese numerals only when $type is "农历排盘". Any other type gets
                // the plain decimal.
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
                        // Zero, negatives and values above 31 fall back to decimal text.
                        return String.valueOf(intValue);
                    }
                    return androidx.compose.material3.l_2.A(prefix, digit);
                }
                return String.valueOf(intValue);
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                if (str.equals("农历排盘")) {
                    return ChineseNumerals.monthName(intValue2);
                }
                return String.valueOf(intValue2);
            case 2:
                int intValue3 = ((Integer) obj).intValue();
                if (str.equals("农历排盘")) {
                    return ChineseNumerals.yearName(intValue3);
                }
                return String.valueOf(intValue3);
            case 3:
                // A null string throws NullPointerException here.
                String str2 = (String) obj;
                str2.getClass();
                if (StringUtils.isBlank(str2)) {
                    if (str2.length() >= str.length()) {
                        concat = str2;
                    } else {
                        concat = str;
                    }
                } else {
                    // Non-blank input is appended after $type.
                    concat = str.concat(str2);
                }
                return concat;
            case 4:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                databaseConnection.getClass();
                // $type is the cache key. LIMIT 1 means at most one row is read.
                SqlStatement prepareStatement = databaseConnection.prepareStatement("SELECT recordsJson FROM record_list_cache WHERE key = ? LIMIT 1");
                try {
                    prepareStatement.bindString(1, str);
                    // Returns null when no row matches or when the stored JSON column is NULL.
                    if (prepareStatement.step()) {
                        if (!prepareStatement.isNull(0)) {
                            obj2 = prepareStatement.getString(0);
                        }
                    }
                    return obj2;
                } finally {
                    // The statement is closed on every path, including when binding or reading
                    // throws.
                    prepareStatement.close();
                }
            default:
                DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                databaseConnection2.getClass();
                SqlStatement prepareStatement2 = databaseConnection2.prepareStatement("SELECT * FROM chart_cache WHERE birthTime = ?");
                try {
                    prepareStatement2.bindString(1, str);
                    // Column indexes are fetched by name before stepping.
                    int K = androidx.room.l0.K(prepareStatement2, "birthTime");
                    int K2 = androidx.room.l0.K(prepareStatement2, "chartJson");
                    int K3 = androidx.room.l0.K(prepareStatement2, "cachedAt");
                    // Only the first matching birthTime row is turned into an entity. No match
                    // returns null.
                    if (prepareStatement2.step()) {
                        obj2 = new ChartCacheEntity(prepareStatement2.getString(K), prepareStatement2.getString(K2), prepareStatement2.getLong(K3));
                    }
                    return obj2;
                } finally {
                    prepareStatement2.close();
                }
        }
    }
}
