/*
 * Wraps a cold Flow and picks its collector by mode. Mode 0 wraps the downstream collector in a
 * ForwardingCollector; any other mode wraps it, together with a fresh d0 instance, in s.
 */
package app.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.d0
import s4.s

class TransformingFlow(val upstream: Flow<Any?>, val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (mode) {
        0 -> upstream.collect(ForwardingCollector(collector, 0))
        else -> {
            // A new reference object is created on each collect call, so separate collections
            // never share it.
            val reference = d0()
            upstream.collect(s(reference, collector))
        }
    }
}
