package androidx.compose.material3.internal;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.cachedb.PrefsHolder;
import app.report.AnalysisUtils;
import app.ui.chart.AiCategory;
import app.ui.chart.ExportResultCallback;
import app.ui.chart.MineScreenKt;
import app.ui.chart.ToggleUtils;

import com.privetro.data.AuthSession;
import com.privetro.data.ChartRecordItem;

import app.nav.PopUpToConfig;

import divination.HexagramResult;
import divination.HuGuaDetail;
import divination.LineNajia;
import divination.Najia;
import divination.YinYang;

import e4.a_2;

import helpers.ComposableRouteHelper;

import m4.l_2;

import chart.q;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilderKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Zero-argument callback whose behaviour is picked by b. Each case casts the four slots c, d, e
 * and f to its own types, so the constructor layout must match the case it feeds.
 */
public final class n implements a_2 {
    public final Object c;
    public final MutableState d;
    public final Object e;
    public final Object f;
    public final int b;

    /**
     * Fixes case 1: the VIP activation gate that depends on a login session.
     */
    public n(AuthSession authSession, Context context, a_2 action, MutableState vipState) {
        this.b = 1;

        this.e = authSession;
        this.f = context;
        this.c = action;
        this.d = vipState;
    }

    /**
     * Fixes case 3, which resets all four states it holds.
     */
    public n(MutableState stateValue, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.b = 3;

        this.d = stateValue;
        this.c = mutableState2;
        this.e = mutableState3;
        this.f = mutableState4;
    }

    /**
     * The caller passes the case in kind. The first value goes to c and the three states go to d,
     * e and f in order.
     */
    public n(Object primaryValue, MutableState stateValue, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.b = kind;

        this.c = primaryValue;
        this.d = stateValue;
        this.e = mutableState2;
        this.f = mutableState3;
    }

