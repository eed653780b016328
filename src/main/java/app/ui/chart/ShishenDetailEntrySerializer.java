/*
 * kotlinx.serialization serializer for ShishenDetailEntry, made of four strings. One INSTANCE and
 * its descriptor are built at class load, with elements name, tip, gujue and shishen, none of them
 * optional. serialize writes the four strings in index order 0 to 3. deserialize reads elements in
 * whatever order the decoder reports them until the decoder signals the end, then builds the
 * entry. Both methods open and close the structure on the same descriptor.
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

public final class ShishenDetailEntrySerializer implements GeneratedSerializer {
    /**
     * Assigned in the static block before the descriptor is built, because the descriptor's
     * constructor takes this instance.
     */
    public static final ShishenDetailEntrySerializer INSTANCE;
    /**
     * Element indices follow the addElement order: name 0, tip 1, gujue 2, shishen 3; both
     * serialize and deserialize hard-code these indices.
     */
    private static final SerialDescriptor descriptor;

    static {
        ShishenDetailEntrySerializer shishenDetailEntrySerializer = new ShishenDetailEntrySerializer();
        INSTANCE = shishenDetailEntrySerializer;
        // 4 is the element count and must match the four addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privetro.ui.screens.ShishenDetailEntry", shishenDetailEntrySerializer, 4);
        // false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("tip", false);
        pluginGeneratedSerialDescriptor.addElement("gujue", false);
        pluginGeneratedSerialDescriptor.addElement("shishen", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One StringSerializer instance fills all four slots, in element index order.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String name = null;
        String tip = null;
        String gujue = null;
        String shishen = null;
        // Each bit records one field that was read: 1 name, 2 tip, 4 gujue, 8 shishen. When all
        // four arrive the mask is 15. Fields never read stay null, which the constructor refuses.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns -1, CompositeDecoder.DECODE_DONE, once the structure has
            // no more elements, and that ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    tip = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    gujue = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    // An index outside 0 to 3 is passed to p4.d0.b, and the method returns null
                    // without building an entry.
                    if (index != 3) {
                        p4.d0.b(index);
                        return null;
                    }
                    shishen = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The entry is built from whatever was read; for example, input that carries only name and
        // tip leaves seenFields at 3 and passes null for gujue and shishen.
        return new ShishenDetailEntry(name, tip, gujue, shishen);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // obj is cast without a type check, so a value of another type throws ClassCastException.
        ShishenDetailEntry entry = (ShishenDetailEntry) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Fields are written in index order 0 to 3 with the same descriptor, matching the indices
        // that deserialize checks.
        String name = entry.getName();
        compositeEncoder.encodeStringElement(serialDescriptor, 0, name);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, entry.getTip());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, entry.getGujue());
        compositeEncoder.encodeStringElement(serialDescriptor, 3, entry.getShishen());
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
