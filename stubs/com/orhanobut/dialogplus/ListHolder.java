/* Stand-in for DialogPlus's ListHolder (com.orhanobut.dialogplus): dialog content that is a ListView of
   the adapter's rows. */
package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * getView builds a bare ListView, without the library's header and footer support.
 */
public class ListHolder implements Holder {
  private BaseAdapter adapter;
  private AdapterView.OnItemClickListener listener;

  @Override public View getView(Context context) {
    ListView list = new ListView(context);
    list.setAdapter(adapter);
    list.setOnItemClickListener(listener);
    return list;
  }

  @Override public void setAdapter(BaseAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    this.listener = listener;
  }
}
