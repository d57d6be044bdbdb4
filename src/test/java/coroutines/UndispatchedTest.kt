@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.internal.ScopeCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UndispatchedTest {
    @Test
    fun runsOnTheCallersThreadAndCompletes() {
        var ranOn: Thread? = null
        var result: Result<Int>? = null
        val block: suspend String.() -> Int = { ranOn = Thread.currentThread(); length }
        block.startCoroutineUndispatched("abc", Continuation(EmptyCoroutineContext) { result = it })
        assertSame(Thread.currentThread(), ranOn)
        assertEquals(3, result!!.getOrThrow())

        val failing: suspend String.() -> Int = { throw IllegalStateException(this) }
        failing.startCoroutineUndispatched("boom", Continuation(EmptyCoroutineContext) { result = it })
        assertEquals("boom", result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun stopsAtTheFirstSuspension() {
        var resume: Continuation<Int>? = null
        var result: Result<Int>? = null
        val block: suspend Unit.() -> Int = { suspendCoroutine<Int> { resume = it } + 1 }
        block.startCoroutineUndispatched(Unit, Continuation(EmptyCoroutineContext) { result = it })
        assertNull(result)
        resume!!.resumeWith(Result.success(41))
        assertEquals(42, result!!.getOrThrow())
    }

    @Test
    fun scopeCoroutineReturnsValueOrSuspendedMarker() {
        val scope = ScopeCoroutine(EmptyCoroutineContext, Continuation<Int>(EmptyCoroutineContext) {})
        assertEquals(7, scope.startUndispatchedOrReturn(Unit) { 7 })

        val waiting = ScopeCoroutine(EmptyCoroutineContext, Continuation<Int>(EmptyCoroutineContext) {})
        assertSame(COROUTINE_SUSPENDED, waiting.startUndispatchedOrReturn(Unit) { suspendCoroutine<Int> { } })

        val failing = ScopeCoroutine(EmptyCoroutineContext, Continuation<Int>(EmptyCoroutineContext) {})
        val thrown = runCatching { failing.startUndispatchedOrReturnIgnoreTimeout(Unit) { throw IllegalArgumentException("bad") } }
        assertTrue(thrown.exceptionOrNull() is IllegalArgumentException)
    }
}
