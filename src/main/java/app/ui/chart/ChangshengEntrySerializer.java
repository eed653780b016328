/*
 * Serializer for a three-string ChangshengEntry whose elements name, shijue and chafa sit at
 * indices 0, 1 and 2. One shared instance builds the descriptor once in the static block, and
 * deserialize and serialize both use those same indices. The element order in the descriptor, the
 * child serializer array and both methods must therefore stay in step.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ChangshengEntrySerializer implements c5.z_2 {
    public static final ChangshengEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChangshengEntrySerializer serializer = new ChangshengEntrySerializer();
        INSTANCE = serializer;
        c5.v0_2 generatedDescriptor = new c5.v0_2("com.privetro.ui.screens.ChangshengEntry", serializer, 3);
        // The names are added in the same order as the indices 0, 1 and 2 that deserialize and
        // serialize handle.
        generatedDescriptor.k("name", false);
        generatedDescriptor.k("shijue", false);
        generatedDescriptor.k("chafa", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one entry per element in descriptor order, and all three are the same object.
        return new KSerializer[]{c5.h1_2.a, c5.h1_2.a, c5.h1_2.a};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = ChangshengEntrySerializer.descriptor;
        b5.a_2 compositeDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        String name = null;
        String shijue = null;
        String chafa = null;
        // seen holds one bit per field read (1, 2, 4); a field never read is null, which the constructor refuses. For
        // example, all three fields give 7, and name plus chafa give 5.
        int seen = 0;
        while (decoding) {
            // Each turn takes an index from compositeDecoder. The value -1 ends the loop and 0 to
            // 2 fill the matching field, so a repeated index overwrites the earlier value.
            int index = compositeDecoder.w(serialDescriptor);
            if (index == -1) {
                decoding = false;
            }
            else if (index == 0) {
                name = compositeDecoder.t(serialDescriptor, 0);
                seen |= 1;
            }
            else if (index == 1) {
                shijue = compositeDecoder.t(serialDescriptor, 1);
                seen |= 2;
            }
            else {
                // Any other index is passed to p4.d0.b, and the method returns null without
                // closing compositeDecoder.
                if (index != 2) {
                    p4.d0.b(index);
                    return null;
                }
                chafa = compositeDecoder.t(serialDescriptor, 2);
                seen |= 4;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new ChangshengEntry(name, shijue, chafa);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ChangshengEntrySerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a ChangshengEntry.
        ChangshengEntry entry = (ChangshengEntry) value;
        SerialDescriptor serialDescriptor = ChangshengEntrySerializer.descriptor;
        // The three strings are written at indices 0 to 2 in that order, and a is called on the
        // same encoder only after the last write.
        b5.b_2 compositeEncoder = encoder.c(serialDescriptor);
        ((a.a_2) compositeEncoder).Y(serialDescriptor, 0, entry.getName());
        ((a.a_2) compositeEncoder).Y(serialDescriptor, 1, entry.getShijue());
        ((a.a_2) compositeEncoder).Y(serialDescriptor, 2, entry.getChafa());
        compositeEncoder.a(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return c5.t0_2.b;
    }
}
