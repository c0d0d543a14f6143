/*
 * Keeps a result bitmap and file name across configuration changes; they start as null and "".
 */
package com.example.timewrapscan.ui.main.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel

class MainViewModel(application: Application) : AndroidViewModel(application) {
    var resultBitmap: Bitmap? = null
    var fileName: String = ""
}
