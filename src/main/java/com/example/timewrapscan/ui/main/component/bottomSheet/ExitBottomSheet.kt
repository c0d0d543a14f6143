/*
 * Shows a full-window bottom sheet that asks whether to leave the app. Cancel only closes the
 * sheet, while exit closes it, finishes the activity's task stack and then ends the process.
 */
package com.example.timewrapscan.ui.main.component.bottomSheet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.app.ActivityCompat
import com.example.timewrapscan.R
import com.example.timewrapscan.databinding.ExitBottomSheatBinding
import com.example.timewrapscan.utils.onSingleClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.system.exitProcess

class ExitBottomSheet(private val activity: Activity) : BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme) {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private val binding by lazy{ ExitBottomSheatBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // setContentView places the layout inside the dialog's sheet container, so the root's
        // parent is the view that carries the BottomSheetBehavior. This call must therefore come
        // after setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Expanding at once stops the sheet from opening at its collapsed peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.CancelBtn.onSingleClick(activity) {
            dismiss()
        }
        binding.exitBtn.onSingleClick(activity) {
            dismiss()
            // finishAffinity finishes this activity and those below it with the same affinity
            // before exitProcess(0) stops the process with status 0.
            ActivityCompat.finishAffinity(activity)
            exitProcess(0)
        }
    }

}
