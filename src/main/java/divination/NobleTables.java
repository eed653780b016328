/*
 * Holds fixed lookup tables from heavenly stems and earthly branches to branches, and one search
 * over branch groups. findYiMaTaoHua first reduces its input with normalize to a single trailing
 * character. It then scans the four group rules in list order and returns the pair of the first
 * group containing that character.
 */
package divination;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables of the spirit stars (神煞) looked up by heavenly stem or earthly branch.
 */
public abstract class NobleTables {
    /**
     * Five labels in a fixed order.
     */
    public static final List nobleNames = CollectionsKt.listOf(new String[]{"天乙贵人", "驿马", "桃花", "文昌", "羊刃"});
    /**
     * Ten stem keys, each mapping to two branches. Stems on one row share the same pair: 甲, 戊 and
     * 庚 all give 丑 and 未. A key not in the map makes get return null.
     */
    public static final Map<String, List<String>> stemNobles = MapsKt.mapOf(
            new Pair("甲", CollectionsKt.listOf(new String[]{"丑", "未"})), new Pair("戊", CollectionsKt.listOf(new String[]{"丑", "未"})), new Pair("庚", CollectionsKt.listOf(new String[]{"丑", "未"})),
            new Pair("乙", CollectionsKt.listOf(new String[]{"子", "申"})), new Pair("己", CollectionsKt.listOf(new String[]{"子", "申"})),
            new Pair("丙", CollectionsKt.listOf(new String[]{"亥", "酉"})), new Pair("丁", CollectionsKt.listOf(new String[]{"亥", "酉"})),
            new Pair("壬", CollectionsKt.listOf(new String[]{"卯", "巳"})), new Pair("癸", CollectionsKt.listOf(new String[]{"卯", "巳"})),
            new Pair("辛", CollectionsKt.listOf(new String[]{"午", "寅"}))
    );
    /**
     * Four disjoint groups of three branches that together cover all twelve branches. Any single
     * branch therefore matches exactly one group, and list order does not change the result. For
     * example, 午 falls in 寅午戌 and yields the pair (申, 卯).
     */
    public static final List yiMaTaoHuaRules = CollectionsKt.listOf(
            new Pair(SetsKt.setOf(new String[]{"申", "子", "辰"}), new Pair("寅", "酉")), new Pair(SetsKt.setOf(new String[]{"寅", "午", "戌"}), new Pair("申", "卯")),
            new Pair(SetsKt.setOf(new String[]{"巳", "酉", "丑"}), new Pair("亥", "午")), new Pair(SetsKt.setOf(new String[]{"亥", "卯", "未"}), new Pair("巳", "子"))
    );
    /**
     * One branch per stem. Keys are single stem characters, so any other key, such as a full
     * stem-branch pair, returns null.
     */
    public static final Map<String, String> yangRenBranches = MapsKt.mapOf(
            new Pair("甲", "卯"), new Pair("乙", "寅"), new Pair("丙", "午"),
            new Pair("丁", "巳"), new Pair("戊", "午"), new Pair("己", "巳"),
            new Pair("庚", "酉"), new Pair("辛", "申"), new Pair("壬", "子"),
            new Pair("癸", "亥")
    );
    /**
     * Same key rule as yangRenBranches: exactly one branch for each of the ten stems, so 甲 gives
     * 巳.
     */
    public static final Map<String, String> wenChangBranches = MapsKt.mapOf(
            new Pair("甲", "巳"), new Pair("乙", "午"),
            new Pair("丙", "申"), new Pair("丁", "酉"), new Pair("戊", "申"),
            new Pair("己", "酉"), new Pair("庚", "亥"), new Pair("辛", "子"),
            new Pair("壬", "寅"), new Pair("癸", "卯")
    );

    // Returns the branch pair of the rule group containing the normalized branch, or null
    public static Pair<String, String> findYiMaTaoHua(String branch) {
        String stripped = normalize(branch);
        // A blank input is empty after the take, so no set can contain it.
        if (stripped.length() == 0) {
            return null;
        }
        // Sets compare whole strings, so a character that is not a branch, such as "甲", finds no
        // group and ends at the final null.
        for (Object item : yiMaTaoHuaRules) {
            Pair rule = (Pair) item;
            if (((Set) rule.getFirst()).contains(stripped)) {
                return (Pair) rule.getSecond();
            }
        }
        return null;
    }

    /**
     * Trims, then keeps the last character: " 甲子 " and a lone "子" both yield "子".
     */
    public static String normalize(String str) {
        return StringsKt.takeLast(StringsKt.trim(str).toString(), 1);
    }
}
