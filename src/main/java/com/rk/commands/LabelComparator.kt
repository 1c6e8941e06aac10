/*
 * Orders commands by label, comparing the two labels with Kotlin's compareValues.
 */
package com.rk.commands

import kotlin.comparisons.compareValues

class LabelComparator : Comparator<Command> {
  override fun compare(o1: Command, o2: Command): Int {
    return compareValues(o1.label, o2.label)
  }
}
