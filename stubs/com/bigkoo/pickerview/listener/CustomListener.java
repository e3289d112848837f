/* Stand-in for Android-PickerView's listener.CustomListener (com.bigkoo.pickerview, 3.x API): gets the
   picker's custom layout once it is inflated, to wire its own buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
  void customLayout(View v);
}
