package com.rk.search

/**
 * Represents a contiguous range of characters that matched the search query.
 */
data class Highlight(val startIndex: Int, val endIndex: Int)
