/*
 * Gathers unrelated static helpers in the companion of an abstract class, whose subclasses supply
 * five hooks on x.g and x.f_2. The helpers cover a lifecycle-start Compose effect and
 * array-to-string formatting. They also cover HKDF key derivation over javax.crypto.Mac and an
 * index check. The rest handle reflective ViewModel creation, polymorphic serializer lookup in a
 * module, parent activity resolution from ActivityInfo, and small array and set utilities. None of
 * the helpers uses a field, so each depends only on its arguments.
 */
package app.report

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import s3.j_2
import u0.d_2
import u0.f_2
import v2.m_2
import java.lang.reflect.Modifier
import java.security.InvalidKeyException
import java.util.Collections
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

/**
 * Of the five hooks, three return a Boolean and two return nothing, and their behaviour comes
 * entirely from the subclass.
 */
abstract class AnalysisUtils {

    abstract fun casListener(future: x.g, update: x.c_2): Boolean

    abstract fun casValue(future: x.g, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: x.g, expect: x.f_2?, update: x.f_2?): Boolean

    abstract fun putNext(waiter: x.f_2, next: x.f_2?)

    abstract fun putThread(waiter: x.f_2, thread: Thread?)

    companion object {
        @Composable
        fun LifecycleStartEffect(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: LifecycleOwner = f_2.a.current,
            effects: d_2.() -> Any?,
        ) {
            // The scope is remembered under key1, key2 and the owner, so a change to any of them
            // creates a new scope from the owner's lifecycle. The effect below then re-registers
            // for that new scope.
            val scope = remember(key1, key2, lifecycleOwner) { d_2(lifecycleOwner.lifecycle) }
            LifecycleStartEffectImpl(lifecycleOwner, scope, effects)
        }

        @Composable
        fun LifecycleStartEffectImpl(
            lifecycleOwner: LifecycleOwner,
            scope: d_2,
            effects: d_2.() -> Any?,
        ) {
            // Keyed on owner and scope, so onDispose removes the old observer before a new one is
            // added, and at most one observer from this call is registered at a time.
            DisposableEffect(lifecycleOwner, scope) {
                // run the effects each time the lifecycle reaches STARTED
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) {
                        scope.effects()
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }

        fun subarrayContentToString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            thisCollection: r3.i_2,
        ): String {
            // Reserves about three characters per element plus the brackets, and the builder grows
            // if elements print longer.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // Identity picks the marker, so an equal but separate collection prints its
                // contents. For elements 1, the collection itself and null, the output is [1,
                // (this Collection), null].
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        fun finishSetBuilder(builder: j_2): j_2 {
            // Calls b() on the builder's b field, then returns the builder if it holds any element
            // and j_2.c otherwise.
            builder.b.b()
            if (builder.size > 0) {
                return builder
            }
            return j_2.c
        }

        @Throws(InvalidKeyException::class)
        fun computeHkdf(
            macAlgorithm: String,
            ikm: ByteArray,
            salt: ByteArray,
            info: ByteArray,
            size: Int,
        ): ByteArray? {
            // Derives size bytes with HKDF: an extract step keyed by salt over ikm, then expand
            // blocks over the previous block, info and a one-byte counter starting at 1.
            val mac = m_2.c.a.a(macAlgorithm) as Mac
            // HKDF allows at most 255 blocks, so with a 32-byte MAC the limit is 8160 bytes. A
            // larger size is reported through p4.d0.i, and the method then returns null.
            if (size > mac.macLength * 255) {
                p4.d0.i("size too large")
                return null
            }
            if (salt.isEmpty()) {
                mac.init(SecretKeySpec(ByteArray(mac.macLength), macAlgorithm))
            } else {
                mac.init(SecretKeySpec(salt, macAlgorithm))
            }
            val prk = mac.doFinal(ikm)
            val result = ByteArray(size)
            mac.init(SecretKeySpec(prk, macAlgorithm))
            var block = ByteArray(0)
            var counter = 1
            var position = 0
            while (true) {
                mac.update(block)
                mac.update(info)
                mac.update(counter.toByte())
                block = mac.doFinal()
                // Whole blocks are copied while more bytes are needed, and the last block is
                // trimmed outside the loop. With a 32-byte MAC and size 40, block 1 fills bytes 0
                // to 31 and block 2 reaches 64, so only 8 of its bytes are copied. A size of 0
                // computes one block and copies nothing.
                if (block.size + position >= size) {
                    break
                }
                System.arraycopy(block, 0, result, position, block.size)
                position += block.size
                counter++
            }
            System.arraycopy(block, 0, result, position, size - position)
            return result
        }

        // Returns at once when toIndex is at most size, and otherwise passes the message parts and
        // both numbers to i2.o.f.
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex <= size) {
                return
            }
            i2.o.f(") is greater than size (", toIndex, size, "toIndex (")
        }

