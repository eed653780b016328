package androidx.compose.animation.core

import actions.CoarseNoteRowUpdater
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.lifecycle.l0
import auth.AuthViewModel
import channels.Channel
import collection.MutableScatterSet
import collections.EmptyMap
import collections.MapUtils
import com.privetro.data.AuthSession
import compose.BiSelector
import compose.ComposableSelector
import compose.NodeFactory
import coroutines.CoroutineBuilders
import divination.DivinationTab
import domain.Item
import events.Event
import events.EventSource
import java.time.LocalDate
import java.util.LinkedHashMap
import json.Json
import json.JsonException
import json.JsonNames
import jsonsupport.JsonExceptions
import kinds.EnumKind
import kotlin.jvm.internal.p
import kotlinx.serialization.descriptors.SerialDescriptor
import lang.UnitValue
import lang.ValuePair
import matching.MatchFinder
import prefs.DismissPreferences
import progress.CallbackHolder
import progress.ProgressCollector
import serialization.EnumDescriptor
import serialization.EnumSerializer
import sinks.EventSink
import text.RegexPattern
import text.Strings

/** Runs one of several captured no-argument calls, chosen by [kind]. */
class DispatchingAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : NodeFactory {

    /**
     * Each kind fixes what types receiver and argument must have, and a mismatch throws
     * ClassCastException. Kind 22 is the last kind matched explicitly, so every other kind,
     * including a negative one, goes to the event-sink branch.
     */
    override fun invoke(): Any? {
        val ret = when (kind) {
            0 -> AnimateAsStateKt.a(receiver as Channel, argument)

            1 -> LazyStaggeredGridItemProviderKt.a(receiver as State<Any?>, argument as LazyStaggeredGridState)

            2 -> TextFieldSelectionState.f(receiver as TextFieldSelectionState, argument as Handle)

            3 -> SelectionManager_androidKt.f(receiver as SelectionManager, argument as MutableState<Any?>)

            4 -> TextFieldSelectionManager_androidKt.k(receiver as TextFieldSelectionManager, argument as MutableState<Any?>)

            5 -> ComposerImpl.f(receiver as ComposerImpl, argument as MovableContentStateReference)

            6 -> NextFrameEndCallbackQueue.a(receiver as NextFrameEndCallbackQueue, argument as NodeFactory)

            7 -> Recomposer.e(receiver as MutableScatterSet, argument as ControlledComposition)

            8 -> RetainKt.a(receiver as RetainedValueHolder, argument as RetainedValuesStore)

            9 -> CompositionErrorContextImpl.a(receiver as CompositionErrorContextImpl, argument)

            // Branches that exist only for their side effect return UnitValue.INSTANCE, so the
            // caller always gets a non-null result.
            10 -> {
                (receiver as CallbackHolder).callback = argument as NodeFactory
                UnitValue.INSTANCE
            }

            11 -> {
                (receiver as ProgressCollector).handler = argument as BiSelector
                UnitValue.INSTANCE
            }

            12 -> {
                // Adds one descriptor element per enum constant, following the order of values.
                // Three constants give a descriptor of size 3 with elements 0 to 2.
                val serializer = receiver as EnumSerializer
                val str = argument as String
                val x = serializer.values as Array<Enum<*>>
                val descriptor = EnumDescriptor(str, x.size)
                for (entry in x) {
                    descriptor.addElement(entry.name, false)
                }
                descriptor
            }

            13 -> {
                (receiver as ComposableSelector).invoke(argument as DivinationTab)
                UnitValue.INSTANCE
            }

            // Maps each alternative JSON name to the index of its element. For example, element 0
            // with names ["a","b"] and element 1 with ["c"] gives {a=0, b=0, c=1}. The element's
            // own name from g(index) is never added.
            14 -> {
                val descriptor = receiver as SerialDescriptor
                val json = argument as Json
                val nameIndices = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                JsonExceptions.checkDescriptor(json, descriptor)
                for (index in 0 until descriptor.f()) {
                    val nameAnnotations = arrayListOf<JsonNames>()
                    for (annotation in descriptor.h(index)) {
                        if (annotation is JsonNames) nameAnnotations.add(annotation)
                    }
                    // Only an element carrying exactly one JsonNames annotation contributes. An
                    // element with none, or with two or more, is skipped without an error.
                    val single = if (nameAnnotations.size == 1) nameAnnotations[0] else null
                    val jsonNames = single as JsonNames?
                    if (jsonNames != null) {
                        val alternatives = jsonNames.names
                        if (alternatives != null) {
                            for (name in alternatives) {
                                // This value only words the error message, choosing "enum value"
                                // for enum descriptors and "property" for all others.
                                val elementType = if (p.b(descriptor.e(), EnumKind.INSTANCE)) "enum value" else "property"
                                // Any name seen before throws. This includes a name listed twice
                                // by the same element, and the message names both the existing
                                // element and the new one.
                                if (!nameIndices.containsKey(name)) {
                                    nameIndices[name] = index
                                } else {
                                    throw JsonException(
                                        JsonExceptions.errorMessage(
                                            -1,
                                            "The suggested name '${name}' for $elementType ${descriptor.g(index)} is already one of the names for $elementType ${descriptor.g((MapUtils.getValue(name, nameIndices) as Number).toInt())} in $descriptor",
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // When no element contributes a name, the shared empty map is returned instead of
                // the unused LinkedHashMap.
                if (nameIndices.isEmpty()) EmptyMap.INSTANCE else nameIndices
            }

            // The state turns true before the preference write. The date is stored in ISO form,
            // for example "2024-03-09". Because apply() writes asynchronously, a read straight
            // after may not see the new date.
            15 -> {
                (receiver as DismissPreferences).let {
                    (argument as MutableState<Boolean>).value = true
                    it.preferences.edit()
                        .putString("dismiss_date", LocalDate.now().toString())
                        .apply()
                }
                UnitValue.INSTANCE
            }

            16 -> {
                (receiver as ComposableSelector).invoke(argument)
                UnitValue.INSTANCE
            }

            17 -> {
                val mstate = argument as MutableState<Any?>
                // The state may hold null, so the text is cast as nullable before it is trimmed.
                val text = mstate.value as String?
                val trimmed = Strings.trim(text).toString()
                (receiver as ComposableSelector).invoke(trimmed)
                UnitValue.INSTANCE
            }

            18 -> {
                // pair.second may be null, and a null is written straight into the state.
                val pair = receiver as ValuePair
                (argument as MutableState<String?>).value = pair.second as String?
                UnitValue.INSTANCE
            }

            19 -> {
                (receiver as ComposableSelector).invoke(argument as Item)
                UnitValue.INSTANCE
            }

            20 -> {
                // A null session does nothing, so no token is applied.
                val authSession = receiver as AuthSession?
                val viewModel = argument as AuthViewModel
                if (authSession != null) {
                    viewModel.applyToken(authSession.token)
                }
                UnitValue.INSTANCE
            }

            21 -> {
                val viewModel = receiver as AuthViewModel
                val started = argument as MutableState<Any?>
                // The flag is set before launch, so a later call sees true and does not launch
                // again while the state stays true.
                if (!(started.value as Boolean)) {
                    started.value = true
                    CoroutineBuilders.launch(
                        l0.h(viewModel),
                        null,
                        null,
                        CoarseNoteRowUpdater(viewModel, null, 1),
                        3
                    )
                }
                UnitValue.INSTANCE
            }

            22 -> {
                val regex = receiver as RegexPattern
                val input = argument as CharSequence
                // The search starts at offset 0 of the same input the matcher was built on.
                val matcher = regex.pattern.matcher(input)
                MatchFinder.findNext(matcher, 0, input)
            }

            else -> {
                val source = receiver as EventSource
                val event = argument as Event
                (source.sink as EventSink).send(event)
                UnitValue.INSTANCE
            }
        }
        return ret
    }
}
