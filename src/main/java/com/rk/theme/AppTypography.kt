package com.rk.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

// PLACEHOLDER: issue 3 applies the chosen app font.
@Composable
fun appTypography(): Typography = Typography()
