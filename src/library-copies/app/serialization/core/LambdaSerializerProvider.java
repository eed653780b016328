/*
 * Builds a serializer per request by passing the type arguments to a stored function. Equality
 * stays the default identity, unlike FixedSerializerProvider.
 */
package app.serialization.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;

/**
 * 基于Lambda的SerializerProvider
 */
public final class LambdaSerializerProvider extends SerializerProvider {
    public final Function1 provider;

    public LambdaSerializerProvider(Function1 provider) {
        this.provider = provider;
    }

    @Override
    public KSerializer serializerFor(List typeArguments) {
        // A result that is not a KSerializer fails here with ClassCastException.
        return (KSerializer) provider.invoke(typeArguments);
    }
}
