/*
 * A zero-argument callback serving two screen actions chosen by kind, with its four fields holding
 * different things in each. Kind 4 builds a file prefix, title and subtitle from the record's
 * name, the selected category and the current time, then exports the analysis text as a PDF
 * through AnalysisUtils. Any other kind selects the held category, closes the picker and bumps a
 * counter.
 */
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
 * The AI analysis screen's two actions: kind 4 exports the analysis of the selected category as a
 * PDF, kind 5 picks a category and starts its analysis.
 */
public final class AiAnalysisAction implements Function0 {
    /**
     * Each field is cast on use to the type its kind's constructor stored, so invoking with the
     * other kind's layout fails on a cast.
     */
    public final Object recordOrCategory;
    public final MutableState selected;
    public final Object contextOrPicking;
    public final Object textOrCounter;
    public final int kind;

    /** Kind 5: the category, the selected-category state, the picker's open flag, the run counter. */
    public AiAnalysisAction(Object category, MutableState selected, MutableState picking, MutableState counter, int kind) {
        this.kind = kind;

        this.recordOrCategory = category;
        this.selected = selected;
        this.contextOrPicking = picking;
        this.textOrCounter = counter;
    }

    /** Kind 4: the record, the context, the selected-category state, the analysis text. */
    public AiAnalysisAction(Object record, Object context, MutableState selected, MutableState text, int kind) {
        this.kind = kind;

        this.recordOrCategory = record;
        this.contextOrPicking = context;
        this.selected = selected;
        this.textOrCounter = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                ChartRecordItem record = (ChartRecordItem) this.recordOrCategory;
                AiCategory cat = (AiCategory) this.selected.getValue();
                Context context = (Context) this.contextOrPicking;
                State textState = (MutableState) this.textOrCounter;


                // With no category selected nothing is exported, and Unit is still returned.
                if (cat != null) {
                    String name = record.getChartName();
                    // A blank chart name becomes a fixed placeholder, so the prefix and subtitle
                    // never have an empty name.
                    if (StringsKt.isBlank(name)) name = "用户";
                    SimpleDateFormat stampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String stamp = stampFormat.format(new Date());

                    // The second-precision stamp keeps exports from different seconds apart;
                    // cat.name goes into the file prefix while cat.label goes into the visible
                    // title.
                    String prefix = "AI分析-" + name + "-" + cat.name + "-" + stamp;

                    String title = "AI 解读 - " + cat.label;
                    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    String subtitle = "姓名: " + name + "    生成时间: " + timeFormat.format(new Date());
                    String resultMarkdown = (String) textState.getValue();


                    AnalysisUtils.exportAnalysisPdf(context, title, subtitle, resultMarkdown, prefix, new ExportResultCallback(context, 1));
                }


                return Unit.INSTANCE;
            default:
                // Default covers kind 5 and any other kind.
                this.selected.setValue((AiCategory) this.recordOrCategory);
                PlaceholderScreensKt.setBooleanValue((MutableState) this.contextOrPicking, false);

                MutableState countState = (MutableState) this.textOrCounter;
                // The counter moving, e.g. 2 to 3, gives observers a change even when the same
                // category is picked again and selected keeps an equal value.
                countState.setValue(((Number) countState.getValue()).intValue() + 1);

                return Unit.INSTANCE;
        }
    }
}
