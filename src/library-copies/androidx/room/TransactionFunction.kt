/*
 * Acts as a two-argument function whose path is picked by kind. Kinds 0 and 1 cast the arguments
 * to a body and continuation and pass them to useTransaction with the receiver. Any other kind
 * reads a descriptor and element index, works out nullability and stores it on the receiver.
 */
package androidx.room

import kotlin.coroutines.Continuation
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ElementNullability
import transaction.useTransaction

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
internal class TransactionFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val body = p1 as (Any?) -> Any?
                val continuation = p2 as Continuation<Any?>
                useTransaction(receiver as h0_2, body, continuation)
            }

            1 -> {
                val body = p1 as (Any?) -> Any?
                val continuation = p2 as Continuation<Any?>
                useTransaction(receiver as h0_2, body, continuation)
            }

            else -> {
                val descriptor = p1 as SerialDescriptor
                val elementIndex = (p2 as Number).toInt()
                // An element counts as nullable only when it is not optional and its element
                // descriptor's c() is true; that value is both stored and returned.
                val nullable = !descriptor.isElementOptional(elementIndex) &&
                    descriptor.getElementDescriptor(elementIndex).c()
                (receiver as ElementNullability).nullable = nullable
                nullable
            }
        }
    }
}
