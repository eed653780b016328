/*
 * Supplies two constant tables: the line pattern of each of the eight trigrams, and the twelve
 * earthly branches in their cyclic order.
 */
package divination;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

// Maps trigram number (1-8) to its three lines, true for a yang line
public abstract class Trigrams {
    /**
     * The patterns count down in binary. Trigram n gives the three bits of n-1, most significant
     * first, with a 0 bit read as yang. For example, 6 gives 101, which is yin, yang, yin.
     */
    public static final Map<Integer, List<Boolean>> trigramLines = MapsKt.mapOf(new Pair(1, CollectionsKt.listOf(new Boolean[]{true, true, true})),
            new Pair(2, CollectionsKt.listOf(new Boolean[]{true, true, false})), new Pair(3, CollectionsKt.listOf(new Boolean[]{true, false, true})), new Pair(4, CollectionsKt.listOf(new Boolean[]{true, false, false})), new Pair(5, CollectionsKt.listOf(new Boolean[]{false, true, true})),
            new Pair(6, CollectionsKt.listOf(new Boolean[]{false, true, false})), new Pair(7, CollectionsKt.listOf(new Boolean[]{false, false, true})), new Pair(8, CollectionsKt.listOf(new Boolean[]{false, false, false})));
    /**
     * Index 0 is 子 and index 11 is 亥; WuXingRelations.branches lists them in the same order.
     */
    public static final List earthlyBranches = CollectionsKt.listOf(new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"});
}
