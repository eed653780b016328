package app.ui.chart;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    /**
     * Always returns ChangshengEntrySerializer.INSTANCE; no serializer is built here.
     */
    public final KSerializer serializer() {
        return ChangshengEntrySerializer.INSTANCE;
    }
}
