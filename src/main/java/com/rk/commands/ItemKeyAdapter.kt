/*
 * Turns a list index into the key of the command at that index.
 */
package com.rk.commands

class ItemKeyAdapter(private val key: (Command) -> Any, private val items: List<Command>) :
  (Int) -> Any {

  override fun invoke(index: Int): Any {
    return key(items[index])
  }
}
