// uses internal API of the Kotlin standard library and kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState

/**
 * Starts the block on the caller's thread without interception. If the block returns or throws
 * before its first suspension, completion is resumed here with that value or failure. Otherwise
 * the block resumes completion itself when it finishes.
 */
public fun <R, T> (suspend R.() -> T).startCoroutine (
    receiver: R,
    completion: Continuation<T>
) {
    // Debug probes may wrap the continuation here, so every later resume goes through the wrapped
    // actualCompletion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
    } catch (e: Throwable) {
        // A synchronous exception is delivered to completion instead of propagating to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume actualCompletion later, so resuming it here
    // as well would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same flow as the receiver overload, for a block without a receiver.
 */
public fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        startCoroutineUninterceptedOrReturn(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Like startCoroutine, but the context's thread-context elements are installed only while the
 * block runs synchronously.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The old values are returned so the finally block can put them back even if the block
        // throws, leaving the caller's thread state as it was.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs block on the current thread with the scope coroutine as its continuation. It returns the
 * final result if the block completes without suspending, and returns COROUTINE_SUSPENDED when the
 * caller has to suspend.
 */
internal fun <T, R> startUndispatchedOrReturn(
    recurringExceptionCode: ScopeCoroutine<T>,
    receiver: R,
    block:suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, recurringExceptionCode)
    } catch (e: Throwable) {
        // Wrapping the exception sends it down the same completion path as a returned value.
        CompletedExceptionally(e)
    }
    if(result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // Records the result once; the returned state can show that child coroutines are still
    // running.
    val state = recurringExceptionCode.makeCompletingOnce(result)
    // The children are still active, so the scope coroutine resumes the caller later.
    if(state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // A failure is rethrown to the caller, whether it came from the block itself or was recorded
    // by the scope; otherwise unboxState unwraps the stored value.
    if(state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Same flow as startUndispatchedOrReturn, but a TimeoutCancellationException raised for this same
 * coroutine does not propagate.
 */
internal inline fun <T, R> startUndispatchedOrReturnIgnoreTimeout(
    coroutine: ScopeCoroutine<T?>,
    receiver: R,
    noinline block: suspend R.() -> T?
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if(result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if(state !is CompletedExceptionally){
        return state.unboxState()
    }
    val cause = state.cause
    // only a timeout of this very coroutine is ignored; then the block's own result is returned
    if(cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
        throw cause
    }
    // If the block itself threw, its own exception wins over the recorded timeout. For example, if
    // it returned 5 after the timeout fired, 5 is returned.
    if(result is CompletedExceptionally) throw result.cause
    return result
}
