/*
 * Asks the user to confirm or cancel, shows a caller-supplied title and message, and reports the
 * choice through one of two callbacks. All setup happens in onCreate.
 */
package com.example.timewrapscan.ui.main.component.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.example.timewrapscan.databinding.StopDialogContentBinding
import com.example.timewrapscan.utils.onSingleClick

class StopDialog(
    private val activity: Activity,
    private val title: String,
    private val msg: String,
    private val yesBtnClickListener: () -> Unit,
    private val noBtnClickListener: () -> Unit,
) : Dialog(activity) {
    lateinit var binding: StopDialogContentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StopDialogContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Full width and content height; the transparent window lets the layout's own background
        // show.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.dialogTxt.text = msg
        binding.tvTitleDeleteDialog.text = title

        binding.btnYesDeleteDialog.onSingleClick(activity) {
            // The dialog is dismissed before the callback runs, so anything the callback opens
            // appears after this dialog is gone.
            this.dismiss()
            yesBtnClickListener.invoke()
        }

        binding.btnNoDeleteDialog.onSingleClick(activity) {
            this.dismiss()
            noBtnClickListener.invoke()
        }
    }
}
