package androidx.room

/**
 * Calls [h0_2.onClosed] on the given receiver when invoked.
 */
internal class OnClosedFunction(
    private val receiver: h0_2,
) : () -> Unit {
    /**
     * Adapts receiver.onClosed to a plain () -> Unit callback.
     */
    override fun invoke() {
        return receiver.onClosed()
    }
}
