/*
 * Adapts a Kotlin no-argument function to RxJava's Func0, forwarding call() to invoke().
 */
package rx.lang.kotlin

import rx.functions.Func0

private class Function0ToFunc0(private val function: Function0<*>) : Func0<Any?> {
    override fun call(): Any? {
        return function.invoke()
    }
}
