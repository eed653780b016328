/*
 * Holds fixed Chinese reference tables for readings: the meanings of the five kin relations, the
 * six animals, line positions, month and day states, moving states and spirit stars, plus the six
 * line names. The maps keep insertion order, so iterating them yields entries in the order written
 * here. yaoName is the only logic.
 */
package divination;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class HexagramTables {
    
    /**
     * Keyed by kin relation name; each value lists what that relation governs.
     */
    public static final LinkedHashMap<String, String> kinRelations = MapsKt.linkedMapOf(
            new Pair("父母", "主文书、契约、房宅、车船、长辈、学业"),
            new Pair("兄弟", "主兄弟姐妹、朋友同辈、竞争、破财"),
            new Pair("子孙", "主子女晚辈、福德、医药、僧道、六畜"),
            new Pair("妻财", "主财物、妻子、佣人、货物、薪资"),
            new Pair("官鬼", "主官府、诉讼、功名、疾病、鬼祟、丈夫")
    );
    
    public static final LinkedHashMap<String, String> sixAnimals = MapsKt.linkedMapOf(
            new Pair("青龙", "主喜庆、酒色、财喜、吉祥"),
            new Pair("朱雀", "主口舌、文书、信息、是非、传讯"),
            new Pair("勾陈", "主田土、房产、迟滞、牵连、牢狱"),
            new Pair("螣蛇", "主虚惊、怪异、纠缠、梦寐不安"),
            new Pair("白虎", "主凶伤、疾病、丧事、血光、道路"),
            new Pair("玄武", "主暗昧、盗贼、欺瞒、阴私、暧昧")
    );
    
    /**
     * Index 0 is the first line, 初爻, and index 5 is the top line, 上爻; yaoName depends on this
     * order.
     */
    public static final List yaoNames = CollectionsKt.listOf(new String[] {
            "初爻", "二爻", "三爻", "四爻", "五爻", "上爻"
    });
    
    /**
     * Keys run from 1 to 6, the same 1-based positions that yaoName accepts.
     */
    public static final LinkedHashMap<Integer, String> yaoPositions = MapsKt.linkedMapOf(
            new Pair(1, "主事之始、根基、基层、足"),
            new Pair(2, "主宅、内事、配偶、腿"),
            new Pair(3, "主门户、进退、兄弟、腰"),
            new Pair(4, "主外事、他人、道路、腹"),
            new Pair(5, "主尊长、君位、事业、胸"),
            new Pair(6, "主事之终、远事、顶、头")
    );
    
    public static final LinkedHashMap<String, String> monthStates = MapsKt.linkedMapOf(
            new Pair("旺", "临月建，当令最强"),
            new Pair("相", "月建生扶"),
            new Pair("休", "泄气于月建"),
            new Pair("囚", "耗力于月建"),
            new Pair("死", "受月建克制")
    );
    
    public static final LinkedHashMap<String, String> dayStates = MapsKt.linkedMapOf(
            new Pair("临日", "临日建，得日辰之力"),
            new Pair("日冲", "与日辰相冲"),
            new Pair("日合", "与日辰六合，合则羁绊"),
            new Pair("比和", "与日辰五行相同，同气相扶"),
            new Pair("日生", "得日辰生扶"),
            new Pair("日克", "受日辰克制"),
            new Pair("日泄", "泄气于日辰"),
            new Pair("日耗", "耗力于日辰")
    );
    
    public static final LinkedHashMap<String, String> movingStates = MapsKt.linkedMapOf(
            new Pair("暗动", "静爻旺相被日辰冲，虽静犹动"),
            new Pair("日破", "静爻休囚被日辰冲，冲散无用"),
            new Pair("冲散", "动爻被日辰冲散，动意被冲掉")
    );
    
    public static final LinkedHashMap<String, String> spiritStars = MapsKt.linkedMapOf(
            new Pair("天乙贵人", "主贵人扶助、逢凶化吉"),
            new Pair("驿马", "主走动、迁移、出行、变动"),
            new Pair("桃花", "主情缘、酒色、人缘"),
            new Pair("文昌", "主文书、考试、功名、聪慧"),
            new Pair("羊刃", "主刚烈、急躁、刀伤")
    );
    
    /**
     * Converts a 1-based position to its name by subtracting one, so 1 gives 初爻 and 6 gives 上爻.
     * Any other value, such as 0 or 7, gives an empty string instead of throwing.
     */
    public static String yaoName(int lineIndex) {
        return 1 <= lineIndex && lineIndex < 7 ? (String)yaoNames.get(lineIndex - 1) : "";
    }
}
