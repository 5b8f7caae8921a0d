/*
 * Pairs a section name with a function that supplies that section's fragment.
 */
package com.talnora.liputan6.android.ui.adapter

import androidx.fragment.app.Fragment

data class SectionData(val sectionName: String, val createFragment: () -> Fragment)
