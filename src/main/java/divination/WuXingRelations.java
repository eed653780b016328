/*
 * Encodes the generating and overcoming cycles of the five elements and assigns an element to each
 * of the twelve branches. It also lists stems and branches in order. elementOf reduces its input
 * to the last trimmed character and looks that up in branchElements.
 */
package divination;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;

/**
 * Five Elements (五行) relations table.
 */
public abstract class WuXingRelations {
    /**
     * Each element maps to the next in one five-step cycle, 木→火→土→金→水→木, so following the map five
     * times returns to the start.
     */
    public static final Map<String, String> generating = MapsKt.mapOf(
            new Pair("木", "火"), new Pair("火", "土"),
            new Pair("土", "金"), new Pair("金", "水"),
            new Pair("水", "木")
    );
    /**
     * Also one five-step cycle, 木→土→水→火→金→木. Each element overcomes the one two places ahead of it
     * in the generating cycle.
     */
    public static final Map<String, String> overcoming = MapsKt.mapOf(
            new Pair("木", "土"), new Pair("土", "水"),
            new Pair("水", "火"), new Pair("火", "金"),
            new Pair("金", "木")
    );
    /**
     * All twelve branches are keys. Four map to 土, and each other element gets two.
     */
    public static final Map<String, String> branchElements = MapsKt.mapOf(
            new Pair("寅", "木"), new Pair("卯", "木"),
            new Pair("巳", "火"), new Pair("午", "火"),
            new Pair("申", "金"), new Pair("酉", "金"),
            new Pair("亥", "水"), new Pair("子", "水"),
            new Pair("辰", "土"), new Pair("戌", "土"),
            new Pair("丑", "土"), new Pair("未", "土")
    );
    public static final List branches = CollectionsKt.listOf(
            new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"}
    );
    public static final List stems = CollectionsKt.listOf(
            new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"}
    );

    /**
     * Returns the shared map field itself; getGenerating does the same for its map.
     */
    public static Map getOvercoming() {
        return overcoming;
    }

    public static Map getGenerating() {
        return generating;
    }

    public static String elementOf(String branch) {
        // A null branch fails here with NullPointerException, before the trim.
        branch.getClass();
        // Same trim and last-character take as NobleTables.normalize, so "甲寅" and "寅" look up "寅" and
        // give "木".
        String key = StringsKt.takeLast(StringsKt.trim(branch).toString(), 1);
        String element = branchElements.get(key);
        // Unknown or blank input gives "", never null.
        return element != null ? element : "";
    }
}
