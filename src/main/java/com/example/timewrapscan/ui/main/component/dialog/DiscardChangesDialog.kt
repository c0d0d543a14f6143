/*
 * Asks the user to confirm discarding changes. Yes runs the caller's yesBtnListener and then
 * closes the dialog, while no only closes it and does not notify the caller.
 */
package com.example.timewrapscan.ui.main.component.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.example.timewrapscan.databinding.StopDialogContentBinding
import com.example.timewrapscan.utils.onSingleClick

 class DiscardChangesDialog(
    var activity: Activity,
    var yesBtnListener : () -> Unit
) : Dialog(activity) {

    lateinit var binding: StopDialogContentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StopDialogContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The button ids here are named btnYesDeleteDialog and btnNoDeleteDialog even though the
        // layout is StopDialogContentBinding.
        binding.btnYesDeleteDialog.onSingleClick(activity) {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            yesBtnListener.invoke()
            dismiss()
        }
        binding.btnNoDeleteDialog.onSingleClick(activity) {
            dismiss()
        }
    }

}
