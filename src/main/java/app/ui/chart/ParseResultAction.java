/*
 * Click action that decodes a record's stored result JSON into a ChartResult and hands it, with
 * the record, to onParsed. If decoding fails, it puts an error text into errorMessage instead.
 */
package app.ui.chart;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import app.cachedb.ApiClientHolder;

import com.privetro.data.ChartRecordItem;
import com.privetro.data.ChartResult;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

public final class ParseResultAction implements Function0 {
    public final LazyItemScope scope;
    public final MutableState errorMessage;
    public final ChartRecordItem item;
    public final Function2 onParsed;

    public ParseResultAction(LazyItemScope scope, ChartRecordItem item, Function2 onParsed, MutableState errorMessage) {
        this.scope = scope;
        this.item = item;
        this.onParsed = onParsed;
        this.errorMessage = errorMessage;
    }

    @Override
    public Object invoke() {
        ChartRecordItem recordItem = this.item;
        Object result;
        // Any Throwable from decoding is caught and wrapped as a Result Failure rather than
        // thrown, including one from a null json field or malformed text.
        try {
            Json json = ApiClientHolder.json;
            String resultJson = recordItem.getResultJson();
            json.getClass();
            result = (ChartResult) json.decodeFromString((DeserializationStrategy) ChartResult.Companion.serializer(), resultJson);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (!(result instanceof Failure)) {
            // onParsed runs outside the try, so an exception it throws reaches the caller instead
            // of setting errorMessage.
            this.onParsed.invoke(recordItem, (ChartResult) result);
        }
        if (result instanceof Failure) {
            this.errorMessage.setValue("记录解析失败，无法查看详情");
        }
        return Unit.INSTANCE;
    }
}
