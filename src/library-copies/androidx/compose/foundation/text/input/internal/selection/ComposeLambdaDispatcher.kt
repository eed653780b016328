// Library-internal branches of src/main/java/app/ui/chart/ComposeLambdaDispatcher.kt (not built).
import android.content.Context
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import kotlin.jvm.internal.c0_2
import kotlinx.serialization.KSerializer
import l1.d_2
import p4.v

            // p1 and p0 are passed in reverse order here: the Context arrives second and the
            // builder scope first.
            0 -> TextFieldSelectionState_androidKt.b((capturedA as TextFieldSelectionState), (capturedB as v), (p1 as Context), (p0 as TextContextMenuBuilderScope))
            /**
             * Unlike branches 0 and 2, the parameters keep their order here: p0 is the Composer
             * and p1 the Int, while the composable lambda and the selection manager come from the
             * captured values.
             */
            1 -> SelectionContainerKt.g((capturedA as Function2<Composer, Int, Unit>), (capturedB as SelectionManager), (p0 as Composer), (p1 as Int))
            /**
             * As in branch 0, the Context is taken from p1 and the builder scope from p0; only the
             * first captured value differs, a text field selection manager instead of a selection
             * state.
             */
            2 -> TextFieldSelectionManager_androidKt.l((capturedA as TextFieldSelectionManager), (capturedB as v), (p1 as Context), (p0 as TextContextMenuBuilderScope))
            /**
             * Both parameters must be Floats, passed in order p0 then p1; any other type makes the
             * cast throw ClassCastException.
             */
            3 -> CarouselStateKt.a((capturedA as c0_2), (capturedB as LazyLayoutScrollScope), (p0 as Float), (p1 as Float))
            /**
             * capturedB is passed through uncast, so only the Composer and the Int are checked
             * here.
             */
            4 -> ComposerImpl.c((capturedA as MovableContent<Any?>), capturedB, (p0 as Composer), (p1 as Int))
            // p1 is passed through uncast; only p0 must be an Int.
            5 -> ComposerImplKt.b((capturedA as RememberManager), (capturedB as SlotWriter), (p0 as Int), p1)

            /**
             * p1 is passed uncast to the saver, while p0 must be a SaverScope.
             */
            13 -> SerializableSaverKt.b((capturedA as KSerializer<Any?>), (capturedB as d_2), (p0 as SaverScope), p1)
