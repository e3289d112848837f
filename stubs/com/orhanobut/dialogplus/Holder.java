/* Stand-in for DialogPlus's Holder (com.orhanobut.dialogplus): the content of a DialogPlus; builds its
   view and shows the adapter's rows, reporting row clicks. */
package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public interface Holder {
  View getView(Context context);

  void setAdapter(BaseAdapter adapter);

  void setOnItemClickListener(AdapterView.OnItemClickListener listener);
}
