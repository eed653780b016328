// Library-internal branches of src/main/java/app/ui/chart/ChartSingletonLambda.kt (not built).
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnitType
import kotlin.coroutines.CoroutineContext

        /**
         * Kinds 0 to 19 each take a SaverScope and one typed value, which is the shape of a
         * Saver's save function, and return whatever the matching helper returns. If the second
         * argument is not the expected type, the cast throws ClassCastException.
         */
        0 -> u(p1 as SaverScope, p2 as TextUnitType)
        1 -> K(p1 as SaverScope, p2 as Offset)
        2 -> Q(p1 as SaverScope, p2 as AnnotatedString.Range<*>)
        3 -> M(p1 as SaverScope, p2 as LocaleList)
        4 -> a0(p1 as SaverScope, p2 as Locale)
        5 -> t(p1 as SaverScope, p2 as LinkAnnotation.Clickable)
        6 -> l(p1 as SaverScope, p2 as LineHeightStyle)
        7 -> O(p1 as SaverScope, p2 as LineHeightStyle.Alignment)
        8 -> R(p1 as SaverScope, p2 as LineHeightStyle.Trim)
        9 -> V(p1 as SaverScope, p2 as LineHeightStyle.Mode)
        10 -> r(p1 as SaverScope, p2 as VerbatimTtsAnnotation)
        11 -> H(p1 as SaverScope, p2 as UrlAnnotation)
        12 -> e0(p1 as SaverScope, p2 as ParagraphStyle)
        13 -> j(p1 as SaverScope, p2 as SpanStyle)
        14 -> d(p1 as SaverScope, p2 as PlatformParagraphStyle)
        15 -> i(p1 as SaverScope, p2 as EmojiSupportMatch)
        16 -> g(p1 as SaverScope, p2 as LineBreak)
        17 -> e(p1 as SaverScope, p2 as TextMotion)
        18 -> c(p1 as SaverScope, p2 as TextMotion.Linearity)
        /**
         * This is the only kind that calls a helper on another type rather than a local one.
         */
        19 -> TextFieldValue.a(p1 as SaverScope, p2 as TextFieldValue)

        /**
         * This has the (accumulator, element) shape of a CoroutineContext fold. The element is
         * only cast, so a fold with this returns its starting Boolean unchanged, as long as every
         * element casts.
         */
        26 -> {
            val acc = p1 as Boolean
            p2 as CoroutineContext.Element
            acc
        }
        /**
         * Kinds 27 and 28 behave the same. Adding an element to a context drops any element
         * already there with the same key, so the result holds at most one element per key.
         */
        27 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        28 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
