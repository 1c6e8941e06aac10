package com.rk.extension.model
