/*
 * Asks the user to confirm deleting one file. Yes passes that file to btnYesDeleteClick, and no
 * calls btnNoDeleteClick, both on the supplied DeleteDialogInterface, and each then dismisses the
 * dialog. The dialog only reports the choice and deletes nothing itself.
 */
package com.example.timewrapscan.ui.main.component.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.example.timewrapscan.data.interfaces.DeleteDialogInterface
import com.example.timewrapscan.databinding.DeleteDialogContentBinding
import com.example.timewrapscan.utils.onSingleClick
import java.io.File

 class DeleteDialog(
    var activity: Activity,
    private val deleteDialogInterface: DeleteDialogInterface,
    private val file: File
) : Dialog(activity) {

    lateinit var binding: DeleteDialogContentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteDialogContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialog fills the width but its height follows the content.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnYesDeleteDialog.onSingleClick(activity) {
            // The callback runs before dismiss, so the dialog is still showing while the caller
            // handles the deletion.
            deleteDialogInterface.btnYesDeleteClick(file)
            dismiss()
        }
        binding.btnNoDeleteDialog.onSingleClick(activity) {
            deleteDialogInterface.btnNoDeleteClick()
            dismiss()
        }
    }

}
