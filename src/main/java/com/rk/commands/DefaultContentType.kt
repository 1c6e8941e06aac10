/*
 * Content-type function that returns null for every item it is given.
 */
package com.rk.commands

object DefaultContentType : (Any) -> Nothing? {
  override fun invoke(item: Any): Nothing? = null
}
