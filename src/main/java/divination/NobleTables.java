package divination;

import chart.ChartParserKt;
import chart.Lists;
import common.LabeledValue;
import factory.ListFactory;
import util.StringUtils;

import java.util.List;
import java.util.Set;

/**
 * Tables of the spirit stars (神煞) looked up by heavenly stem or earthly branch.
 */
public abstract class NobleTables {
    public static final List nobleNames = ListFactory.listOf(new String[]{"天乙贵人", "驿马", "桃花", "文昌", "羊刃"});
    /**
     * Keyed by stem, each mapping to two branches. Stems with the same pair sit side by side, such
     * as 甲, 戊 and 庚.
     */
    public static final Object stemNobles = ChartParserKt.mapOfPairsOrEmpty(
            new LabeledValue("甲", ListFactory.listOf(new String[]{"丑", "未"})), new LabeledValue("戊", ListFactory.listOf(new String[]{"丑", "未"})), new LabeledValue("庚", ListFactory.listOf(new String[]{"丑", "未"})),
            new LabeledValue("乙", ListFactory.listOf(new String[]{"子", "申"})), new LabeledValue("己", ListFactory.listOf(new String[]{"子", "申"})),
            new LabeledValue("丙", ListFactory.listOf(new String[]{"亥", "酉"})), new LabeledValue("丁", ListFactory.listOf(new String[]{"亥", "酉"})),
            new LabeledValue("壬", ListFactory.listOf(new String[]{"卯", "巳"})), new LabeledValue("癸", ListFactory.listOf(new String[]{"卯", "巳"})),
            new LabeledValue("辛", ListFactory.listOf(new String[]{"午", "寅"}))
    );
    /**
     * Each rule pairs a three-branch set with two branches. The four sets split all twelve
     * branches without overlap, so at most one rule matches.
     */
    public static final List branchNobleRules = ListFactory.listOf(
            new LabeledValue(Lists.setOf(new String[]{"申", "子", "辰"}), new LabeledValue("寅", "酉")), new LabeledValue(Lists.setOf(new String[]{"寅", "午", "戌"}), new LabeledValue("申", "卯")),
            new LabeledValue(Lists.setOf(new String[]{"巳", "酉", "丑"}), new LabeledValue("亥", "午")), new LabeledValue(Lists.setOf(new String[]{"亥", "卯", "未"}), new LabeledValue("巳", "子"))
    );
    /**
     * One branch for each of the ten stems.
     */
    public static final Object stemNobleRules = ChartParserKt.mapOfPairsOrEmpty(
            new LabeledValue("甲", "卯"), new LabeledValue("乙", "寅"), new LabeledValue("丙", "午"),
            new LabeledValue("丁", "巳"), new LabeledValue("戊", "午"), new LabeledValue("己", "巳"),
            new LabeledValue("庚", "酉"), new LabeledValue("辛", "申"), new LabeledValue("壬", "子"),
            new LabeledValue("癸", "亥")
    );
    /**
     * Also one branch per stem. 丙 and 戊 both give 申, and 丁 and 己 both give 酉.
     */
    public static final Object stemBranchRules = ChartParserKt.mapOfPairsOrEmpty(
            new LabeledValue("甲", "巳"), new LabeledValue("乙", "午"),
            new LabeledValue("丙", "申"), new LabeledValue("丁", "酉"), new LabeledValue("戊", "申"),
            new LabeledValue("己", "酉"), new LabeledValue("庚", "亥"), new LabeledValue("辛", "子"),
            new LabeledValue("壬", "寅"), new LabeledValue("癸", "卯")
    );

    // Returns the branch pair of the rule group containing the normalized branch, or null
    public static LabeledValue findBranchNoble(String branch) {
        // Turns a stem-branch pair like "甲子" into "子".
        String stripped = normalize(branch);
        // A blank or single-character input is empty after the drop, so no set can contain it.
        if (stripped.length() == 0) {
            return null;
        }
        // The sets are disjoint, so rule order never changes the result.
        for (Object item : branchNobleRules) {
            LabeledValue rule = (LabeledValue) item;
            if (((Set) rule.first).contains(stripped)) {
                return (LabeledValue) rule.second;
            }
        }
        return null;
    }

    /**
     * Trims, then drops the first character: " 甲子 " yields "子", and a lone "子" yields "".
     */
    public static String normalize(String str) {
        return StringUtils.drop(1, StringUtils.trimText(str).toString());
    }
}
