package app.ui.chart;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.report.AnalysisUtils;

import com.privetro.data.ChartRecordItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The AI analysis screen's two actions, moved out of the merged class n (its cases 4 and 5): kind 4
 * exports the analysis of the selected category as a PDF, kind 5 picks a category and starts its
 * analysis.
 */
public final class AiAnalysisAction implements Function0 {
    public final Object c;
    public final MutableState d;
    public final Object e;
    public final Object f;
    public final int b;

    /** Kind 5: the category, the selected-category state, the picker's open flag, the run counter. */
    public AiAnalysisAction(Object primaryValue, MutableState stateValue, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.b = kind;

        this.c = primaryValue;
        this.d = stateValue;
        this.e = mutableState2;
        this.f = mutableState3;
    }

    /** Kind 4: the record, the context, the selected-category state, the analysis text. */
    public AiAnalysisAction(Object primaryValue, Object secondaryValue, MutableState stateValue, MutableState mutableState2, int kind) {
        this.b = kind;

        this.c = primaryValue;
        this.e = secondaryValue;
        this.d = stateValue;
        this.f = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 4:
                ChartRecordItem it2 = (ChartRecordItem) this.c;
                AiCategory cat = (AiCategory) this.d.getValue();
                Context context3 = (Context) this.e;
                State srcMd = (MutableState) this.f;


                // Nothing is exported while no category is selected.
                if (cat != null) {
                    String str14 = it2.getChartName();
                    // An empty chart name falls back to a fixed label, so the prefix and subtitle
                    // still carry a name.
                    if (StringsKt.isBlank(str14)) str14 = "用户";
                    String str15 = str14;
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String ts2 = sdf3.format(new Date());

                    // The prefix reads "AI分析-", then the name, "-", the category id, "-", and the
                    // 15-character stamp.
                    String prefix2 = "AI分析-" + str15 + "-" + cat.name + "-" + ts2;

                    String title2 = "AI 解读 - " + cat.label;
                    SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    String subtitle2 = "姓名: " + str15 + "    生成时间: " + sdf4.format(new Date());
                    String resultMarkdown = (String) srcMd.getValue();


                    AnalysisUtils.exportAnalysisPdf(context3, title2, subtitle2, resultMarkdown, prefix2, new ExportResultCallback(context3, 1));
                }


                return Unit.INSTANCE;
            default:
                // Selects the category, turns the toggle off and bumps the counter. The counter
                // rises on every call, even when the same category is picked again.
                this.d.setValue((AiCategory) this.c);
                PlaceholderScreensKt.setBooleanValue((MutableState) this.e, false);

                MutableState countState = (MutableState) this.f;
                countState.setValue(((Number) countState.getValue()).intValue() + 1);

                return Unit.INSTANCE;
        }
    }
}
