/*
 * Holds shared numeric constants: a column count of four and a page size of ten.
 */
package com.talnora.liputan6.android.constant

const val COLUMN_COUNT = 4
const val PAGE_SIZE = 10
