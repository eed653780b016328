package core.result;

import compose.ComposableSelector;

public final class Success extends Result {
    public final Object value;
    public final ResultHandler handler;
    public final LogLevel level;

    public Success(Object value, LogLevel level, ResultHandler handler) {
        this.value = value;
        this.level = level;
        this.handler = handler;
    }
    
    @Override
    public Object getValue() {
        return value;
    }
    
    @Override
    public Result ensure(String message, ComposableSelector predicate) {
        // The predicate must return a Boolean; null fails on unboxing. The failure keeps this
        // value, handler and level.
        return (Boolean) predicate.invoke(value) ? this : new Failure(value, message, handler, level);
    }
}
