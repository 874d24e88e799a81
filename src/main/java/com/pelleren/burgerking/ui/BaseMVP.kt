/*
 * Base MVP contracts: a presenter that is attached to and detached from its view, and a view that
 * can show and hide progress.
 */
package com.pelleren.burgerking.ui

interface BaseMVP {

    interface Presenter<V : View> {
        fun init(view: V)
        fun destroy()
        fun getView(): V?
    }

    interface View {
        fun showProgress()
        fun hideProgress()
    }
}
