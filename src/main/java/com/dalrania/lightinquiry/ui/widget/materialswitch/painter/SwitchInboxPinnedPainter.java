/*
 * Fixes the painter's state type to MaterialAnimatedSwitchState and adds no members of its own.
 */
package com.dalrania.lightinquiry.ui.widget.materialswitch.painter;

import com.dalrania.lightinquiry.ui.widget.materialswitch.MaterialAnimatedSwitchState;

public interface SwitchInboxPinnedPainter extends Painter<MaterialAnimatedSwitchState> {
}