    /**
     * Unlike the constructor above, the second value goes to e and the first state goes to d. The
     * case number again comes from kind.
     */
    public n(Object primaryValue, Object secondaryValue, MutableState stateValue, MutableState mutableState2, int kind) {
        this.b = kind;

        this.c = primaryValue;
        this.e = secondaryValue;
        this.d = stateValue;
        this.f = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 1:
                AuthSession encodedName = (AuthSession) this.e;
                a_2 content = (a_2) this.c;
                MutableState state = this.d;
                Context ctx = (Context) this.f;
                // Without a session, a short toast is shown (duration 0 is LENGTH_SHORT) and the
                // action runs instead. Only a present session sets the state to true.
                if (encodedName == null) {
                    Toast.makeText(ctx, "请先登录后激活 VIP", 0).show();
                    content.invoke();
                } else {
                    state.setValue(Boolean.valueOf(true));
                }
                return q3.y_2.a;
            case 2:
                Context context = (Context) this.c;
                State questionState = this.d;
                State state2 = (MutableState) this.e;
                State state3 = (MutableState) this.f;

                // The fixed locale keeps the stamp from changing with the device locale. The
                // pattern gives 8 digits, an underscore and 6 digits, which is 15 characters.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                String ts = sdf.format(new Date());
                String questionBrief;
                questionBrief = l_2.f1(
                        10,  (String) questionState.getValue()
                );
                // When P0 holds for the brief, a fixed word is used instead, so the prefix keeps a
                // text part after the stamp.
                if (l_2.P0(questionBrief)) {
                    questionBrief = "起卦";
                }
                // The prefix is the 15-character stamp, an underscore, then the brief.
                String prefix = ts + "_" + questionBrief;


                String title = "AI 解卦 - " + ((HexagramResult) state2.getValue()).originalName;
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String subtitle = "问题: " + ((String) questionState.getValue()) + "    时间: " + sdf2.format(new Date());

                HexagramResult it = (HexagramResult) state2.getValue();
                String str2 = it.guaCi;
                String str3 = it.tuanCi;
                List list2 = it.lineTypes;

                String str4 = it.dayGanZhi;
                String str5 = it.monthZhi;
                String str6 = it.dayXunKong;
                String str7 = it.lunarText;
                List list3 = it.movingLines;
                HuGuaDetail huGuaDetail = it.huGua;

                StringBuilder md = new StringBuilder();


                // 0) 起卦时刻
                if (!l_2.P0(str4)) {
                    // This whole section depends on the day pillar being present. The month pillar
                    // is printed without its own check, while the month branch and xun void are
                    // added only when present.
                    md.append("## 起卦时刻\n\n");
                    if (!l_2.P0(str7)) md.append("- ").append(str7).append('\n');
                    StringBuilder dayLine = new StringBuilder("- 日辰：").append(str4);
                    if (!l_2.P0(str6)) dayLine.append("（旬空：").append(str6).append("）");
                    md.append(dayLine.toString()).append('\n');
                    StringBuilder monthLine = new StringBuilder("- 月建：").append(it.monthGanZhi);
                    if (!l_2.P0(str5)) monthLine.append("（月支：").append(str5).append("）");
                    md.append(monthLine.toString()).append('\n');
                    md.append('\n');
                }

                // 1) 卦象总览
                md.append("## 卦象总览\n\n");
                md.append("- 本卦：" + it.originalName + "（" + it.originalUnicode + "）").append('\n');
                String str8 = it.changedName;
                // The changed hexagram is listed only when it has a name. A missing symbol prints
                // as empty parentheses, not "null".
                if (str8 != null) {
                    String str9 = it.changedUnicode;
                    if (str9 == null) str9 = "";
                    md.append("- 变卦：" + str8 + "（" + str9 + "）").append('\n');
                }
                if (huGuaDetail != null) {
                    md.append("- 互卦：" + huGuaDetail.name + "（" + huGuaDetail.unicode + "）").append('\n');
                }
                md.append('\n');

                // 2) 动爻（如有）


                if (!list3.isEmpty()) {
                    md.append("## 动爻\n\n");
                    // Moving-line values are joined with "、", so values 2 and 5 print as 第2、5爻.
                    md.append("- 第" + q.k0(it.movingLines, "、", null, null, null, 62) + "爻").append("\n\n");
                }

                // 3) 六爻纳甲（逐爻列出，动爻附变爻）
                Najia najiaBen = it.najia;
                if (najiaBen != null) {
                    String metaPalace = najiaBen.palace;
                    String metaWuXing = najiaBen.wuXing;
                    String metaXunShou = najiaBen.xunShou;
                    String metaKongWang = najiaBen.kongWang;

                    ArrayList metaParts = new ArrayList();

                    // Palace and element always appear. Void and xun head are added only when
                    // present, and all parts are joined with " · ".
                    metaParts.add(metaPalace + "宫" + "·" + metaWuXing);

                    if (!l_2.P0(metaKongWang)) metaParts.add(metaKongWang);
                    if (!l_2.P0(metaXunShou)) metaParts.add(metaXunShou);

                    String metaLine = q.k0(metaParts, " · ", null, null, null, 62);
                    md.append("## 六爻纳甲（" + metaLine + "）").append("\n\n");

                    List lines = najiaBen.lines;
                    // This runs from index 5 down to 0 so the top line prints first, labelled 6
                    // down to 1. lineTypes and najia lines must each hold at least six entries.
                    for (int i = 5; -1 < i; i--) {
                        String yaoLabel = ComposableRouteHelper.lineLabel(i + 1, ((YinYang) list2.get(i)).isYang());

                        LineNajia line = (LineNajia) lines.get(i);


                        YinYang lineType = (YinYang) list2.get(i);
                        // Only the old yang and old yin types count as moving.
                        boolean isMoving = lineType == YinYang.OLD_YANG || lineType == YinYang.OLD_YIN;


                        LineNajia changedLine = null;
                        // changedLine stays null unless the line moves and a changed najia with a
                        // line list exists. In that case only the base tags print.
                        if (isMoving) {
                            Najia changedNajia = it.changedNajia;

                            if (changedNajia != null) {
                                List changedLines = changedNajia.lines;

                                if (changedLines != null) changedLine = (LineNajia) q.h0(i, changedLines);
                            }
                        }

                        ArrayList tags = new ArrayList();
                        if (!l_2.P0(line.liuShen)) tags.add(line.liuShen);

                        tags.add(yaoLabel);
                        tags.add(line.pillarLabel());
                        tags.add(line.liuQin);

                        // Shi, ying, void and moving flags are added as bold markdown tags. They
                        // follow the pillar and relative, in this fixed order.
                        if (line.isShi) tags.add("**世**");
                        if (line.isYing) tags.add("**应**");
                        if (line.isXunKong) tags.add("**空**");

                        if (isMoving) tags.add("**动**");

                        String tagLine = q.k0(tags, " · ", null, null, null, 62);
                        if (changedLine != null) {
                            String changedPillar = changedLine.pillarLabel();
                            md.append("- ").append(tagLine).append("　→　变 ").append(changedLine.liuQin).append(" ").append(changedPillar).append('\n');
                        } else {
                            md.append("- ").append(tagLine).append('\n');
                        }
                    }
                    md.append('\n');
                }

                // 4) 互卦（逐爻 + 卦辞）
                if (huGuaDetail != null) {
                    List huLines = huGuaDetail.lineTypes;
                    String huGuaCi = huGuaDetail.guaCi;


                    md.append("## 互卦（" + huGuaDetail.name + " " + huGuaDetail.unicode + "）").append("\n\n");

                    // Lines are listed one by one only when exactly six types are present.
                    // Otherwise only the heading and the text are written.
                    if (huLines.size() == 6) {
                        for (int i = 5; -1 < i; i--) {
                            YinYang ly = (YinYang) huLines.get(i);
                            String yaoLabel = ComposableRouteHelper.lineLabel(i + 1, ly.isYang());


                            md.append("- " + yaoLabel + " · " + ly.label).append('\n');
                        }

                        md.append('\n');
                    }

                    if (!l_2.P0(huGuaCi)) {
                        md.append(huGuaCi).append("\n\n");
                    }
                }

                // 5) 卦辞 / 彖辞 / 动爻辞
                if (!l_2.P0(str2)) md.append("## 卦辞\n\n").append(str2).append("\n\n");
                if (!l_2.P0(str3)) md.append("## 彖辞\n\n").append(str3).append("\n\n");
                if (!list3.isEmpty()) {
                    md.append("## 动爻辞\n\n");

                    // Each moving-line value is used as an index into yaoCi, so it must be a valid
                    // index. Entries whose text is null are skipped.
                    for (Object element : list3) {
                        int yaoIndex = ((Number) element).intValue();

                        String yaoText = (String) it.yaoCi.get(yaoIndex);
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
                return q3.y_2.a;
            case 3:
                // All four states are cleared. The int state is set to -1 rather than null.
                this.d.setValue(null);
                ((MutableState) this.c).setValue(null);

                MineScreenKt.setIntValue((MutableState) this.e, -1);
                ((MutableState) this.f).setValue(null);

                return q3.y_2.a;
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
                    if (l_2.P0(str14)) str14 = "用户";
                    String str15 = str14;
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                    String ts2 = sdf3.format(new Date());

                    // The prefix reads "AI分析-", then the name, "-", the category id, "-", and the
                    // 15-character stamp.
                    String prefix2 = "AI分析-" + str15 + "-" + cat.id + "-" + ts2;

                    String title2 = "AI 解读 - " + cat.title;
                    SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    String subtitle2 = "姓名: " + str15 + "    生成时间: " + sdf4.format(new Date());
                    String resultMarkdown = (String) srcMd.getValue();


                    AnalysisUtils.exportAnalysisPdf(context3, title2, subtitle2, resultMarkdown, prefix2, new ExportResultCallback(context3, 1));
                }


                return q3.y_2.a;
            case 5:
                // Selects the category, turns the toggle off and bumps the counter. The counter
                // rises on every call, even when the same category is picked again.
                this.d.setValue((AiCategory) this.c);
                ToggleUtils.setBooleanValue((MutableState) this.e, false);

                MutableState countState = (MutableState) this.f;
                countState.setValue(((Number) countState.getValue()).intValue() + 1);

                return q3.y_2.a;
            default:
                PrefsHolder prefsHolder = (PrefsHolder) this.c;
                NavHostController navController = (NavHostController) this.e;

                MutableState mutableState = this.d;

                MutableState selectedTabState = (MutableState) this.f;

                // Sign-out order: the licence key and all stored preferences are cleared first,
                // then the user state and tab, and only then does navigation to login happen.
                AnalysisUtils.authKey = "";
                prefsHolder.prefs.edit().clear().apply();


                mutableState.setValue(null);

                selectedTabState.setValue("mine");

                // startId is read from the controller before the builder runs, and the pop is set
                // up against it.
                int startId = navController.getGraph().getStartDestinationId();
                PopUpToConfig popBody = new PopUpToConfig(12);

                navController.navigate("login", NavOptionsBuilderKt.navOptions(navBuilder -> {
                    navBuilder.popUpTo(startId, popBody);
                    return kotlin.Unit.INSTANCE;
                }));
                return kotlin.Unit.INSTANCE;
        }
    }
}
