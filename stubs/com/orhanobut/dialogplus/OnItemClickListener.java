/* Stand-in for DialogPlus's OnItemClickListener (com.orhanobut.dialogplus): told that a row of the dialog's list was clicked. */
package com.orhanobut.dialogplus;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
