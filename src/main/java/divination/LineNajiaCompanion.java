/*
 * Returns the serializer supplied by LineNajia's companion, unchanged.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class LineNajiaCompanion {
    public final KSerializer serializer() {
        return LineNajia.Companion.serializer();
    }
}
