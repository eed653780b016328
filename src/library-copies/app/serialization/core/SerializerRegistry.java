/*
 * Registration interface for serializers keyed by KClass: fixed serializers, provider functions,
 * default or contextual providers, and polymorphic subclasses of a base type.
 */
package app.serialization.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

/**
 * 序列化器注册表接口
 */
public interface SerializerRegistry {
    void registerProvider(KClass type, Function1 provider);
    
    default void registerSerializer(KClass type, KSerializer serializer) {
        // Wraps the fixed serializer in a Function1 and forwards it, so implementations only have
        // to store providers.
        registerProvider(type, new androidx.compose.foundation.contextmenu.e_2(serializer, 11));
    }
    
    void registerDefaultProvider(KClass type, Function1 provider);
    void registerContextualProvider(KClass type, Function1 provider);
    void registerPolymorphicSerializer(KClass type, KClass baseType, KSerializer serializer);
}
