package app.facecrop

// Members that R8 had merged into ImageHelper and that nothing in the app calls. They are library
// internals, not ImageHelper's work: resumeCancellable is kotlinx-coroutines' internal
// resumeCancellableWith (it reaches DispatchedContinuation, ThreadLocalEventLoop and other
// `internal` coroutine classes that no other module may call), and get() was a Provider whose
// runtime class is not in the tree. Kept here as found; not part of the build.

import common.Provider
import dispatch.DispatchedContinuation
import dispatch.ThreadContextUtils
import extensions.toState
import functions.Function1
import jobs.CompletedExceptionally
import jobs.EventLoopRegistry
import jobs.Job
import runtime.AppRuntime
import undispatched.UndispatchedCompletions
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ImageHelperUnused : Provider<Any?> {

    override fun get(): Any? {
        return AppRuntime.instance.current().value()
    }

    companion object {

        // Resumes directly on an active unconfined loop or dispatches, honouring cancellation of the job
        @JvmStatic
        fun resumeCancellable(
            continuation: Continuation<Any?>,
            result: Result<Any?>,
            onCancellation: Function1<Throwable, Unit>? = null
        ) {
            // Only a DispatchedContinuation goes through dispatch. Any other continuation is
            // resumed inline at the end.
            if (continuation is DispatchedContinuation<Any?>) {
                val state = result.toState(onCancellation)
                // The state and mode are stored first because the dispatcher runs the continuation
                // later, not here.
                if (continuation.dispatcher.isDispatchNeeded(continuation.context)) {
                    continuation.state = state
                    continuation.resumeMode = 1
                    continuation.dispatcher.dispatch(continuation.context, continuation)
                } else {
                    val eventLoop = EventLoopRegistry.current()
                    // When an unconfined loop is already running, the resume is queued on it
                    // instead of nesting a call.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        continuation.state = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // The use count is incremented here and decremented in finally, so every
                        // path leaves it balanced.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = continuation.context[Job.Key]
                            // When the job is no longer active, the cancellation exception
                            // replaces the result.
                            val cancelled = if (job != null && !job.isActive) {
                                val cancellationException = job.getCancellationException()
                                if (state is CompletedExceptionally) {
                                    state.onCancellation.invoke(cancellationException)
                                }
                                continuation.resumeWithException(cancellationException)
                                true
                            } else {
                                false
                            }
                            if (!cancelled) {
                                val delegate = continuation.continuation
                                val countOrElement = continuation.countOrElement
                                val context = delegate.context
                                // The delegate's thread context is installed for the resume. It is
                                // restored afterwards unless the undispatched completion reports
                                // the context must stay.
                                val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
                                val undispatched = if (oldValue !== ThreadContextUtils.NO_THREAD_ELEMENTS) {
                                    UndispatchedCompletions.update(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    continuation.continuation.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContextUtils.restoreThreadContext(context, oldValue)
                                    }
                                }
                            }
                            // Drain the queued unconfined tasks
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // Any throwable, including one from the delegate or the drain loop,
                            // goes to handleFatalException.
                            continuation.handleFatalException(e, null)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }
    }
}
