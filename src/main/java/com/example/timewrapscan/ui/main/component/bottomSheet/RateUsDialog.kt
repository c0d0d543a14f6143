/*
 * Shows a full-window bottom sheet for rating the app, with a rating bar, a text field and yes and
 * no buttons. No closes the sheet. What yes does depends on the latest rating: at five stars the
 * field is hidden and the button takes the listener built by listenerFiveRating. Below five the
 * field is shown and the button passes the typed text and this dialog to feedbackListener.
 */
package com.example.timewrapscan.ui.main.component.bottomSheet

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.example.timewrapscan.R
import com.example.timewrapscan.databinding.DialogeRateUsBinding
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.feedbackListener
import com.example.timewrapscan.utils.listenerFiveRating
import com.example.timewrapscan.utils.onSingleClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class RateUsDialog(private val activity: Activity) :
    BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme) {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private val binding by lazy { DialogeRateUsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        initializeClickListeners(binding)
    }

    /**
     * The binding parameter and the binding property are the same object, passed in from onCreate.
     */
    private fun initializeClickListeners(binding: DialogeRateUsBinding) {

        // Until the rating bar first changes, yes takes the below-five path and sends whatever
        // text is typed.
        binding.btnYes.onSingleClick(activity) {
            activity.feedbackListener(binding.editTextRate.text.toString(), this)
        }

        binding.btnNo.onSingleClick(activity) {
            dismiss()
        }
        // Each change replaces the yes button's click listener, so only the most recent rating
        // decides what yes does. toInt truncates, so 4.5 becomes 4 and takes the feedback path.
        this.binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            if (rating.toInt() == 5) {
                binding.editTextRate.beGone()
                binding.btnYes.setOnClickListener(activity.listenerFiveRating(this))
            } else {
                binding.editTextRate.beVisible()
                binding.btnYes.onSingleClick(activity) {
                    activity.feedbackListener(binding.editTextRate.text.toString(), this)
                }
            }
        }

    }



}
