/*
 * Encodes and decodes a structure with one required element, "hexagrams". Decoding builds a
 * HexagramData object, and encoding writes its list back out. One instance, created in the static
 * block, owns the shared descriptor. The list itself is handled by the lazily resolved serializer
 * at HexagramData.serializers[0], which childSerializers, deserialize and serialize all use.
 */
package divination;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class HexagramDataFileSerializer implements GeneratedSerializer {
    public static final HexagramDataFileSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is assigned before the descriptor is built because the descriptor takes
        // this serializer as its owner. The element count 1 given below must match the single
        // addElement call.
        HexagramDataFileSerializer hexagramDataFileSerializer = new HexagramDataFileSerializer();
        instance = hexagramDataFileSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privetro.divination.HexagramDataFile", hexagramDataFileSerializer, 1);
        // false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("hexagrams", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) HexagramData.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = HexagramData.serializers;
        boolean reading = true;
        List list = null;
        int seen = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain. Any index other than 0 cannot
            // belong to this one-element descriptor and is rejected.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The current list is passed in as the previous value. Bit 0 of seen then records
                // that hexagrams was read.
                list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), list);
                seen |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The seen mask goes to the constructor along with the list. The list is still null if the
        // input had no hexagrams element.
        return new HexagramData(seen, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HexagramData hexagramData = (HexagramData) obj;
        // getClass() makes a null argument fail with NullPointerException before any encoding
        // starts.
        hexagramData.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) HexagramData.serializers[0].getValue(), hexagramData.hexagrams);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
