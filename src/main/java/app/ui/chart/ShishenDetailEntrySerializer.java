package app.ui.chart;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for ShishenDetailEntry with four string elements. Indices 0-3 must match across the
 * descriptor, childSerializers, deserialize and serialize: name, tip, gujue, shishen.
 */
public final class ShishenDetailEntrySerializer implements c5.z_2 {
    public static final ShishenDetailEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ShishenDetailEntrySerializer shishenDetailEntrySerializer = new ShishenDetailEntrySerializer();
        INSTANCE = shishenDetailEntrySerializer;
        // Element count 4. The elements below are added in index order, and false marks each one
        // as not optional.
        c5.v0_2 pluginGeneratedSerialDescriptor = new c5.v0_2("com.privetro.ui.screens.ShishenDetailEntry", shishenDetailEntrySerializer, 4);
        pluginGeneratedSerialDescriptor.k("name", false);
        pluginGeneratedSerialDescriptor.k("tip", false);
        pluginGeneratedSerialDescriptor.k("gujue", false);
        pluginGeneratedSerialDescriptor.k("shishen", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = c5.h1_2.a;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        b5.a_2 compositeDecoder = decoder.c(serialDescriptor);
        String name = null;
        String tip = null;
        String gujue = null;
        String shishen = null;
        // Each bit records one field that was read: 1 name, 2 tip, 4 gujue, 8 shishen. When all
        // four arrive the mask is 15. Fields never read stay null, which the constructor refuses.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop. Other indices may arrive in any order, and a repeated index
            // overwrites the earlier value.
            int index = compositeDecoder.w(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    name = compositeDecoder.t(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    tip = compositeDecoder.t(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    gujue = compositeDecoder.t(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    if (index != 3) {
                        // Any index other than 0-3 goes to p4.d0.b, and null is returned.
                        p4.d0.b(index);
                        return null;
                    }
                    shishen = compositeDecoder.t(serialDescriptor, 3);
                    seenFields |= 8;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed only after every element has been read.
        compositeDecoder.a(serialDescriptor);
        return new ShishenDetailEntry(name, tip, gujue, shishen);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ShishenDetailEntry entry = (ShishenDetailEntry) obj;
        SerialDescriptor serialDescriptor = descriptor;
        b5.b_2 compositeEncoder = encoder.c(serialDescriptor);
        String name = entry.getName();
        a.a_2 elementEncoder = (a.a_2) compositeEncoder;
        // Elements are written in index order, matching the descriptor.
        elementEncoder.Y(serialDescriptor, 0, name);
        elementEncoder.Y(serialDescriptor, 1, entry.getTip());
        elementEncoder.Y(serialDescriptor, 2, entry.getGujue());
        elementEncoder.Y(serialDescriptor, 3, entry.getShishen());
        compositeEncoder.a(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return c5.t0_2.b;
    }
}
