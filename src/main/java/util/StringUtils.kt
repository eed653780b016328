package util

/** Text checks under the names the compiled screens call (Kotlin's own, from kotlin.text). */
object StringUtils {
    /** Blank: empty or whitespace only (ScreenLambda's changelog and day-stem texts). */
    @JvmStatic
    fun isBlankText(text: CharSequence) = text.isBlank()
}
