/*
 * Returns the shared ChangshengEntrySerializer instance, typed as a KSerializer.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;

public final class ChangshengEntryCompanion {
    public final KSerializer serializer() {
        return ChangshengEntrySerializer.INSTANCE;
    }
}
