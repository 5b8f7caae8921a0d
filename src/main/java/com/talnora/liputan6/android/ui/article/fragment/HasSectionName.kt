/*
 * Requires implementers to expose a nullable section name string.
 */
package com.talnora.liputan6.android.ui.article.fragment

interface HasSectionName {
    val sectionName: String?
}
