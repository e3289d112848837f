/* Stand-in for SpringView's container.BaseHeader: base class of a pull-to-refresh header; the subclass
   builds the view and follows the drag (SpringView.DragHander). */
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
}
