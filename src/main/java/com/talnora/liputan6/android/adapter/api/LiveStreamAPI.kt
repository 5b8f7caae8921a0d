/*
 * A marker interface for live stream access; it declares no members.
 */
package com.talnora.liputan6.android.adapter.api

interface LiveStreamAPI
