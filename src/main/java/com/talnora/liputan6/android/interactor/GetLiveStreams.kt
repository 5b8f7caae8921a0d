/*
 * Declares the GetLiveStreams interface, which has no members.
 */
package com.talnora.liputan6.android.interactor

interface GetLiveStreams {
}
