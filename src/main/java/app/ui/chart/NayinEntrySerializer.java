/*
 * Converts NayinEntry values to and from a kotlinx.serialization format as a structure of five
 * string elements. The static initializer builds one instance and its descriptor. serialize writes
 * elements 0 to 4 from the entry's getters. deserialize reads elements in whatever order the
 * decoder yields them until the decoder reports the end, then builds a NayinEntry from the
 * collected strings. Element indices tie the descriptor, childSerializers and both methods
 * together, so all of them must keep the same order.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NayinEntrySerializer implements GeneratedSerializer {
    public static final NayinEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, because the descriptor is constructed
        // with it. The count of 5 must match the addElement calls that follow.
        NayinEntrySerializer nayinEntrySerializer = new NayinEntrySerializer();
        INSTANCE = nayinEntrySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privetro.ui.screens.NayinEntry", nayinEntrySerializer, 5);
        // false marks each of the five elements as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("tip", false);
        pluginGeneratedSerialDescriptor.addElement("book1", false);
        pluginGeneratedSerialDescriptor.addElement("book2", false);
        pluginGeneratedSerialDescriptor.addElement("book3", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer per element, in element order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String name = null;
        String tip = null;
        String book1 = null;
        String book2 = null;
        String book3 = null;
        // bit n is set once element n has been read
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop.
            // Indices 0 to 4 map to the five fields and may arrive in any order.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // Any index outside 0 to 4 goes to p4.d0.b, and the method
                                    // returns null instead of an entry.
                                    p4.d0.b(index);
                                    return null;
                                }
                                // A repeated index overwrites the value read earlier, so the last
                                // occurrence wins, and its bit in seenFields is simply set again.
                                book3 = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                                seenFields |= 16;
                            } else {
                                book2 = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                                seenFields |= 8;
                            }
                        } else {
                            book1 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        tip = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // A field never read is null here, which NayinEntry's constructor refuses.
        return new NayinEntry(name, tip, book1, book2, book3);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for other types, and getClass throws
        // NullPointerException for null, both before any output is begun.
        NayinEntry nayinEntry = (NayinEntry) obj;
        nayinEntry.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String str = nayinEntry.getName();
        compositeEncoder.encodeStringElement(serialDescriptor, 0, str);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, nayinEntry.getTip());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, nayinEntry.getBook1());
        compositeEncoder.encodeStringElement(serialDescriptor, 3, nayinEntry.getBook2());
        compositeEncoder.encodeStringElement(serialDescriptor, 4, nayinEntry.getBook3());
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * NayinEntry takes no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
