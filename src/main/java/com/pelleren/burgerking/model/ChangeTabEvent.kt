/*
 * Holds one tab position integer, which is zero when none is given.
 */
package com.pelleren.burgerking.model

class ChangeTabEvent(val position: Int = 0)