        // A missing no-argument constructor, an InstantiationException or an
        // IllegalAccessException sends the message and the class to d_2.h, and the method returns
        // null. A constructor that is not public throws RuntimeException instead.
        fun createViewModel(modelClass: Class<*>): ViewModel? {
            val constructor = try {
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                androidx.compose.animation.d_2.h("Cannot create an instance of ", modelClass, e)
                return null
            }
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            return try {
                constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                androidx.compose.animation.d_2.h("Cannot create an instance of ", modelClass, e)
                null
            } catch (e: IllegalAccessException) {
                androidx.compose.animation.d_2.h("Cannot create an instance of ", modelClass, e)
                null
            }
        }

        fun findPolymorphicDeserializer(
            serializer: y4.e_2,
            decoder: b5.a_2,
            className: String?,
        ): y4.b_2 {
            val module = decoder.b()
            val baseClass = serializer.a
            // Looks first in module.d for a serializer registered under className for the base
            // class, and an entry that is not a KSerializer counts as not found. Next it asks the
            // provider in module.e, and it falls back to c5.t0_2.i.
            val named = (module.d[baseClass] as Map<*, *>?)?.get(className) as? KSerializer<*>
            val found = if (named != null) {
                named as y4.b_2
            } else {
                val provider = (module.e as Map<*, *>)[baseClass] as? (String?) -> Any?
                provider?.invoke(className) as y4.b_2?
            }
            return found ?: c5.t0_2.i(className, baseClass)
        }

        fun findPolymorphicSerializer(
            serializer: y4.e_2,
            encoder: Encoder,
            value: Any,
        ): y4.i_2 {
            val module = encoder.b()
            val baseClass = serializer.a
            var found: y4.i_2? = null
            // Lookups happen only when baseClass.d(value) is true. The value's exact class is
            // looked up in module.b before the provider in module.c is called with the value.
            if ((baseClass as kotlin.jvm.internal.g).d(value)) {
                found = (module.b[baseClass] as Map<*, *>?)?.get(value::class) as? y4.i_2
                if (found == null) {
                    val provider = module.c[baseClass] as? (Any) -> Any?
                    found = provider?.invoke(value) as y4.i_2?
                }
            }
            // When nothing was found, c5.t0_2.i gets the class's simple name, or its full string
            // if it has none, together with the base class.
            if (found == null) {
                val valueClass = value::class
                c5.t0_2.i(valueClass.simpleName ?: valueClass.toString(), baseClass)
            }
            return found
        }

        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            val info =
                context.packageManager.getActivityInfo(
                    componentName,
                    if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072,
                )
            info.parentActivityName?.let { return it }

            val metaData = info.metaData ?: return null
            var parentActivity = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A name that starts with a dot is relative to the app's package: with package
            // com.example and ".Main", the result is com.example.Main.
            if (parentActivity[0] == '.') {
                parentActivity = context.packageName + parentActivity
            }
            return parentActivity
        }

        fun getParentIntent(context: Context, componentName: ComponentName): Intent? {
            val parentActivityName = getParentActivityName(context, componentName) ?: return null
            val parentComponentName = ComponentName(componentName.packageName, parentActivityName)
            // The parent keeps the child's package. A parent with no parent of its own gets an
            // intent from Intent.makeMainActivity, and any other parent gets a plain intent naming
            // the component.
            return if (getParentActivityName(context, parentComponentName) == null) {
                Intent.makeMainActivity(parentComponentName)
            } else {
                Intent().setComponent(parentComponentName)
            }
        }

        // When fromIndex is not below toIndex, the array is left unchanged.
        fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        // Returns an immutable set holding just the element, which may be null.
        fun singletonSet(element: Any?): Set<Any?> = Collections.singleton(element)

    }
}
