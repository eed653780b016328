/*
 * Abstract source of a KSerializer chosen from a list of type arguments.
 */
package app.serialization.core;

import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * 序列化器提供者抽象类
 */
public abstract class SerializerProvider {
    public abstract KSerializer serializerFor(List typeArguments);
}
