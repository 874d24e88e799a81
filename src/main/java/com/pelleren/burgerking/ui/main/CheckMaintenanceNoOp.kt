package com.pelleren.burgerking.ui.main

/** No-op callback for MainActivity.checkMaintenance. */
object CheckMaintenanceNoOp : () -> Unit {
    /**
     * Stateless singleton, so one shared instance serves every caller.
     */
    override operator fun invoke() = Unit
}
