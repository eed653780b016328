/*
 * Gives access to the single shared HexagramInfo serializer instance.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class HexagramInfoCompanion {
    public final KSerializer serializer() {
        return HexagramInfoSerializer.INSTANCE;
    }
}
