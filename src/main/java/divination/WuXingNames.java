/*
 * Holds the names of the five elements as one fixed ordered list.
 */
package divination;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class WuXingNames {
    public static final List WuXingNames = CollectionsKt.listOf(new String[]{"水", "木", "金", "土", "火"});
}
