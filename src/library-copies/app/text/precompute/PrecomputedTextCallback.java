/*
 * Callable that turns the text and params fields into a PrecomputedTextCompat, using whatever the
 * fields hold at the moment call runs.
 */
package app.text.precompute;

import android.text.Spanned;

import androidx.core.text.PrecomputedTextCompat;

import java.util.concurrent.Callable;

/**
 * 文本预计算可调用
 */
public final class PrecomputedTextCallback implements Callable {
    public Spanned text;
    public PrecomputedTextCompat.Params params;

    @Override
    public Object call() {
        return PrecomputedTextCompat.create(text, params);
    }
}
