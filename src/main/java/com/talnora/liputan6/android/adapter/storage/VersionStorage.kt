/*
 * Declares a marker interface with no members.
 */
package com.talnora.liputan6.android.adapter.storage

interface VersionStorage
