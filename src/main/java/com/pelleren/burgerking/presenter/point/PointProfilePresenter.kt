/*
 * Contract for starting the point profile request; results go to PointProfileView.
 */
package com.pelleren.burgerking.presenter.point

interface PointProfilePresenter {

    fun callApiPointProfile()
}
