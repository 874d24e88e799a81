/*
 * Declares two address screen states: add or edit, and select.
 */
package com.pelleren.burgerking.ui.profile

enum class AddressState {
    ADD_EDIT,
    SELECT
}
