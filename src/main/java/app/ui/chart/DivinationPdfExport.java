package app.ui.chart;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.report.AnalysisUtils;

import divination.HexagramResult;
import divination.HuGuaDetail;
import divination.LineNajia;
import divination.Najia;
import divination.YinYang;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import util.ComposableRouteHelper;

/**
 * Exports the AI reading of a cast as a PDF: the question (d), the cast (e) and the reading (f),
 * laid out as markdown sections before the reading itself.
 */
public final class DivinationPdfExport implements Function0 {
    public final Object c;
    public final MutableState d;
    public final Object e;
    public final Object f;

    public DivinationPdfExport(Context context, MutableState question, MutableState hexagram, MutableState analysisText) {
        this.c = context;
        this.d = question;
        this.e = hexagram;
        this.f = analysisText;
    }

    @Override
    public Object invoke() {
                Context context = (Context) this.c;
                State questionState = this.d;
                State state2 = (MutableState) this.e;
                State state3 = (MutableState) this.f;

                // The fixed locale keeps the stamp from changing with the device locale. The
                // pattern gives 8 digits, an underscore and 6 digits, which is 15 characters.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                String ts = sdf.format(new Date());
                String questionBrief;
                questionBrief = StringsKt.take(
                        (String) questionState.getValue(), 10
                );
                // When the brief is blank, a fixed word is used instead, so the prefix keeps a
                // text part after the stamp.
                if (StringsKt.isBlank(questionBrief)) {
                    questionBrief = "起卦";
                }
                // The prefix is the 15-character stamp, an underscore, then the brief.
                String prefix = ts + "_" + questionBrief;


                String title = "AI 解卦 - " + ((HexagramResult) state2.getValue()).getOriginalName();
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String subtitle = "问题: " + ((String) questionState.getValue()) + "    时间: " + sdf2.format(new Date());

                HexagramResult it = (HexagramResult) state2.getValue();
                String str2 = it.getGuaCi();
                String str3 = it.getTuanCi();
                List list2 = it.getLineTypes();

                String str4 = it.getDayGanZhi();
                String str5 = it.getMonthZhi();
                String str6 = it.getDayXunKong();
                String str7 = it.getLunarText();
                List list3 = it.getMovingLines();
                HuGuaDetail huGuaDetail = it.getHuGua();

                StringBuilder md = new StringBuilder();


                // 0) 起卦时刻
                if (!StringsKt.isBlank(str4)) {
                    // This whole section depends on the day pillar being present. The month pillar
                    // is printed without its own check, while the month branch and xun void are
                    // added only when present.
                    md.append("## 起卦时刻\n\n");
                    if (!StringsKt.isBlank(str7)) md.append("- ").append(str7).append('\n');
                    StringBuilder dayLine = new StringBuilder("- 日辰：").append(str4);
                    if (!StringsKt.isBlank(str6)) dayLine.append("（旬空：").append(str6).append("）");
                    md.append(dayLine.toString()).append('\n');
                    StringBuilder monthLine = new StringBuilder("- 月建：").append(it.getMonthGanZhi());
                    if (!StringsKt.isBlank(str5)) monthLine.append("（月支：").append(str5).append("）");
                    md.append(monthLine.toString()).append('\n');
                    md.append('\n');
                }

                // 1) 卦象总览
                md.append("## 卦象总览\n\n");
                md.append("- 本卦：" + it.getOriginalName() + "（" + it.getOriginalUnicode() + "）").append('\n');
                String str8 = it.getChangedName();
                // The changed hexagram is listed only when it has a name. A missing symbol prints
                // as empty parentheses, not "null".
                if (str8 != null) {
                    String str9 = it.getChangedUnicode();
                    if (str9 == null) str9 = "";
                    md.append("- 变卦：" + str8 + "（" + str9 + "）").append('\n');
                }
                if (huGuaDetail != null) {
                    md.append("- 互卦：" + huGuaDetail.getName() + "（" + huGuaDetail.getUnicode() + "）").append('\n');
                }
                md.append('\n');

                // 2) 动爻（如有）


                if (!list3.isEmpty()) {
                    md.append("## 动爻\n\n");
                    // Moving-line values are joined with "、", so values 2 and 5 print as 第2、5爻.
                    md.append("- 第" + CollectionsKt.joinToString(it.getMovingLines(), "、", "", "", -1, "...", null) + "爻").append("\n\n");
                }

                // 3) 六爻纳甲（逐爻列出，动爻附变爻）
                Najia najiaBen = it.getNajia();
                if (najiaBen != null) {
                    String metaPalace = najiaBen.guaGong;
                    String metaWuXing = najiaBen.guaWuXing;
                    String metaXunShou = "";
                    String metaKongWang = it.getDayXunKong();

                    ArrayList metaParts = new ArrayList();

                    // Palace and element always appear. Void and xun head are added only when
                    // present, and all parts are joined with " · ".
                    metaParts.add(metaPalace + "宫" + "·" + metaWuXing);

                    if (!StringsKt.isBlank(metaKongWang)) metaParts.add(metaKongWang);
                    if (!StringsKt.isBlank(metaXunShou)) metaParts.add(metaXunShou);

                    String metaLine = CollectionsKt.joinToString(metaParts, " · ", "", "", -1, "...", null);
                    md.append("## 六爻纳甲（" + metaLine + "）").append("\n\n");

                    List lines = najiaBen.lines;
                    // This runs from index 5 down to 0 so the top line prints first, labelled 6
                    // down to 1. lineTypes and najia lines must each hold at least six entries.
                    for (int i = 5; -1 < i; i--) {
                        String yaoLabel = ComposableRouteHelper.lineTitle(i + 1, ((YinYang) list2.get(i)).isYang());

                        LineNajia line = (LineNajia) lines.get(i);


                        YinYang lineType = (YinYang) list2.get(i);
                        // Only the old yang and old yin types count as moving.
                        boolean isMoving = lineType == YinYang.OLD_YANG || lineType == YinYang.OLD_YIN;


                        LineNajia changedLine = null;
                        // changedLine stays null unless the line moves and a changed najia with a
                        // line list exists. In that case only the base tags print.
                        if (isMoving) {
                            Najia changedNajia = it.getChangedNajia();

                            if (changedNajia != null) {
                                List changedLines = changedNajia.lines;

                                if (changedLines != null) changedLine = (LineNajia) CollectionsKt.getOrNull(changedLines, i);
                            }
                        }

                        ArrayList tags = new ArrayList();
                        if (!StringsKt.isBlank(line.getLiuShen())) tags.add(line.getLiuShen());

                        tags.add(yaoLabel);
                        tags.add(line.pillarLabel());
                        tags.add(line.getLiuQin());

                        // Shi, ying, void and moving flags are added as bold markdown tags. They
                        // follow the pillar and relative, in this fixed order.
                        if (line.isShi()) tags.add("**世**");
                        if (line.isYing()) tags.add("**应**");
                        if (line.isXunKong()) tags.add("**空**");

                        if (isMoving) tags.add("**动**");

                        String tagLine = CollectionsKt.joinToString(tags, " · ", "", "", -1, "...", null);
                        if (changedLine != null) {
                            String changedPillar = changedLine.pillarLabel();
                            md.append("- ").append(tagLine).append("　→　变 ").append(changedLine.getLiuQin()).append(" ").append(changedPillar).append('\n');
                        } else {
                            md.append("- ").append(tagLine).append('\n');
                        }
                    }
                    md.append('\n');
                }

                // 4) 互卦（逐爻 + 卦辞）
                if (huGuaDetail != null) {
                    List huLines = huGuaDetail.getLineTypes();
                    String huGuaCi = huGuaDetail.getGuaCi();


                    md.append("## 互卦（" + huGuaDetail.getName() + " " + huGuaDetail.getUnicode() + "）").append("\n\n");

                    // Lines are listed one by one only when exactly six types are present.
                    // Otherwise only the heading and the text are written.
                    if (huLines.size() == 6) {
                        for (int i = 5; -1 < i; i--) {
                            YinYang ly = (YinYang) huLines.get(i);
                            String yaoLabel = ComposableRouteHelper.lineTitle(i + 1, ly.isYang());


                            md.append("- " + yaoLabel + " · " + ly.label).append('\n');
                        }

                        md.append('\n');
                    }

                    if (!StringsKt.isBlank(huGuaCi)) {
                        md.append(huGuaCi).append("\n\n");
                    }
                }

                // 5) 卦辞 / 彖辞 / 动爻辞
                if (!StringsKt.isBlank(str2)) md.append("## 卦辞\n\n").append(str2).append("\n\n");
                if (!StringsKt.isBlank(str3)) md.append("## 彖辞\n\n").append(str3).append("\n\n");
                if (!list3.isEmpty()) {
                    md.append("## 动爻辞\n\n");

                    // Each moving-line value is used as an index into yaoCi, so it must be a valid
                    // index. Entries whose text is null are skipped.
                    for (Object element : list3) {
                        int yaoIndex = ((Number) element).intValue();

                        String yaoText = (String) it.getYaoCi().get(yaoIndex);
                        if (yaoText != null) {
                            md.append("- ").append(yaoText).append('\n');
                        }
                    }
                    md.append('\n');
                }


                // A rule line separates the generated sections from the AI text, which is appended
                // unchanged.
                md.append("---\n\n").append("## AI 解卦\n\n");
                String aiMarkdown = (String) state3.getValue();
                md.append(aiMarkdown);
                String markdown = md.toString();


                // The stamped prefix is the base name of the exported file. The callback is built
                // with 0 here and with 1 in case 4.
                AnalysisUtils.exportAnalysisPdf(context, title, subtitle, markdown, prefix, new ExportResultCallback(context, 0));
                return Unit.INSTANCE;
    }
}
