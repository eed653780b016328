/*
 * Holds one shared AnalysisTarget, built once at class initialisation with the TimeStartAction
 * singleton in all five callback slots and false as the last argument.
 */
package app.serialization.core;

import chart.TimeStartAction;

/**
 * 序列化默认配置
 */
public abstract class SerializationDefaults {
    public static final AnalysisTarget defaults;
    
    static {
        TimeStartAction callback = TimeStartAction.INSTANCE;
        defaults = new AnalysisTarget(
                callback,
                callback,
                callback,
                callback,
                callback,
                false
        );
    }
}
