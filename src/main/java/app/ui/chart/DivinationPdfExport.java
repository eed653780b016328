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

import util.LineNames;

/**
 * Exports the AI reading of a cast as a PDF: the question and the cast, laid out as markdown
 * sections, before the reading itself.
 */
public final class DivinationPdfExport implements Function0 {
    public final Context context;
    public final MutableState question;
    public final MutableState hexagram;
    public final MutableState analysisText;

    public DivinationPdfExport(Context context, MutableState question, MutableState hexagram, MutableState analysisText) {
        this.context = context;
        this.question = question;
        this.hexagram = hexagram;
        this.analysisText = analysisText;
    }

    @Override
    public Object invoke() {
                Context context = this.context;
                State questionState = this.question;
                State hexagramState = this.hexagram;
                State analysisState = this.analysisText;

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


                String title = "AI 解卦 - " + ((HexagramResult) hexagramState.getValue()).getOriginalName();
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String subtitle = "问题: " + ((String) questionState.getValue()) + "    时间: " + sdf2.format(new Date());

                HexagramResult it = (HexagramResult) hexagramState.getValue();
                String guaCi = it.getGuaCi();
                String tuanCi = it.getTuanCi();
                List lineTypes = it.getLineTypes();

                String dayGanZhi = it.getDayGanZhi();
                String monthZhi = it.getMonthZhi();
                String dayXunKong = it.getDayXunKong();
                String lunarText = it.getLunarText();
                List movingLines = it.getMovingLines();
                HuGuaDetail huGuaDetail = it.getHuGua();

                StringBuilder md = new StringBuilder();


                // 0) 起卦时刻
                if (!StringsKt.isBlank(dayGanZhi)) {
                    // This whole section depends on the day pillar being present. The month pillar
                    // is printed without its own check, while the month branch and xun void are
                    // added only when present.
                    md.append("## 起卦时刻\n\n");
                    if (!StringsKt.isBlank(lunarText)) md.append("- ").append(lunarText).append('\n');
                    StringBuilder dayLine = new StringBuilder("- 日辰：").append(dayGanZhi);
                    if (!StringsKt.isBlank(dayXunKong)) dayLine.append("（旬空：").append(dayXunKong).append("）");
                    md.append(dayLine.toString()).append('\n');
                    StringBuilder monthLine = new StringBuilder("- 月建：").append(it.getMonthGanZhi());
                    if (!StringsKt.isBlank(monthZhi)) monthLine.append("（月支：").append(monthZhi).append("）");
                    md.append(monthLine.toString()).append('\n');
                    md.append('\n');
                }

                // 1) 卦象总览
                md.append("## 卦象总览\n\n");
                md.append("- 本卦：" + it.getOriginalName() + "（" + it.getOriginalUnicode() + "）").append('\n');
                String changedName = it.getChangedName();
                // The changed hexagram is listed only when it has a name. A missing symbol prints
                // as empty parentheses, not "null".
                if (changedName != null) {
                    String changedUnicode = it.getChangedUnicode();
                    if (changedUnicode == null) changedUnicode = "";
                    md.append("- 变卦：" + changedName + "（" + changedUnicode + "）").append('\n');
                }
                if (huGuaDetail != null) {
                    md.append("- 互卦：" + huGuaDetail.getName() + "（" + huGuaDetail.getUnicode() + "）").append('\n');
                }
                md.append('\n');

                // 2) 动爻（如有）


                if (!movingLines.isEmpty()) {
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
                        String yaoLabel = LineNames.lineTitle(i + 1, ((YinYang) lineTypes.get(i)).isYang());

                        LineNajia line = (LineNajia) lines.get(i);


                        YinYang lineType = (YinYang) lineTypes.get(i);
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
                            String yaoLabel = LineNames.lineTitle(i + 1, ly.isYang());


                            md.append("- " + yaoLabel + " · " + ly.label).append('\n');
                        }

                        md.append('\n');
                    }

                    if (!StringsKt.isBlank(huGuaCi)) {
                        md.append(huGuaCi).append("\n\n");
                    }
                }

                // 5) 卦辞 / 彖辞 / 动爻辞
                if (!StringsKt.isBlank(guaCi)) md.append("## 卦辞\n\n").append(guaCi).append("\n\n");
                if (!StringsKt.isBlank(tuanCi)) md.append("## 彖辞\n\n").append(tuanCi).append("\n\n");
                if (!movingLines.isEmpty()) {
                    md.append("## 动爻辞\n\n");

                    // Each moving-line value is used as an index into yaoCi, so it must be a valid
                    // index. Entries whose text is null are skipped.
                    for (Object element : movingLines) {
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
                String aiMarkdown = (String) analysisState.getValue();
                md.append(aiMarkdown);
                String markdown = md.toString();


                // The stamped prefix is the base name of the exported file. The callback is built
                // as kind 0, which shares the file as 分享 AI 解卦.
                AnalysisUtils.exportAnalysisPdf(context, title, subtitle, markdown, prefix, new ExportResultCallback(context, 0));
                return Unit.INSTANCE;
    }
}
