/*
 * A JSON primitive that holds raw text and a flag for whether that text is a string; equality and
 * hashing use both, so the string "1" never equals the number 1.
 */
package json

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.printQuoted

public class JsonLiteral(body: String, isString: Boolean) : JsonPrimitive() {
    public override val isString: Boolean = isString
    public override val content: String = body.toString()

    /**
     * Strings are printed quoted by printQuoted, while other literals print their content
     * unchanged, so 42 stays 42.
     */
    public override fun toString(): String =
        if (isString) buildString { printQuoted(content) } else content

    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is JsonLiteral
                        && isString == other.isString
                        && content == other.content)
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
