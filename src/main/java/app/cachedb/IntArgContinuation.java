/*
 * Suspension state for ListFactory.loadPaged with two extra int fields; resuming stores the result
 * and calls loadPaged with zeros and this object.
 */
package app.cachedb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loaders.ListFactory;

public final class IntArgContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int firstArg;
    public int secondArg;

    public IntArgContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the low bits of label survive, e.g. 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return ListFactory.loadPaged(null, 0, 0, this);
    }
}
