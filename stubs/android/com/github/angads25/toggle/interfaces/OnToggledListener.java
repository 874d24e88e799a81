// Stand-in for the unserved com.github.angads25:toggle library (a switch view the app's notification screen
// shows): told when the switch is turned on or off by a tap.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.widget.LabeledSwitch;

public interface OnToggledListener {
    void onSwitched(LabeledSwitch toggleableView, boolean isOn);
}
