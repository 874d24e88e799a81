package com.pelleren.burgerking.ui.main

/** No-op callback for MainActivity.setupView. */
object SetupViewEmptyCallback : () -> Unit {
    /**
     * Stateless singleton; invoking it has no effect and returns Unit.
     */
    override operator fun invoke() = Unit
}
