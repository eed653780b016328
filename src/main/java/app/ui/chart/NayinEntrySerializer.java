package app.ui.chart;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for NayinEntry with five string elements. Indices 0 to 4 are shared by the
 * descriptor, the decode loop and the encode calls, so all three must change together.
 */
public final class NayinEntrySerializer implements c5.z_2 {
    public static final NayinEntrySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        NayinEntrySerializer nayinEntrySerializer = new NayinEntrySerializer();
        INSTANCE = nayinEntrySerializer;
        c5.v0_2 pluginGeneratedSerialDescriptor = new c5.v0_2("com.privetro.ui.screens.NayinEntry", nayinEntrySerializer, 5);
        // Elements are listed in index order: name, tip, book1, book2, book3.
        pluginGeneratedSerialDescriptor.k("name", false);
        pluginGeneratedSerialDescriptor.k("tip", false);
        pluginGeneratedSerialDescriptor.k("book1", false);
        pluginGeneratedSerialDescriptor.k("book2", false);
        pluginGeneratedSerialDescriptor.k("book3", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        c5.h1_2 stringSerializer = c5.h1_2.a;
        // One string serializer per element, in the same index order as the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        b5.a_2 compositeDecoder = decoder.c(serialDescriptor);
        String name = null;
        String tip = null;
        String book1 = null;
        String book2 = null;
        String book3 = null;
        // bit n is set once element n has been read
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // Elements may arrive in any order, and -1 ends the loop. A repeated index overwrites
            // the earlier value. Fields never seen stay null with their bit clear; if only name
            // and tip are read, seenFields is 3.
            int index = compositeDecoder.w(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // Any index above 4, or below -1, leaves through here and no
                                    // entry is built from the partial fields.
                                    p4.d0.b(index);
                                    return null;
                                }
                                book3 = compositeDecoder.t(serialDescriptor, 4);
                                seenFields |= 16;
                            } else {
                                book2 = compositeDecoder.t(serialDescriptor, 3);
                                seenFields |= 8;
                            }
                        } else {
                            book1 = compositeDecoder.t(serialDescriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        tip = compositeDecoder.t(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    name = compositeDecoder.t(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }
        // Reached only after the loop sees -1, never on the early exit above.
        compositeDecoder.a(serialDescriptor);
        // A field never read is null here, which NayinEntry's constructor refuses.
        return new NayinEntry(name, tip, book1, book2, book3);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        NayinEntry nayinEntry = (NayinEntry) obj;
        // A null entry throws NullPointerException here, before anything is written.
        nayinEntry.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        b5.b_2 compositeEncoder = encoder.c(serialDescriptor);
        String str = nayinEntry.getName();
        // This cast needs this concrete encoder type. Any other encoder throws ClassCastException.
        a.a_2 compositeEncoderImpl = (a.a_2) compositeEncoder;
        compositeEncoderImpl.Y(serialDescriptor, 0, str);
        compositeEncoderImpl.Y(serialDescriptor, 1, nayinEntry.getTip());
        compositeEncoderImpl.Y(serialDescriptor, 2, nayinEntry.getBook1());
        compositeEncoderImpl.Y(serialDescriptor, 3, nayinEntry.getBook2());
        compositeEncoderImpl.Y(serialDescriptor, 4, nayinEntry.getBook3());
        compositeEncoder.a(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return c5.t0_2.b;
    }
}
