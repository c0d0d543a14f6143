/*
 * Delete confirmation callbacks: yes receives the file to delete, no receives nothing.
 */
package com.example.timewrapscan.data.interfaces

import java.io.File

interface DeleteDialogInterface {
    fun btnYesDeleteClick(file: File)
    fun btnNoDeleteClick()
}
