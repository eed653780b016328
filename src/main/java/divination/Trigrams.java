package divination;

import chart.ChartParserKt;
import common.LabeledValue;
import factory.ListFactory;

import java.util.List;

// Maps trigram number (1-8) to its three lines, true for a yang line
public abstract class Trigrams {
    /**
     * Counting down in binary with yang as 1 gives each line list: trigram n holds 8 - n, so 3 is
     * 101 (yang, yin, yang), 1 is all yang and 8 all yin.
     */
    public static final Object trigramLines = ChartParserKt.mapOfPairsOrEmpty(new LabeledValue(1, ListFactory.listOf(new Boolean[]{true, true, true})),
            new LabeledValue(2, ListFactory.listOf(new Boolean[]{true, true, false})), new LabeledValue(3, ListFactory.listOf(new Boolean[]{true, false, true})), new LabeledValue(4, ListFactory.listOf(new Boolean[]{true, false, false})), new LabeledValue(5, ListFactory.listOf(new Boolean[]{false, true, true})),
            new LabeledValue(6, ListFactory.listOf(new Boolean[]{false, true, false})), new LabeledValue(7, ListFactory.listOf(new Boolean[]{false, false, true})), new LabeledValue(8, ListFactory.listOf(new Boolean[]{false, false, false})));
    /**
     * The twelve branches in cycle order, so index 0 is 子 and index 11 is 亥.
     */
    public static final List earthlyBranches = ListFactory.listOf(new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"});
}
