// Library-internal branches of src/main/java/viewmodel/StateLoadLambda.kt (not built).
import android.content.Context
import java.util.concurrent.locks.ReentrantLock
import p4.j1_2

    /**
     * Builds a branch-3 instance with the deferred in primary and the block in secondary. extra
     * starts null, and create later puts the invocation argument there, which the body reads as
     * its scope.
     */
    constructor(deferred: p4.n<*>, block: e4.e_2<Any?, Any?, Any?>, completion: u3.c_2<*>?) :
        this(null, deferred, block as w3.i_2, completion, 3)

    /**
     * Builds a branch-1 instance that holds only the tracker, in secondary. create assigns primary
     * afterwards, and the body reads it as the connection.
     */
    constructor(tracker: d1_2, completion: u3.c_2<*>?) :
        this(null, null, tracker, completion, 1)

            /**
             * Each create branch copies the captured values into a new instance for the same
             * branch, so every invocation runs its own state machine. Branches 0, 2 and 6 drop the
             * invocation argument.
             */
            0 -> return k_2(primary as Array<String>, secondary as n, completion, 0)
            1 -> {
                val lambda = k_2(secondary as d1_2, completion)
                // Here the argument goes into primary, whereas branches 3, 8 and 9 put it into
                // extra.
                lambda.primary = value
                return lambda
            }
            2 -> return k_2(primary as kotlin.jvm.internal.f0_2<*>, secondary as f1.s, completion, 2)
            3 -> {
                val lambda = k_2(primary as p4.n<*>, secondary as w3.i_2 as e4.e_2<Any?, Any?, Any?>, completion)
                // Stored in extra so the body can read it as its scope before it reuses extra to
                // hold the deferred across suspension.
                lambda.extra = value
                return lambda
            }

            /**
             * Branch 6 passes extra on as a context, so extra must already be set on the instance
             * that create is called on.
             */
            6 -> return k_2(extra as u3.g, primary as h0_2, secondary as y_2, completion, 6)

            8 -> {
                val lambda = k_2(primary as s4.i_2<*>, secondary as t4.e_2<*>, completion, 8)
                // The argument becomes the scope that the body uses to open the channel.
                lambda.extra = value
                return lambda
            }
            else -> {
                val lambda = k_2(primary as z1.b_2, secondary as Context, completion, 9)
                // Any branch not listed above lands here and is treated as branch 9, with the
                // argument kept in extra as the scope.
                lambda.extra = value
                return lambda
            }

            /**
             * invoke builds a fresh instance through create and starts it with q3.y_2.a as the
             * first result, so the instance that invoke is called on is never advanced itself.
             */
            0 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
            1 -> (create(p1 as v0_2, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
            2 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)
            3 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)

            6 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)

            8 -> (create(p1 as p4.v, p2 as u3.c_2<*>) as k_2).invokeSuspend(q3.y_2.a)

            /**
             * Branch 0 emits the set of names to the tracker's h, then reads the values of b.d
             * under its lock. Label 0 does the emit, and label 1 resumes after an emit that
             * suspended, taking the set back from extra.
             */
            0 -> {
                val tracker = secondary as n
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                val tables: Set<*>
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    tables = extra as Set<*>
                    q3.a_2.e(result)
                } else {
                    q3.a_2.e(result)
                    val names = primary as Array<String>
                    // The array is copied before r3.p.j0 builds the set from it.
                    tables = r3.p.j0(names.copyOf())
                    val flow = tracker.h
                    // The set is saved and the label moved to 1 before emit, so the resumed call
                    // skips the emit and continues at the snapshot step.
                    extra = tables
                    label = 1
                    if (flow.emit(tables, this) === suspended) {
                        return suspended
                    }
                }
                val observers = tracker.b
                val lock = observers.e
                // The values are read while lock e is held, and the loop below runs after it is
                // released. The finally unlocks even if the read throws.
                lock.lock()
                val snapshot = try {
                    r3.q.y0(observers.d.values)
                } finally {
                    lock.unlock()
                }
                for (entry in snapshot as Iterable<s>) {
                    entry.a!!
                }
                return q3.y_2.a
            }
            /**
             * Branch 1 has three entry points. Label 0 calls d on the connection, label 1 resumes
             * with the Boolean that d returned, and label 2 resumes after b. primary holds the
             * connection at first and the states object once the body moves to label 2.
             */
            1 -> {
                val unit = q3.y_2.a
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                val lock: ReentrantLock
                val states: r
                // At label 2, lock e is still held from before the suspension. A failed result
                // must clear f and unlock before it rethrows, and a successful one falls through
                // to the shared release at the end.
                if (label == 2) {
                    lock = extra as ReentrantLock
                    states = primary as r
                    try {
                        q3.a_2.e(result)
                    } catch (t: Throwable) {
                        states.f = false
                        lock.unlock()
                        throw t
                    }
                } else {
                    val connection: v0_2
                    val skipSync: Any?
                    if (label == 0) {
                        q3.a_2.e(result)
                        connection = primary as v0_2
                        primary = connection
                        // The connection is kept in primary before label becomes 1, so the label-1
                        // path can read it back.
                        label = 1
                        skipSync = connection.d(this)
                        if (skipSync === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        connection = primary as v0_2
                        q3.a_2.e(result)
                        skipSync = result
                    } else {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A true result ends the body before any lock is taken.
                    if (skipSync as Boolean) {
                        return unit
                    }
                    val tracker = secondary as d1_2
                    states = tracker.h
                    lock = states.e
                    // From here lock e stays held until a release point, and this includes the
                    // time spent suspended in b.
                    lock.lock()
                    // Collects the per-table add/remove operations, or null when nothing changed
                    val ops: Array<q?>? = try {
                        // f stays true while this pass holds lock e, and the release paths below
                        // set it back to false.
                        states.f = true
                        val statesLock = states.a
                        statesLock.lock()
                        try {
                            // d is cleared under lock a, so a later pass rebuilds the array only
                            // after something sets d again.
                            if (states.d) {
                                states.d = false
                                val length = states.b.size
                                val changes = arrayOfNulls<q>(length)
                                var changed = false
                                // For each index, the code checks whether the entry in b is
                                // positive and compares that with the flag stored in c. Example: b
                                // = [2, 0] and c = [false, true] give [ADD, REMOVE], and c becomes
                                // [true, false]. b = [1] and c = [true] give [NO_OP], so the
                                // result is null.
                                for (i in 0 until length) {
                                    val observed = states.b[i] > 0L
                                    val observedStates = states.c
                                    val op: q
                                    if (observed != observedStates[i]) {
                                        observedStates[i] = observed
                                        op = if (observed) q.ADD else q.REMOVE
                                        changed = true
                                    } else {
                                        op = q.NO_OP
                                    }
                                    changes[i] = op
                                }
                                // Returning null, whether nothing differs or d was false, skips
                                // the call to b entirely.
                                if (changed) changes else null
                            } else {
                                null
                            }
                        } finally {
                            statesLock.unlock()
                        }
                    } catch (t: Throwable) {
                        // Only lock e is released here, because the inner finally has already
                        // released lock a.
                        lock.unlock()
                        throw t
                    }
                    if (ops != null && ops.isNotEmpty()) {
                        val synced = try {
                            // states and lock are saved, and label is set to 2, before b is
                            // called, so a suspended call can still release them when it resumes.
                            primary = states
                            extra = lock
                            label = 2
                            // b receives IMMEDIATE and a c1_2 built from the operations, the
                            // tracker and the connection.
                            connection.b(u0_2.IMMEDIATE, c1_2(ops, tracker, connection, null), this)
                        } catch (t: Throwable) {
                            states.f = false
                            lock.unlock()
                            throw t
                        }
                        // When b suspends, lock e and flag f stay set until the label-2 resume.
                        if (synced === suspended) {
                            return suspended
                        }
                    }
                }
                // This is the shared release point. It is reached when there was nothing to apply,
                // when b returned without suspending, or after a successful label-2 resume.
                states.f = false
                lock.unlock()
                return unit
            }
            /**
             * Branch 2 stores whatever reader.a yields into ref.b. ref is kept in extra so the
             * resumed call can make the assignment.
             */
            2 -> {
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                val ref: kotlin.jvm.internal.f0_2<Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = extra as kotlin.jvm.internal.f0_2<Any?>
                    q3.a_2.e(result)
                    value = result
                } else {
                    q3.a_2.e(result)
                    ref = primary as kotlin.jvm.internal.f0_2<Any?>
                    val reader = secondary as f1.s
                    extra = ref
                    label = 1
                    value = reader.a(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                ref.b = value
                return q3.y_2.a
            }
            /**
             * Branch 3 runs the block with the scope and completes the deferred with the outcome.
             * A thrown failure is wrapped by q3.k_2 instead of being propagated.
             */
            3 -> {
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                val deferred: p4.m_2<*>
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deferred = extra as p4.m_2<*>
                    // A failed resume is wrapped the same way as a failure thrown directly by the
                    // block, so both reach the deferred.
                    outcome = try {
                        q3.a_2.e(result)
                        result
                    } catch (t: Throwable) {
                        q3.k_2(t)
                    }
                } else {
                    q3.a_2.e(result)
                    val scope = extra as p4.v
                    deferred = primary as p4.n<*>
                    val block = secondary as w3.i_2
                    outcome = try {
                        // The scope has already been read into a local, so extra can be reused for
                        // the deferred.
                        extra = deferred
                        label = 1
                        val value = (block as e4.e_2<Any?, Any?, Any?>).invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (t: Throwable) {
                        q3.k_2(t)
                    }
                }
                val failure = q3.l_2.a(outcome)
                val job: j1_2 = deferred as p4.n<*>
                if (failure == null) {
                    job.I(outcome)
                } else {
                    job.I(p4.q(false, failure))
                }
                return q3.y_2.a
            }

            /**
             * Branch 6 hands a k0_2 built from primary and secondary to p4.x_2.E under the saved
             * context and returns that call's result directly. Label 1 returns the resumed result
             * unchanged.
             */
            6 -> {
                if (label != 0) {
                    if (label == 1) {
                        q3.a_2.e(result)
                        return result
                    }
                    i2.o.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q3.a_2.e(result)
                val context = extra as u3.g
                val block = k0_2(primary as h0_2, secondary as y_2, null, 8)
                label = 1
                return p4.x_2.E(context, block, this)
            }

            /**
             * Branch 8 opens a channel from secondary in the given scope and passes it, with the
             * collector and true, to s4.k_2.j. Once that call completes, either directly or after
             * resuming, the body returns Unit.
             */
            8 -> {
                val unit = q3.y_2.a
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    q3.a_2.e(result)
                } else {
                    q3.a_2.e(result)
                    val scope = extra as p4.v
                    val collector = primary as s4.i_2<*>
                    val channel = (secondary as t4.e_2<*>).h(scope)
                    label = 1
                    if (s4.k_2.j(collector, channel, true, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                // primary is read as the tracker before the label check, so both entries need it
                // set.
                val tracker = primary as z1.b_2
                val suspended = v3.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        i2.o.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    q3.a_2.e(result)
                } else {
                    q3.a_2.e(result)
                    val scope = extra as r4.p<*>
                    // The consumer is built from the scope. It is registered through tracker.c
                    // with the Context, and then used together with the tracker to build the close
                    // action.
                    val consumer = z1.h_2(scope)
                    (tracker.c as a2.a_2).a(secondary as Context, d1.c_2(0), consumer)
                    val onClose = androidx.compose.animation.core.b_2(23, tracker, consumer)
                    label = 1
                    // r4.j_2.b receives the scope and the close action. The body resumes at label
                    // 1 when that call completes.
                    if (r4.j_2.b(scope, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return q3.y_2.a
            }
