/*
 * Wraps the Animator listener interface in per-callback Kotlin lambdas for both
 * ViewPropertyAnimator and Animator, and builds a TransitionSet for a ViewGroup's next layout
 * change. Each lambda defaults to doing nothing, so callers pass only the callbacks they need, by
 * name.
 */
package com.pelleren.sdk.utils

import android.animation.Animator
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

fun ViewPropertyAnimator.setListener(
    doOnRepeat: (Animator) -> Unit = {},
    doOnStart: (Animator) -> Unit = {},
    doOnEnd: (Animator) -> Unit = {},
    doOnCancel: (Animator) -> Unit = {}
){
    // This resolves to the member setListener, because the argument is an AnimatorListener, so it
    // does not recurse. It also replaces any listener already set on this animator.
    setListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {
            doOnRepeat.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            doOnEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            doOnCancel.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            doOnStart.invoke(animation)
        }
    })
}

fun Animator.setListener(
    doOnRepeat: (Animator) -> Unit = {},
    doOnStart: (Animator) -> Unit = {},
    doOnEnd: (Animator) -> Unit = {},
    doOnCancel: (Animator) -> Unit = {}
){
    // Unlike the ViewPropertyAnimator form, addListener keeps earlier listeners, so each call adds
    // another set of callbacks.
    addListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {
            doOnRepeat.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            doOnEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            doOnCancel.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            doOnStart.invoke(animation)
        }
    })
}


/**
 * Because transitions is a vararg after two defaulted parameters, positional transitions need
 * duration and interpolator given first; otherwise pass them by name.
 */
fun ViewGroup.delayTransition(duration: Long = 200L, interpolator: Interpolator = AccelerateDecelerateInterpolator(), vararg transitions: Transition){

    val transitionSet = TransitionSet().apply {
        this.duration = duration
        this.interpolator = interpolator
        transitions.forEach {
            this.addTransition(it)
        }
    }
    // This animates changes made to the ViewGroup after this call, so call it before changing the
    // layout.
    TransitionManager.beginDelayedTransition(this, transitionSet)
}
