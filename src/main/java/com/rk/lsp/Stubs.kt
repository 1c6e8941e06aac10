// TEMPORARY: signatures only, so that the build compiles until issue 3 writes these classes. Delete with issue 3.
package com.rk.lsp

class LspServerDefinition(val id: String)
object LspRegistry { fun getForId(id: String): LspServerDefinition? = null }
