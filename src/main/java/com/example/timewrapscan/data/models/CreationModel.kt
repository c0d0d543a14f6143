/*
 * Wraps a file with a mutable isAd flag, false unless set.
 */
package com.example.timewrapscan.data.models

import java.io.File

data class CreationModel(var file: File, var isAd: Boolean = false)
