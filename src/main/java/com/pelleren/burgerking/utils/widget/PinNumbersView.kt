/*
 * A keypad with ten digit keys, a backspace key and a biometric key that reports each press
 * through three callback properties. What a press does is left to the owner. Setting bioType calls
 * invalidate, which this class overrides to reapply the biometric key's visibility, enabled state
 * and icon. Listeners are attached once at construction and read the callbacks at click time, so
 * the callbacks can be set or replaced later.
 */
package com.pelleren.burgerking.utils.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelleren.burgerking.R
import com.pelleren.burgerking.databinding.ViewPinNumbersBinding

class PinNumbersView : FrameLayout {

    /**
     * Each constructor assigns this before calling init, because setup dereferences it. A new
     * constructor must keep that order.
     */
    private lateinit var binding: ViewPinNumbersBinding

    var bioType: PinBioType? = null
        set(value) {
            field = value
            // This goes through the overridden invalidate, so setupBio runs and a redraw is
            // requested.
            invalidate()
        }

    var onNumberClick: ((Int) -> Unit)? = null
    var onBioClick: ((PinBioType) -> Unit)? = null
    var onBackspaceClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ViewPinNumbersBinding.inflate(LayoutInflater.from(context), this, true)
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewPinNumbersBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewPinNumbersBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        setup()
    }

    /**
     * Every call to invalidate, including calls from the framework, reapplies the biometric key
     * state.
     */
    override fun invalidate() {
        super.invalidate()
        setupBio()
    }

    private fun setupBio() {
        when (bioType) {
            null -> {
                // When bioType is null, the key is disabled and its icon is cleared.
                binding.btnBio.isEnabled = false
                binding.btnBio.setImageDrawable(null)
            }
            PinBioType.FINGERPRINT -> {
                binding.btnBio.visibility = View.VISIBLE
                binding.btnBio.isEnabled = true
                binding.btnBio.setImageResource(R.drawable.ic_fingerprint)
            }
            PinBioType.NONE -> {
                // This branch hides the button and FINGERPRINT shows it. The null branch leaves
                // the current visibility as it is.
                binding.btnBio.visibility = View.INVISIBLE
                binding.btnBio.isEnabled = false
                binding.btnBio.setImageDrawable(null)
            }
        }
    }

    private fun setup() {
        binding.apply {
            // Each key passes its own digit, 0 to 9, which is the value ObscuredTextPinView.add
            // stores in a slot.
            btnPin1.setOnClickListener { onNumberClick?.invoke(1) }
            btnPin2.setOnClickListener { onNumberClick?.invoke(2) }
            btnPin3.setOnClickListener { onNumberClick?.invoke(3) }
            btnPin4.setOnClickListener { onNumberClick?.invoke(4) }
            btnPin5.setOnClickListener { onNumberClick?.invoke(5) }
            btnPin6.setOnClickListener { onNumberClick?.invoke(6) }
            btnPin7.setOnClickListener { onNumberClick?.invoke(7) }
            btnPin8.setOnClickListener { onNumberClick?.invoke(8) }
            btnPin9.setOnClickListener { onNumberClick?.invoke(9) }
            btnPin0.setOnClickListener { onNumberClick?.invoke(0) }
            btnBackspace.setOnClickListener { onBackspaceClick?.invoke() }
            // This reports FINGERPRINT when bioType is null, although setupBio disables the key in
            // that case.
            btnBio.setOnClickListener { onBioClick?.invoke(bioType ?: PinBioType.FINGERPRINT) }
        }
    }

}
