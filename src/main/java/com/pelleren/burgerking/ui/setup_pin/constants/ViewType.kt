/*
 * Holds the two view-type strings that choose the PIN screen's mode.
 */
package com.pelleren.burgerking.ui.setup_pin.constants

class ViewType {

    companion object {
        val AUTH_SETUP_PIN = "22"

        val AUTH_CHANGE_PIN = "33"
    }

}
