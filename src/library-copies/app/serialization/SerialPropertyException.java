/*
 * Serialization error that adds a path list and a discriminator string, and can chain only to
 * another SerialPropertyException as its cause.
 */
package app.serialization;

import java.util.List;

public final class SerialPropertyException extends SerializationException {
    public final String discriminator;
    public final List path;

    public SerialPropertyException(String message, SerialPropertyException cause, List path, String discriminator) {
        super(message, cause);
        this.path = path;
        this.discriminator = discriminator;
    }
}
