/*
 * Returns the single shared AppVersionInfoSerializer for encoding and decoding.
 */
package app.ui.chart;

import kotlinx.serialization.KSerializer;

public final class AppVersionInfoCompanion {
    public final KSerializer serializer() {
        return AppVersionInfoSerializer.INSTANCE;
    }
}
