/*
 * Maps a list index to its command's content type through the supplied function.
 */
package com.rk.commands

class ItemContentTypeAdapter(
  private val contentType: (Command) -> Any?,
  private val items: List<Command>,
) : (Int) -> Any? {

  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
