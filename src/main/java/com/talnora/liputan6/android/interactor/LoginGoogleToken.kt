/*
 * Reads the registerFrom field of a Login cast from the untyped input.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Login
import rx.functions.Func1

object LoginGoogleToken : Func1<Any?, Any?> {
    override fun call(login: Any?) = (login as Login).registerFrom
}
