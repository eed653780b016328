/*
 * Returns the serializer supplied by Najia's companion, unchanged.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class NajiaCompanion {
    public final KSerializer serializer() {
        return Najia.Companion.serializer();
    }
}
