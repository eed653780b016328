/*
 * Unwraps YinYang's lazily held serializer and returns it to callers.
 */
package divination;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class YinYangCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) YinYang.lazySerializer).getValue();
    }
}
