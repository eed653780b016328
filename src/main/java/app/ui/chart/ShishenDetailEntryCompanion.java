/*
 * Returns ShishenDetailEntrySerializer.INSTANCE as a KSerializer each time serializer() is called.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;

public final class ShishenDetailEntryCompanion {
    public final KSerializer serializer() {
        return ShishenDetailEntrySerializer.INSTANCE;
    }
}
