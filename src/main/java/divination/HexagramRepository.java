/*
 * Loads hexagram text data from an Android asset once, at construction, and indexes it by
 * six-digit line codes; it then turns a cast of line values into a charted reading. The
 * constructor decodes the JSON into data and fills two indexes. In byCode, every listed code maps
 * to its hexagram. In byStableCode, each code with its old lines folded into young ones maps to
 * the first hexagram that lists it. interpret looks up the current hexagram by the joined values
 * and derives the moving lines, the changed hexagram, and the line labels and types. It asks
 * HexagramPillars for the Najia charts of the current and changed hexagrams, finds the inner
 * hexagram through byStableCode, and packs everything into a HexagramResult. toStableCode is
 * shared by the index build and interpret.
 */
package divination;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class HexagramRepository {

    /** Matches a six-digit line code. */
    public final Regex pattern;

    /** Every six-digit code listed for a hexagram, mapped to that hexagram. */
    public final LinkedHashMap byCode;

    /** Stable code (6 folded to 8, 9 folded to 7) mapped to the first hexagram that lists it. */
    public final LinkedHashMap byStableCode;

    /**
     * Holds the decoded asset content; the hexagrams and their codes lists feed both indexes.
     */
    public final HexagramData data;

    /**
     * All loading and indexing happen eagerly on the calling thread. A missing asset, unreadable
     * text or JSON that fails to decode propagates unwrapped through rethrow.
     */
    public HexagramRepository(Context context) {
        try {
            // Unknown keys in the asset are skipped instead of failing the decode, so the JSON may
            // carry fields the data classes do not declare.
            Json json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });
            InputStream input = context.getAssets().open("hexagram_data.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, Charsets.UTF_8), 8192);
            String content;
            try {
                content = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                // On a read failure, the reader is closed with that failure passed along, so an
                // error during close cannot replace it; the original exception is then rethrown.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(reader, e);
                }
            }
            // This line is reached only after a successful read, so the asset is closed before
            // decoding starts.
            reader.close();
            this.data = (HexagramData) json.decodeFromString((DeserializationStrategy) HexagramData.Companion.serializer(), content);
            // A codes entry may contain several six-digit runs; every run is indexed, and any
            // other text in the entry is ignored.
            pattern = new Regex("\\d{6}");

            LinkedHashMap codeToHexagram = new LinkedHashMap();
            for (HexagramInfo info : (List<HexagramInfo>) this.data.hexagrams) {
                for (String line : (List<String>) info.codes) {
                    Sequence matches = pattern.findAll(line, 0);
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        String item = ((MatchResult) it.next()).getValue();
                        // put replaces an existing entry, so when two hexagrams list the same
                        // code, the later one in data wins.
                        codeToHexagram.put(item, info);
                    }
                }
            }
            byCode = codeToHexagram;

            LinkedHashMap stableCodeToHexagram = new LinkedHashMap();
            for (HexagramInfo info : (List<HexagramInfo>) this.data.hexagrams) {
                for (String line : (List<String>) info.codes) {
                    Sequence matches = pattern.findAll(line, 0);
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        String item = ((MatchResult) it.next()).getValue();
                        String stableCode = toStableCode(item);
                        // Unlike byCode, the first hexagram wins here. If one hexagram lists
                        // 967777 and a later one lists 767777, both fold to 787777 and only the
                        // first is kept.
                        if (!stableCodeToHexagram.containsKey(stableCode)) {
                            stableCodeToHexagram.put(stableCode, info);
                        }
                    }
                }
            }
            byStableCode = stableCodeToHexagram;
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, whether checked or not, instead of
            // wrapping it.
            throw rethrow(t);
        }
    }

    /** {@link #interpret(HexagramRepository, List, String, String, int)} with no day stem and no void branches. */
    public final HexagramResult interpret(List yaoValues) {
        // Mask 6 sets bits 2 and 4, so the null day stem and void branches are replaced by empty
        // strings.
        return interpret(this, yaoValues, null, null, 6);
    }

    /** {@link #interpret(HexagramRepository, List, String, String, int)} for a day stem and the day's void branches. */
    public final HexagramResult interpret(List yaoValues, String dayGan, String xunKong) {
        // Mask 0 passes dayGan and xunKong through unchanged.
        return interpret(this, yaoValues, dayGan, xunKong, 0);
    }

    /**
     * 核心解卦逻辑，返回结构化全卦（归辈/纳甲/变卦/互卦）
     * Core interpretation logic — returns a structured full hexagram charting
     * (kin relations / Najia / changed hexagram / inner hexagram).
     */
    public static HexagramResult interpret(
            HexagramRepository repository,
            List yaoValues,
            String dayGan,
            String xunKong,
            int defaultsMask
    ) {
        // mask bits 2 and 4 select the default empty values
        String dayGanOrBlank = (defaultsMask & 2) != 0 ? "" : dayGan;
        String xunKongOrBlank = (defaultsMask & 4) != 0 ? "" : xunKong;

        // Position 1 is the first element, labeled 初 below. Joining with no separator and no limit
        // turns [7, 9, 8, 6, 7, 7] into 789677, and the lookup succeeds only when that string
        // equals a six-digit key from the asset.
        String currentCode = CollectionsKt.joinToString(yaoValues, "", "", "", -1, "...", null);
        HexagramInfo currentHexagram = (HexagramInfo) repository.byCode.get(currentCode);
        // An unlisted code throws IllegalStateException.
        if (currentHexagram == null) {
            throw new IllegalStateException("Unknown hexagram code: " + currentCode);
        }

        // ===== Moving line detection & changed line code =====
        // moving = Old Yin (6) or Old Yang (9)
        ArrayList movingLines = new ArrayList();
        // Positions are 1-based, so [7, 9, 8, 6, 7, 7] gives movingLines [2, 4]. The
        // negative-index check only guards against int overflow.
        int index = 0;
        for (Object obj : yaoValues) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int yao = ((Number) obj).intValue();
            Integer pos = (yao == 6 || yao == 9) ? position : null;
            if (pos != null) {
                movingLines.add(Integer.valueOf(pos.intValue()));
            }
            index = position;
        }

        // changed line value: 6 (Old Yin) → 7 (Young Yang), 9 (Old Yang) → 8 (Young Yin)
        ArrayList changed = new ArrayList();
        for (Object item : yaoValues) {
            int yao = ((Number) item).intValue();
            // Values other than 6 and 9 pass through unchanged; for example, [7, 9, 8, 6, 7, 7]
            // becomes 788777.
            int changedYao = yao != 6 ? (yao != 9 ? yao : 8) : 7;
            changed.add(Integer.valueOf(changedYao));
        }
        String changedCode = CollectionsKt.joinToString(changed, "", "", "", -1, "...", null);
        // With no moving lines the code is unchanged and this gives null; a changed code that is
        // missing from byCode also gives null.
        HexagramInfo changedHexagram = !changedCode.equals(currentCode)
                ? ((HexagramInfo) repository.byCode.get(changedCode))
                : null;

        // ===== Per-yao labels =====
        ArrayList lineNames = new ArrayList();
        int i = 0;
        for (Object item : yaoValues) {
            int idx = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            int value = ((Number) item).intValue();
            String label;
            // Positions past six fall back to the number itself, such as 7.
            switch (idx) {
                case 1:
                    label = "初";
                    break;
                case 2:
                    label = "二";
                    break;
                case 3:
                    label = "三";
                    break;
                case 4:
                    label = "四";
                    break;
                case 5:
                    label = "五";
                    break;
                case 6:
                    label = "上";
                    break;
                default:
                    label = String.valueOf(idx);
                    break;
            }
            // Only 7 and 9 get 九, and every other value gets 六. So position 1 with a 9 yields 初 九,
            // and position 4 with a 6 yields 四 六.
            lineNames.add(label + (value == 7 || value == 9 ? " 九" : " 六"));
            i = idx;
        }

        ArrayList lineTypes = new ArrayList();
        Iterator iterator = yaoValues.iterator();
        while (iterator.hasNext()) {
            // Adds one entry per value, so lineTypes has the same length as yaoValues; any value
            // outside 6 to 9 is treated as YOUNG_YANG.
            switch (((Number) iterator.next()).intValue()) {
                case 6: {
                    lineTypes.add(YinYang.OLD_YIN);
                }
                break;
                case 7: {
                    lineTypes.add(YinYang.YOUNG_YANG);
                }
                break;
                case 8: {
                    lineTypes.add(YinYang.YOUNG_YIN);
                }
                break;
                case 9: {
                    lineTypes.add(YinYang.OLD_YANG);
                }
                break;

                default: {
                    lineTypes.add(YinYang.YOUNG_YANG);
                }
            }
        }

        // ===== Najia chart of the current and the changed hexagram =====
        String stableCode = toStableCode(currentCode);
        Najia guaInfo;
        // Only a six-character stable code is tried against the pillars-by-code table; for any
        // other length the code lookup is skipped.
        if (stableCode.length() != 6) {
            guaInfo = null;
        } else {
            StringBuilder builder = new StringBuilder(6);
            int length = stableCode.length();
            for (int k = 0; k < length; k++) {
                char ch = stableCode.charAt(k);
                if (ch != '6') {
                    if (ch == '9') {
                        ch = '7';
                    }
                } else {
                    ch = '8';
                }
                builder.append(ch);
            }
            String lookupCode = builder.toString();
            guaInfo = HexagramPillars.INSTANCE.getPillarsByCode().get(lookupCode);
        }
        // If the code lookup was skipped or found nothing, the chart is looked up by the
        // hexagram's name instead.
        if (guaInfo == null) {
            String name = currentHexagram.name;
            guaInfo = HexagramPillars.INSTANCE.getPillarsByName().get(name);
        }
        Najia najia;
        if (guaInfo != null) {
            // The day values (blank when masked off) and the moving line positions go to annotate.
            // najia stays null when neither lookup found a chart.
            najia = HexagramPillars.INSTANCE.annotate(guaInfo, dayGanOrBlank, "", xunKongOrBlank, "", movingLines);
        } else {
            najia = null;
        }
        Najia changedNajia;
        // A changed chart is built only when both a changed hexagram and the current chart exist,
        // because the current chart's palace drives it.
        if (changedHexagram != null && guaInfo != null) {
            String changedName = changedHexagram.name;
            String palace = guaInfo.guaGong;
            Najia changedGua = HexagramPillars.INSTANCE.getPillarsByName().get(changedName);
            if (changedGua == null) {
                changedNajia = null;
            } else {
                // the changed hexagram's lines are related to the element of the original palace
                String element = HexagramPillars.INSTANCE.getTrigramElements().get(palace);
                // If the palace has no entry in the trigram element table, the changed hexagram's
                // own element is used instead.
                if (element == null) {
                    element = changedGua.guaWuXing;
                }
                Iterable lines = changedGua.lines;
                ArrayList changedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                for (LineNajia line : (Iterable<LineNajia>) lines) {
                    // Each line keeps its branch, branch element, shi and ying flags, and stem.
                    // Its kin relation is recomputed with kinshipOf against the chosen element,
                    // and the other slots get blanks, false, null or an empty list.
                    changedLines.add(line.copy(line.getDiZhi(), line.getDiZhiWuXing(), HexagramPillars.INSTANCE.kinshipOf(element, line.getDiZhi()), line.isShi(), line.isYing(), "", false,
                            line.getTianGan(), null, "", false, "", "", CollectionsKt.emptyList()));
                }
                // The header fields come from the changed hexagram itself, while the current
                // hexagram's palace is passed as the last argument.
                changedNajia = changedGua.copy(changedGua.guaMing, changedGua.guaGong, changedGua.guaWuXing, changedGua.shiYaoNumber,
                        changedGua.yingYaoNumber, changedLines, changedGua.shiGod, changedGua.shiGodName, changedGua.trigramLabel, palace);
            }
        } else {
            changedNajia = null;
        }

        // ===== Hu gua (inner hexagram) =====
        // old lines folded into young ones: 6/8 → 8, 7/9 → 7
        ArrayList normalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(yaoValues, 10));
        Iterator normalizeIterator = yaoValues.iterator();
        while (normalizeIterator.hasNext()) {
            int value = ((Number) normalizeIterator.next()).intValue();
            switch (value) {
                case 6:
                case 8:
                    value = 8;
                    break;
                case 7:
                case 9:
                    value = 7;
                    break;
                default:
                    break;
            }
            // Values outside 6 to 9 are kept as they are, so they can end up in the hu code and
            // make its lookup fail.
            normalized.add(Integer.valueOf(value));
        }
        // lower trigram from lines 2-4, upper trigram from lines 3-5
        String huCode = CollectionsKt.joinToString(CollectionsKt.listOf(
                new Integer[]{
                        (Integer) normalized.get(1),
                        (Integer) normalized.get(2),
                        (Integer) normalized.get(3),
                        (Integer) normalized.get(2),
                        (Integer) normalized.get(3),
                        (Integer) normalized.get(4)
                }
        ), "", "", "", -1, "...", null);
        // For [7, 9, 8, 6, 7, 7], normalized is [7, 7, 8, 8, 7, 7], and picking indices 1, 2, 3,
        // 2, 3, 4 gives 788887. The normalized.get calls need at least five values. byStableCode
        // fits here because the hu code contains no 6 or 9.
        HexagramInfo huHexagram = (HexagramInfo) repository.byStableCode.get(huCode);
        HuGuaDetail huGuaDetail = null;
        if (huHexagram != null) {
            ArrayList list = new ArrayList(huCode.length());
            for (int j = 0; j < huCode.length(); j++) {
                // The character 7 maps to YOUNG_YANG and any other character maps to YOUNG_YIN,
                // one entry per code position.
                list.add(huCode.charAt(j) == '7' ? YinYang.YOUNG_YANG : YinYang.YOUNG_YIN);
            }
            // huGuaDetail stays null when the hu code is not found in byStableCode.
            huGuaDetail = new HuGuaDetail(huHexagram.name, huHexagram.unicode, list, huHexagram.guaCi);
        }

        Map yaoCi = currentHexagram.yaoCi;
        Map yaoCiByLine = new LinkedHashMap(MapsKt.mapCapacity(yaoCi.size()));
        for (Map.Entry entry : (Set<Map.Entry>) yaoCi.entrySet()) {
            // The asset's keys are strings and are parsed into line numbers here; a key that is
            // not an integer throws NumberFormatException. Insertion order is preserved.
            yaoCiByLine.put(Integer.parseInt((String) entry.getKey()), entry.getValue());
        }

        // The changed name and symbol are null when there is no changed hexagram, and every
        // remaining text slot is passed as an empty string.
        return new HexagramResult(
                currentHexagram.name,
                currentHexagram.unicode,
                changedHexagram != null ? changedHexagram.name : null,
                changedHexagram != null ? changedHexagram.unicode : null,
                movingLines,
                currentCode,
                lineNames,
                currentHexagram.guaCi,
                currentHexagram.tuanCi,
                yaoCiByLine,
                lineTypes,
                "",
                najia,
                huGuaDetail,
                changedNajia,
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        );
    }

    /**
     * 将老阴(6)/老阳(9) 转换为少阴(8)/少阳(7) 的稳定码（用于纳甲查询与互卦查询）
     */
    public static String toStableCode(String code) {
        // Length and order are kept, and characters other than 6 and 9 are copied as they are. For
        // example, 967786 becomes 787788, and an empty string gives an empty string.
        ArrayList chars = new ArrayList(code.length());
        for (int index = 0; index < code.length(); ++index) {
            char ch = code.charAt(index);
            Character result;
            switch (ch) {
                case '6': {
                    result = Character.valueOf('8'); // Old Yin -> Young Yin
                    break;
                }
                case '9': {
                    result = Character.valueOf('7'); // Old Yang -> Young Yang
                    break;
                }
                default: {
                    result = Character.valueOf(ch);
                }
            }

            chars.add(result);
        }
        return CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
