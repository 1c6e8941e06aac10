package com.rk.extension

/** A package's state in its row: not installed, being downloaded and installed, or installed. */
enum class InstallState { Idle, Installing, Installed }
