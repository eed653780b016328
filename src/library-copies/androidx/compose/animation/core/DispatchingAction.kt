// Library-internal branches of src/main/java/app/ui/chart/DispatchingAction.kt (not built).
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
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import channels.Channel
import events.Event
import events.EventSource
import sinks.EventSink
import collection.MutableScatterSet
import collections.EmptyMap
import collections.MapUtils
import compose.BiSelector
import java.util.LinkedHashMap
import json.Json
import json.JsonException
import json.JsonNames
import jsonsupport.JsonExceptions
import kinds.EnumKind
import kotlin.jvm.internal.p
import kotlinx.serialization.descriptors.SerialDescriptor
import matching.MatchFinder
import progress.CallbackHolder
import progress.ProgressCollector
import serialization.EnumDescriptor
import serialization.EnumSerializer
import text.RegexPattern

            /**
             * Runs one operation chosen by kind on an untyped receiver and argument, and returns
             * its result. Each branch first casts both values to the types it expects, so a kind
             * paired with objects of other types fails at the cast before any work is done. Kinds
             * 0 to 9 hand off to library functions, and 10 and 11 store the argument into a field.
             * Kinds 12, 14 and 22 do their work inline, and every kind without its own branch,
             * such as 13 or 15, reaches the event branch at the end.
             */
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

            /**
             * Stores the argument as the holder's callback and returns the unit value, so a later
             * call on the same receiver replaces the earlier callback.
             */
            10 -> {
                (receiver as CallbackHolder).callback = argument as NodeFactory
                UnitValue.INSTANCE
            }

            11 -> {
                (receiver as ProgressCollector).handler = argument as BiSelector
                UnitValue.INSTANCE
            }

            /**
             * Builds an enum descriptor named by the argument string and sized to the serializer's
             * values. It adds one element per constant in array order, each with false as the
             * second argument. For values [LOW, HIGH] and the name "Level", the result has
             * elements LOW then HIGH.
             */
            12 -> {
                val serializer = receiver as EnumSerializer
                val str = argument as String
                val x = serializer.values as Array<Enum<*>>
                val descriptor = EnumDescriptor(str, x.size)
                for (entry in x) {
                    descriptor.addElement(entry.name, false)
                }
                descriptor
            }

            /**
             * Builds a map from each alternative JSON name to the index of the element that
             * declares it, after JsonExceptions.checkDescriptor has run. Indices run from 0 up to,
             * but not including, descriptor.f().
             */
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
                    // An element adds names only when exactly one JsonNames annotation is found in
                    // descriptor.h(index). With none, or with two or more, single is null and the
                    // element is skipped.
                    val single = if (nameAnnotations.size == 1) nameAnnotations[0] else null
                    val jsonNames = single as JsonNames?
                    if (jsonNames != null) {
                        val alternatives = jsonNames.names
                        if (alternatives != null) {
                            for (name in alternatives) {
                                // The label only feeds the error message: it is "enum value" when
                                // p.b on descriptor.e() and EnumKind.INSTANCE is true, and
                                // "property" otherwise.
                                val elementType = if (p.b(descriptor.e(), EnumKind.INSTANCE)) "enum value" else "property"
                                // A name may map to only one index, checked across elements and
                                // within a single annotation. If element 0 lists "id" and element
                                // 2 also lists "id", the second sighting throws a JsonException
                                // whose message uses descriptor.g of index 2 and of the stored
                                // index 0.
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
                // With no alternative names at all, the shared EmptyMap.INSTANCE is returned
                // instead of the empty LinkedHashMap.
                if (nameIndices.isEmpty()) EmptyMap.INSTANCE else nameIndices
            }

            22 -> {
                val regex = receiver as RegexPattern
                val input = argument as CharSequence
                // Builds a matcher over the input from the receiver's pattern and returns whatever
                // MatchFinder.findNext gives for a search starting at index 0.
                val matcher = regex.pattern.matcher(input)
                MatchFinder.findNext(matcher, 0, input)
            }

            else -> {
                // Sends the event through the source's sink, cast to EventSink, and returns the
                // unit value.
                val source = receiver as EventSource
                val event = argument as Event
                (source.sink as EventSink).send(event)
                UnitValue.INSTANCE
            }
