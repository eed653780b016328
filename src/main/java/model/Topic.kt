package model

/**
 * 占问何事: what a cast asks about. [code] is the relative (六亲) that stands for it, the useful
 * spirit (用神) the line table highlights; UNSET asks about nothing in particular.
 */
enum class Topic(val label: String, val code: String) {
    UNSET("未选择", ""),
    WEALTH("求财、生意、男问婚恋", "妻财"),
    CAREER("工作、官运、官司、女问婚恋", "官鬼"),
    DOCUMENTS("考试、文书、房屋、长辈", "父母"),
    OFFSPRING("子女、晚辈、医药、平安", "子孙"),
    PEERS("兄弟、朋友、同辈、竞争", "兄弟"),
}
