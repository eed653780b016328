/*
 * Returns the shared NayinEntrySerializer instance as the KSerializer for NayinEntry.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;

public final class NayinEntryCompanion {
    public final KSerializer serializer() {
        return NayinEntrySerializer.INSTANCE;
    }
}
