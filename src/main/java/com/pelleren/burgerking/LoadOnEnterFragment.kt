/*
 * Lets a fragment report whether it was entered, and react when it is entered.
 */
package com.pelleren.burgerking

interface LoadOnEnterFragment {
    fun isEntered(): Boolean
    fun onEnter()
}
