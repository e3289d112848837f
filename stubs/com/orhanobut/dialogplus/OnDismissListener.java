/* Stand-in for DialogPlus's OnDismissListener (com.orhanobut.dialogplus): told that the dialog was dismissed. */
package com.orhanobut.dialogplus;

public interface OnDismissListener {
  void onDismiss(DialogPlus dialog);
}
