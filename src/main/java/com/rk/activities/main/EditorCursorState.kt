package com.rk.activities.main

import java.io.Serializable

// Data class to hold the cursor state
data class EditorCursorState(
    val lineLeft: Int,
    val columnLeft: Int,
    val lineRight: Int,
    val columnRight: Int
) : Serializable
