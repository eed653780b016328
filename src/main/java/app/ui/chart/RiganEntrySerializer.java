/*
 * Converts RiganEntry objects to and from kotlinx.serialization formats as a structure of five
 * string elements: gan, month, source, original and translate. The static block builds the single
 * instance and its descriptor; serialize writes the five getters in index order, and deserialize
 * takes elements in whatever order the decoder reports them, storing each by index until the
 * decoder signals the end.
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

public final class RiganEntrySerializer implements GeneratedSerializer {
    public static final RiganEntrySerializer INSTANCE;
    /**
     * Shared by every call; element indices 0 to 4 here must line up with childSerializers and
     * with both the decode loop and the encode sequence below.
     */
    private static final SerialDescriptor descriptor;

    static {
        RiganEntrySerializer riganEntrySerializer = new RiganEntrySerializer();
        INSTANCE = riganEntrySerializer;
        // The serial name is a fixed string, so renaming or moving the class does not change it; 5
        // is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privetro.ui.screens.RiganEntry", riganEntrySerializer, 5);
        // false marks the element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("gan", false);
        pluginGeneratedSerialDescriptor.addElement("month", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("original", false);
        pluginGeneratedSerialDescriptor.addElement("translate", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        int i = 0;
        boolean z = true;
        // Loops until decodeElementIndex returns -1; an index reported twice overwrites the
        // earlier value.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                str4 = beginStructure.decodeStringElement(serialDescriptor, 3);
                i |= 8;
            } else if (decodeElementIndex != 4) {
                // Any index outside -1 to 4 goes to p4.d0.b, and this method then returns null.
                p4.d0.b(decodeElementIndex);
                return null;
            } else {
                str5 = beginStructure.decodeStringElement(serialDescriptor, 4);
                i |= 16;
            }
        }
        // Reached only after the -1 index ends the loop.
        beginStructure.endStructure(serialDescriptor);
        // Elements never seen stay null, which RiganEntry's constructor refuses.
        return new RiganEntry(str, str2, str3, str4, str5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RiganEntry riganEntry = (RiganEntry) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes all five elements, indices 0 to 4, with none skipped.
        beginStructure.encodeStringElement(serialDescriptor, 0, riganEntry.getGan());
        beginStructure.encodeStringElement(serialDescriptor, 1, riganEntry.getMonth());
        beginStructure.encodeStringElement(serialDescriptor, 2, riganEntry.getSource());
        beginStructure.encodeStringElement(serialDescriptor, 3, riganEntry.getOriginal());
        beginStructure.encodeStringElement(serialDescriptor, 4, riganEntry.getTranslate());
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
