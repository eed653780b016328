package divination;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One hexagram of hexagram_data.json: name, symbol, texts and the six-digit line codes that fall
 * on it. Read and written by HexagramInfoSerializer.
 */
public final class HexagramInfo {
    public static final HexagramInfoCompanion Companion = new HexagramInfoCompanion();

    /** Serializers of element 4 (yao_ci, String to String) and 5 (codes); 0 to 3 are strings. */
    public static final Lazy[] lazySerializers;

    public final String name;
    public final String unicode;
    public final String guaCi;
    public final String tuanCi;
    public final Map yaoCi;
    public final List codes;

    static {
        Function0 yaoCiSerializer = () -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        Function0 codesSerializer = () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        lazySerializers = new Lazy[]{null, null, null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, yaoCiSerializer),
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, codesSerializer)};
    }

    /**
     * The decoder's constructor: bit n of seen is set when element n was read. All six elements
     * are required, so a missing one throws MissingFieldException.
     */
    public HexagramInfo(int seen, String name, String unicode, String guaCi, String tuanCi, Map yaoCi, List codes) {
        if ((seen & 63) != 63) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, HexagramInfoSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.unicode = unicode;
        this.guaCi = guaCi;
        this.tuanCi = tuanCi;
        this.yaoCi = yaoCi;
        this.codes = codes;
    }
}
