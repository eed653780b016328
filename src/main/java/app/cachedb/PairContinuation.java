/*
 * Suspension state for ListFactory.loadPair; resuming stores the result and calls loadPair again,
 * passing this object.
 */
package app.cachedb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import loaders.ListFactory;

public final class PairContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public PairContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ListFactory.loadPair(null, null, this);
    }
}
