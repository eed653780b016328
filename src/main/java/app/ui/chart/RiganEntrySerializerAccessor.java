/*
 * Returns the shared RiganEntrySerializer instance for RiganEntry encoding and decoding.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;

public final class RiganEntrySerializerAccessor {
    public final KSerializer serializer() {
        return RiganEntrySerializer.INSTANCE;
    }
}
