/*
 * Enumerates the four kinds of line, each with a Chinese label, and exposes a serializer built on
 * first use. isYang returns true for OLD_YANG and YOUNG_YANG and false for both yin kinds.
 */
package divination;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum YinYang {
    YOUNG_YANG("少阳"),
    YOUNG_YIN("少阴"),
    OLD_YANG("老阳"),
    OLD_YIN("老阴");

    public static final YinYangCompanion Companion = new YinYangCompanion();
    public static final Object lazySerializer;
    public final String label;

    static {
        Function0 serializerFactory = () -> EnumsKt.createSimpleEnumSerializer("com.privetro.divination.YinYang", values());
        // PUBLICATION lets concurrent first calls each run the factory but publishes only one
        // result. The serializer takes its constants from values(), in declaration order.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    YinYang(String str) {
        this.label = str;
    }

    public final boolean isYang() {
        return this == YOUNG_YANG || this == OLD_YANG;
    }
}
