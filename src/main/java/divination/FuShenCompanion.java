/*
 * Returns the serializer held by FuShen's companion object.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class FuShenCompanion {
    public final KSerializer serializer() {
        return FuShen.Companion.serializer();
    }
}
