/*
 * Returns the serializer supplied by HexagramResult's companion, unchanged.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class HexagramResultCompanion {
    public final KSerializer serializer() {
        return HexagramResult.Companion.serializer();
    }
}
