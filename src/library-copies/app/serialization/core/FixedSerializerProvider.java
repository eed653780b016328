/*
 * Supplies one fixed KSerializer whatever the type arguments are, with value equality based on
 * that serializer.
 */
package app.serialization.core;

import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * 固定版本的SerializerProvider
 */
public final class FixedSerializerProvider extends SerializerProvider {
    public final KSerializer serializer;

    public FixedSerializerProvider(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public KSerializer serializerFor(List typeArguments) {
        // The typeArguments list is ignored, so every request gets the same serializer instance.
        return serializer;
    }

    @Override
    public boolean equals(Object obj) {
        // Two providers are equal when their serializers are equal, which keeps equals consistent
        // with hashCode below.
        return obj instanceof FixedSerializerProvider && 
               ((FixedSerializerProvider) obj).serializer.equals(serializer);
    }

    @Override
    public int hashCode() {
        return serializer.hashCode();
    }
}
