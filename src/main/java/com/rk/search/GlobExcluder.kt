package com.rk.search

import java.nio.file.FileSystems
import java.nio.file.PathMatcher
import java.nio.file.Paths

/**
 * Caches compiled glob–pattern matchers so repeated file–path tests are cheap.
 *
 * The constructor accepts a multi-line glob definition (one pattern per line)
 * and compiles a [PathMatcher] for each non-empty line.
 */
class GlobExcluder(globsText: String) {

    /**
     * Blank or whitespace-only lines are skipped, so empty text yields no matchers and isExcluded
     * then always returns false.
     */
    private val matchers: List<PathMatcher> =
        globsText.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { FileSystems.getDefault().getPathMatcher("glob:$it") }
            .toList()

    /**
     * Returns `true` when [absolutePath] matches **any** configured glob pattern.
     */
    fun isExcluded(absolutePath: String): Boolean {
        // Paths.get throws InvalidPathException for strings the platform cannot parse.
        val path = Paths.get(absolutePath)
        return matchers.any { it.matches(path) }
    }
}
