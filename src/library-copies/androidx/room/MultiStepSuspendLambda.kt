// Library-internal branches of src/main/java/viewmodel/MultiStepSuspendLambda.kt (not built).
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

            /**
             * Holds several coroutine bodies in one class, picked by kind. The first when makes a
             * fresh instance for each start: kinds 0, 12 and 13 keep the argument and take the
             * call's value as subject, kind 2 keeps only the argument, and the others carry both
             * over. The second when is the resumable body, where label 0 sets label 1 before its
             * one suspending call and label 1 takes the result on resume. Any other label throws
             * RESUME_BEFORE_INVOKE, and getOrThrow at each entry rethrows a failure delivered on
             * resume.
             */
            0 -> MultiStepSuspendLambda(argument, continuation, 0).also { it.subject = value }
            1 -> MultiStepSuspendLambda(subject, argument, continuation, 1)
            2 -> MultiStepSuspendLambda(argument, continuation, 2)
            3 -> MultiStepSuspendLambda(subject, argument, continuation, 3)
            4 -> MultiStepSuspendLambda(subject, argument, continuation, 4)
            5 -> MultiStepSuspendLambda(subject, argument, continuation, 5)

            8 -> MultiStepSuspendLambda(subject, argument, continuation, 8)

            12 -> MultiStepSuspendLambda(argument, continuation, 12).also { it.subject = value }
            13 -> MultiStepSuspendLambda(argument, continuation, 13).also { it.subject = value }

            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Throws before running the block unless the subject scope's context holds
                        // an element under the key r0_2.c.
                        if ((subject as CoroutineScope).coroutineContext[r0_2.c] == null) {
                            throw IllegalStateException(
                                "Expected a TransactionElement in the CoroutineContext but none was found."
                            )
                        }
                        label = 1
                        // The block runs with this object as its continuation, and its result,
                        // COROUTINE_SUSPENDED included, is returned as is.
                        return (argument as Function1<Any?, Any?>).invoke(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            1 -> {
                // onDone runs once on every path that ends this body: after d1_2.b returns without
                // suspending, after a resume with a value, or before rethrowing a failure from the
                // call or from the resume. It does not run while the body is suspended.
                val onDone = argument as Function0<*>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val owner = subject as d1_2
                            // label is set before the call so that a resume enters branch 1
                            // instead of repeating the call.
                            label = 1
                            if (d1_2.b(owner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            onDone.invoke()
                            throw e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                onDone.invoke()
                return Unit
            }
            2 -> {
                val backInstance = argument as c.h_2
                val completed: Ref.BooleanRef
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When backInstance.c() is false, the body ends with Unit and onBack is
                        // never called.
                        if (!backInstance.c()) return Unit
                        completed = Ref.BooleanRef()
                        val onBack = backInstance.d as Function2<Any?, Any?, Any?>
                        val channel = backInstance.e
                        val progress = s4.n(s4.d_2(channel, true), c.g(completed, null))
                        // The flag is kept in subject because locals do not survive a suspension,
                        // and branch 1 reads it back.
                        subject = completed
                        label = 1
                        if (onBack.invoke(progress, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        completed = subject as Ref.BooleanRef
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // completed.element must be true once onBack has finished, whether or not it
                // suspended, or the body throws IllegalStateException.
                if (!completed.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return Unit
            }
            /**
             * Kinds 3 and 5 share this body: subject is a two-argument block called with the
             * argument and this continuation.
             */
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as Function2<Any?, Any?, Any?>
                        label = 1
                        return block.invoke(argument, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as Function2<Any?, Any?, Any?>
                        // The element is read when the body starts, so a later change to the
                        // reference is not seen by the block.
                        val element = (argument as Ref.ObjectRef<*>).element
                        label = 1
                        return block.invoke(element, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = subject as Function2<Any?, Any?, Any?>
                        label = 1
                        return block.invoke(argument, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            8 -> {
                val database = subject as h0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A transaction is requested unless the database is both in compatibility
                        // mode and already in a transaction. That one combination gives false, and
                        // every other gives true.
                        val startTransaction = !database.inCompatibilityMode() || !database.inTransaction()
                        val block = h1.a_2(startTransaction, database, null, argument as y_2)
                        label = 1
                        return database.useConnection(false, block, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = subject as r4.p
                        val channelFlow = argument as t4.e_2
                        label = 1
                        // The call's result is dropped, and the body ends with Unit whether it
                        // completed at once or after a resume.
                        if (channelFlow.e(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = subject as FlowCollector<Any?>
                        val operator = argument as t4.f_2
                        label = 1
                        if (operator.i(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
            else -> {
                // Every remaining kind emits the stored subject to the collector passed as
                // argument and ends with Unit.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = subject
                        val collector = argument as FlowCollector<Any?>
                        label = 1
                        if (callSuspending { collector.emit(value) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                return Unit
            }
