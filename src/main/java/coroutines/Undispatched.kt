/*
 * Starts suspend blocks on the calling thread without going through a dispatcher and routes their
 * outcome into a continuation or a ScopeCoroutine. The suppressions let the code reach
 * kotlinx.coroutines internal members such as makeCompletingOnce. startCoroutineUndispatched feeds
 * a plain completion. The two ScopeCoroutine entry points share startUndispatched and differ only
 * in whether a coroutine's own timeout is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Completes the coroutine with the dispatch failure's cause and rethrows that cause.
private fun ScopeCoroutine<*>.notifyDispatchFailure(e: DispatchException): Nothing {
    makeCompleting(CompletedExceptionally(e.cause))
    throw e.cause
}

// False only for a timeout raised by this very coroutine.
private fun ScopeCoroutine<*>.isNotOwnTimeout(e: Throwable): Boolean =
    e !is TimeoutCancellationException || e.coroutine !== this

/**
 * Both a thrown exception and an immediate value reach the caller through completion.resumeWith
 * rather than as a return value; a suspended block resumes completion itself later.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val uCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = uCompletion.context
        // The completion context's thread-context elements are installed on this thread for the
        // block's synchronous part and restored in finally, even when the block throws.
        val undispatchedContext = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(uCompletion)
            startCoroutineUninterceptedOrReturn(receiver, uCompletion)
        } finally {
            restoreThreadContext(context, undispatchedContext)
        }
    } catch (e: Throwable) {
        // A DispatchException is unwrapped so completion sees the underlying cause.
        val wrap = if (e is DispatchException) e.cause else e
        uCompletion.resumeWith(Result.failure(wrap))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        uCompletion.resumeWith(Result.success(result as T))
    }
}

public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? =
    startUndispatched(true, receiver, block)

public fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? =
    startUndispatched(false, receiver, block)

// Runs the block in this coroutine without dispatching; returns its result or COROUTINE_SUSPENDED.
private fun <T, R> ScopeCoroutine<T>.startUndispatched(alwaysThrow: Boolean, receiver: R, block: suspend R.() -> T): Any? {
    var result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: DispatchException) {
        notifyDispatchFailure(e)
    } catch (e: Throwable) {
        // Other exceptions become a CompletedExceptionally value so they pass through
        // makeCompletingOnce like a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller sees a suspension; the coroutine finishes later
    // and resumes its own completion.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    afterCompletionUndispatched()
    if (state is CompletedExceptionally) {
        // With alwaysThrow false, suppose the final state holds this coroutine's own
        // TimeoutCancellationException. If the block returned 5 normally, nothing is thrown and 5
        // is returned. Had the block itself thrown, result is CompletedExceptionally and its cause
        // is thrown below.
        if (alwaysThrow || isNotOwnTimeout(state.cause)) {
            throw state.cause
        }
        if (result is CompletedExceptionally) {
            throw result.cause
        }
    } else {
        // unboxState strips the job's internal wrapper so the caller gets the plain value.
        result = state.unboxState()
    }
    return result
}
