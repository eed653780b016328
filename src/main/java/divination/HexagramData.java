package divination;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The whole of hexagram_data.json: the list of hexagrams under "hexagrams". Read and written by
 * HexagramDataFileSerializer.
 */
public final class HexagramData {
    public static final HexagramDataFileCompanion Companion = new HexagramDataFileCompanion();

    /** Serializer of element 0, the list of HexagramInfo. */
    public static final Lazy[] serializers;

    public final List hexagrams;

    static {
        Function0 listSerializer = () -> BuiltinSerializersKt.ListSerializer(HexagramInfoSerializer.INSTANCE);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, listSerializer)};
    }

    /** The decoder's constructor: bit 0 of seen is set when "hexagrams" was read; it is required. */
    public HexagramData(int seen, List hexagrams) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HexagramDataFileSerializer.instance.getDescriptor());
        }
        this.hexagrams = hexagrams;
    }
}
