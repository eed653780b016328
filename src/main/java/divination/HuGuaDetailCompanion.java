/*
 * Returns the serializer supplied by HuGuaDetail's companion, unchanged.
 */
package divination;

import kotlinx.serialization.KSerializer;

public final class HuGuaDetailCompanion {
    public final KSerializer serializer() {
        return HuGuaDetail.Companion.serializer();
    }
}
