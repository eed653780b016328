/*
 * Converts HexagramInfo objects to and from kotlinx.serialization structures with six elements:
 * four strings, then a map and a list whose serializers come from HexagramInfo.lazySerializers at
 * indices 4 and 5. A single descriptor is built once in the static block and shared by every call;
 * it names the elements as they appear in encoded form. Decoding reads elements in whatever order
 * the decoder reports and records in a bitmask which ones were seen. It then hands the values and
 * the mask to the HexagramInfo constructor. Encoding always writes all six elements in index
 * order.
 */
package divination;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class HexagramInfoSerializer implements GeneratedSerializer {
    public static final HexagramInfoSerializer INSTANCE = new HexagramInfoSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The map and list serializers are read from the same lazy slots that deserialize and
        // serialize use, so all three methods work with identical instances.
        Lazy lazy4 = HexagramInfo.lazySerializers[4];
        Lazy lazy5 = HexagramInfo.lazySerializers[5];
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                (KSerializer) lazy4.getValue(),
                (KSerializer) lazy5.getValue()
        };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // HexagramInfo has no type parameters, so no serializers are supplied here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HexagramInfoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String name = null;
        String unicode = null;
        String guaCi = null;
        String tuanCi = null;
        Map map = null;
        List list = null;
        // Bit k is set when element k was read; for example, reading only name and codes gives 1 |
        // 32 = 33.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    unicode = compositeDecoder.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    guaCi = compositeDecoder.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    tuanCi = compositeDecoder.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // The map decoded so far, which is null on the first read, is passed as the
                    // previous value in case the element appears again.
                    map = (Map) compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) HexagramInfo.lazySerializers[4].getValue(), map);
                    seen |= 16;
                    break;
                case 5:
                    list = (List) compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) HexagramInfo.lazySerializers[5].getValue(), list);
                    seen |= 32;
                    break;
                // An index outside 0 to 5 throws UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Fields the decoder never reported are still null here, and the mask that goes with them
        // shows which ones were present.
        return new HexagramInfo(seen, name, unicode, guaCi, tuanCi, map, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Anything other than a HexagramInfo fails here with ClassCastException.
        HexagramInfo obj = (HexagramInfo) value;
        SerialDescriptor descriptor = HexagramInfoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, obj.name);
        compositeEncoder.encodeStringElement(descriptor, 1, obj.unicode);
        compositeEncoder.encodeStringElement(descriptor, 2, obj.guaCi);
        compositeEncoder.encodeStringElement(descriptor, 3, obj.tuanCi);
        compositeEncoder.encodeSerializableElement(descriptor, 4, (SerializationStrategy) HexagramInfo.lazySerializers[4].getValue(), obj.yaoCi);
        compositeEncoder.encodeSerializableElement(descriptor, 5, (SerializationStrategy) HexagramInfo.lazySerializers[5].getValue(), obj.codes);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        // This block runs after INSTANCE is initialized, so the descriptor receives a non-null
        // serializer. The element count of 6 must match the addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.privetro.divination.HexagramInfo", INSTANCE, 6);
        // The order of these calls defines the indices 0 to 5 used by deserialize and serialize.
        // Each element is registered as not optional, and the names are the encoded keys, so
        // gua_ci holds the guaCi field.
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("unicode", false);
        generatedDescriptor.addElement("gua_ci", false);
        generatedDescriptor.addElement("tuan_ci", false);
        generatedDescriptor.addElement("yao_ci", false);
        generatedDescriptor.addElement("codes", false);
        descriptor = generatedDescriptor;
    }
}
