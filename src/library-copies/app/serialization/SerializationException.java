/*
 * Unchecked serialization error; being an IllegalArgumentException, it is also caught by handlers
 * for that type.
 */
package app.serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String str) {
        super(str);
    }

    public SerializationException(String str, Throwable cause) {
        super(str, cause);
    }
}
