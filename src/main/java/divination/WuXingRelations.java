package divination;

import chart.ChartParserKt;
import common.LabeledValue;
import factory.ListFactory;
import util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Five Elements (五行) relations table.
 */
public abstract class WuXingRelations {
    /**
     * Maps each element to the one it generates. Five steps go round the cycle: 木→火→土→金→水→木.
     */
    public static final Object generating = ChartParserKt.mapOfPairsOrEmpty(
            new LabeledValue("木", "火"), new LabeledValue("火", "土"),
            new LabeledValue("土", "金"), new LabeledValue("金", "水"),
            new LabeledValue("水", "木")
    );
    /**
     * Maps each element to the one it overcomes: 木→土→水→火→金→木.
     */
    public static final Object overcoming = ChartParserKt.mapOfPairsOrEmpty(
            new LabeledValue("木", "土"), new LabeledValue("土", "水"),
            new LabeledValue("水", "火"), new LabeledValue("火", "金"),
            new LabeledValue("金", "木")
    );
    /**
     * Covers all twelve branches. 土 takes four of them, every other element two.
     */
    public static final Object branchElements = ChartParserKt.mapOfPairsOrEmpty(
            new LabeledValue("寅", "木"), new LabeledValue("卯", "木"),
            new LabeledValue("巳", "火"), new LabeledValue("午", "火"),
            new LabeledValue("申", "金"), new LabeledValue("酉", "金"),
            new LabeledValue("亥", "水"), new LabeledValue("子", "水"),
            new LabeledValue("辰", "土"), new LabeledValue("戌", "土"),
            new LabeledValue("丑", "土"), new LabeledValue("未", "土")
    );
    public static final List branches = ListFactory.listOf(
            new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"}
    );
    public static final List stems = ListFactory.listOf(
            new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"}
    );

    public static Map getOvercoming() {
        return (Map) overcoming;
    }

    public static Map getGenerating() {
        return (Map) generating;
    }

    public static String elementOf(String branch) {
        // Throws NullPointerException on null input.
        branch.getClass();
        // Same trim and first-character drop as NobleTables.normalize, so "甲寅" looks up "寅" and
        // gives "木".
        String sb = StringUtils.drop(1, StringUtils.trimText(branch).toString());
        String str = (String) ((Map) branchElements).get(sb);
        // Unknown or too-short input gives "", never null.
        return str != null ? str : "";
    }
}
