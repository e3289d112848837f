/* Stand-in for CityPicker's CityPickerActivity (com.zaaach.citypicker): a screen where the user enters a
   city name and confirms it; the name goes back to the caller as the "picked_city" result extra. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CityPickerActivity extends Activity {
  private static final String KEY_PICKED_CITY = "picked_city";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    final EditText city = new EditText(this);
    city.setHint("输入城市名");
    city.setSingleLine(true);
    root.addView(city);
    Button ok = new Button(this);
    ok.setText("确定");
    ok.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String name = city.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
          setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, name));
          finish();
        }
      }
    });
    root.addView(ok);
    setContentView(root);
  }
}
