/*
 * A passing specification holding a value: ensure returns this same object while the predicate
 * accepts the value, otherwise a FailedSpecification built from value, message, handler and level.
 */
package core.result;

import compose.ComposableSelector;

public final class ValidSpecification extends SpecificationComputer {
    public final Object value;
    public final Logger handler;
    public final VerificationMode level;

    public ValidSpecification(Object value, VerificationMode level, Logger handler) {
        this.value = value;
        this.level = level;
        this.handler = handler;
    }
    
    @Override
    public Object getValue() {
        return value;
    }
    
    @Override
    public SpecificationComputer ensure(String message, ComposableSelector predicate) {
        // The predicate's result is cast to Boolean, so a null or non-Boolean result throws rather
        // than failing the check.
        return (Boolean) predicate.invoke(value) ? this : new FailedSpecification(value, message, handler, level);
    }
}
