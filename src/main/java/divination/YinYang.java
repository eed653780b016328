package divination;

import app.serialization.SerializeWith;
import common.LazyMode;
import common.ResultKt;

@SerializeWith
public enum YinYang {
    YOUNG_YANG("少阳"),
    YOUNG_YIN("少阴"),
    OLD_YANG("老阳"),
    OLD_YIN("老阴");

    public static final YaoTypeCompanion Companion = new YaoTypeCompanion();
    public static final Object lazySerializer;
    public final String label;

    static {
        DivinationValueFactory divinationValueFactory = new DivinationValueFactory(4);
        lazySerializer = ResultKt.lazy(LazyMode.PUBLICATION, divinationValueFactory);
    }

    YinYang(String str) {
        this.label = str;
    }

    /**
     * True for YOUNG_YANG and OLD_YANG alone. Age plays no part, so both yin values give false.
     */
    public final boolean isYang() {
        return this == YOUNG_YANG || this == OLD_YANG;
    }
}
