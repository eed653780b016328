/*
 * Represents a failed check. It holds the rejected value, its message and a VerificationMode, and
 * it builds an exception when constructed. getValue uses the mode to decide whether to throw that
 * exception, log the failure or return null. ensure keeps the failure in place, so later checks
 * chained after it are skipped.
 */
package core.result;

import android.util.Log;

import chart.Lists;

import compose.ComposableSelector;

public final class FailedSpecification extends SpecificationComputer {
    public final Object value;
    public final String message;
    public final VerificationMode level;
    public final WindowStrictModeException error;
    
    public FailedSpecification(Object value, String message, Logger handler, VerificationMode level) {
        this.value = value;
        this.message = message;
        this.level = level;
        // The exception is created here, so its stack trace records the caller of this
        // constructor, not the caller of getValue.
        WindowStrictModeException ex = new WindowStrictModeException(message + " value: " + value);
        StackTraceElement[] stackTrace = ex.getStackTrace();
        // The trace is replaced by the Lists.drop result with count 2, copied back into a
        // StackTraceElement array.
        ex.setStackTrace((StackTraceElement[]) Lists.drop(2, stackTrace).toArray(new StackTraceElement[0]));
        this.error = ex;
    }
    
    @Override
    public Object getValue() {
        // Depends on VerificationMode's declaration order. Ordinal 0 throws, 1 logs and yields null, and 2
        // yields null silently. Reordering the enum constants changes this behavior.
        switch (level.ordinal()) {
            case 0:
                // sneakyThrow never returns. The throw keyword only tells the compiler that this
                // branch ends.
                throw sneakyThrow(error);
            case 1:
                Log.d("g", message + " value: " + value);
                return null;
            case 2:
                return null;
            default:
                // Reached for any ordinal other than 0, 1 or 2; null is returned after the call.
                androidx.compose.animation.d_2.n();
                return null;
        }
    }
    
    @Override
    public SpecificationComputer ensure(String message, ComposableSelector predicate) {
        // Neither argument is evaluated, so the first failure stays the result of the whole chain.
        return this;
    }

    // Throws the error without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions get past the
        // compiler. The cast is erased and does no runtime check.
        throw (T) thrown;
    }
}
