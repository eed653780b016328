/*
 * Returns the one shared HexagramDataFileSerializer instance as this type's serializer.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class HexagramDataFileCompanion {
    public final KSerializer serializer() {
        return HexagramDataFileSerializer.instance;
    }
}
