/* Stand-in for DialogPlus's OnCancelListener (com.orhanobut.dialogplus): told that the dialog was cancelled (back key or outside touch). */
package com.orhanobut.dialogplus;

public interface OnCancelListener {
  void onCancel(DialogPlus dialog);
}
