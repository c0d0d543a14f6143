/*
 * Shows a full-window, transparent dialog with the ad-waiting layout. Back press and outside
 * touches cannot dismiss it, so whoever shows it must also dismiss it.
 */
package com.example.timewrapscan.ui.main.component.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.example.timewrapscan.databinding.AdWaitingDialogBinding

class AdLoadingDialog(activity: Activity) : Dialog(activity) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is first shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdWaitingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdWaitingDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
