// Library-internal branches of src/main/java/app/ui/chart/CapturedOwnerLambda.kt (not built).
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.room.h0_2
import androidx.room.x_2
import c5.h1_2
import c5.i1_2
import coil.disk.DiskLruCache
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import chart.g

    /**
     * Builds the handle-reset callback. The extra argument is not kept, and kind is fixed at 18,
     * so invoke always calls r(null) on the handle.
     */
    constructor(handle: x4.c_2, extra: x4.b_2) : this(handle, 18)

            0 -> {
                return ContextMenuGesturesKt.a(owner as ContextMenuState, p1 as Offset)
            }
            1 -> {
                return LazyStaggeredGridIntervalContent.f(owner as StaggeredGridItemSpan, p1 as Int)
            }
            2 -> {
                return LazyStaggeredGridState.c(owner as LazyStaggeredGridState, p1 as Float)
            }
            3 -> {
                return BasicTextContextMenuProviderKt.c(owner as BasicTextContextMenuProvider, p1 as DisposableEffectScope)
            }
            4 -> {
                return SnapshotKt.b(owner as (Any?) -> Any?, p1 as SnapshotIdSet)
            }
            5 -> {
                return SnapshotStateObserver.c(owner as SnapshotStateObserver, p1)
            }
            6 -> {
                return PlatformFontVariationSettings_androidKt.a(owner as Density, p1 as FontVariation.Setting)
            }
            7 -> {
                // Stores the argument in field h of the owner and reads nothing else, so repeated
                // calls keep only the last value.
                val target = owner as x_2
                target.h = p1 as o1.a_2
                return Unit
            }
            8 -> {
                return (owner as h0_2).createOpenHelper(p1 as androidx.room.b_2)
            }
            9 -> {
                // Adds elements named first, second and third, in that order, using the
                // descriptors of serializer parts a, b and c.
                val serializer = owner as i1_2
                val builder = p1 as a5.a_2
                a5.a_2.a(builder, "first", serializer.a.descriptor)
                a5.a_2.a(builder, "second", serializer.b.descriptor)
                a5.a_2.a(builder, "third", serializer.c.descriptor)
                return Unit
            }
            10 -> {
                return DiskLruCache.f(owner as DiskLruCache, p1 as IOException)
            }
            11 -> {
                // Ignores its argument and always returns the captured serializer, so it acts as a
                // constant supplier.
                return owner as KSerializer<*>
            }

            14 -> {
                return (owner as m4.h_2).f(p1 as Int)
            }
            15 -> {
                return ReceiveContentNode.a(owner as ReceiveContentNode, p1 as DragAndDropEvent)
            }
            16 -> {
                // Replaces the collection itself with a marker string, so printing a collection
                // that contains itself does not recurse forever. Other elements use their own
                // toString, and a null prints as null.
                return if (p1 === owner as r3.a_2) "(this Collection)" else p1.toString()
            }
            17 -> {
                val map = owner as g
                val entry = p1 as Map.Entry<*, *>
                // Both sides are compared by identity, not equality. For example, an entry whose
                // key is the map and whose value is 3 gives (this Map)=3.
                val key = if (entry.key === map) "(this Map)" else entry.key
                val value = if (entry.value === map) "(this Map)" else entry.value
                return "$key=$value"
            }
            18 -> {
                // Calls r with null on the handle, discards the result and returns Unit.
                val handle = owner as x4.c_2
                handle.r(null)
                return Unit
            }
            else -> {
                // Reached for any kind not listed above. It builds a type element and a value
                // element. The value element's serial name wraps the result of c() on the
                // serializer's a field in kotlinx.serialization.Polymorphic<...>, and it has no
                // child descriptors.
                val serializer = owner as y4.e_2
                val builder = p1 as a5.a_2
                a5.a_2.a(builder, "type", h1_2.b)
                val serialName = "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.g).c() + ">"
                val descriptors = emptyArray<SerialDescriptor>()
                a5.a_2.a(builder, "value", a.a_2.B(serialName, a5.i_2.f, descriptors))
                return Unit
            }
