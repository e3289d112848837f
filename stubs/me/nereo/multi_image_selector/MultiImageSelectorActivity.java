/* Stand-in for MultiImageSelector's MultiImageSelectorActivity (me.nereo.multi_image_selector): an image
   picker screen. It shows the device's images (MediaStore) in a grid, optionally led by a camera cell;
   in single mode a tap picks that image, in multi mode taps mark up to "max_select_count" images
   (starting from "default_list") and the done button returns them. The picked file paths go back in the
   "select_result" string-list extra. */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the mode, pick limit, camera flag and preset picks from the intent, then lists image paths
 * from MediaStore, newest first and skipping files that no longer exist. It shows them in a
 * three-column grid whose first cell is the camera when that is enabled, so every image position
 * is shifted by one. A tap either ends at once in single mode or toggles a pick up to the limit in
 * multi mode. The done button, a single pick and a successful camera capture all end in
 * finishWith, which returns the paths as the result.
 */
public class MultiImageSelectorActivity extends Activity {
  public static final String EXTRA_SELECT_COUNT = "max_select_count";
  public static final String EXTRA_SELECT_MODE = "select_count_mode";
  public static final String EXTRA_SHOW_CAMERA = "show_camera";
  public static final String EXTRA_RESULT = "select_result";
  private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
  public static final int MODE_MULTI = 1;

  private static final int REQUEST_CAMERA = 100;

  private final List<String> images = new ArrayList<>();
  private ArrayList<String> selected = new ArrayList<>();
  private boolean showCamera;
  private boolean multi;
  private int maxCount;
  private File cameraFile;
  private Button done;
  private BaseAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
    multi = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
    maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
    ArrayList<String> defaults = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
    if (defaults != null && multi) {
      selected = new ArrayList<>(defaults);
    }
    loadImages();

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    done = new Button(this);
    done.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finishWith(selected);
      }
    });
    done.setVisibility(multi ? View.VISIBLE : View.GONE);
    root.addView(done);
    GridView grid = new GridView(this);
    grid.setNumColumns(3);
    adapter = new Cells();
    grid.setAdapter(adapter);
    grid.setOnItemClickListener((parent, view, position, id) -> onCell(position));
    root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    setContentView(root);
    updateDone();
  }

  private void loadImages() {
    String[] columns = {MediaStore.Images.Media.DATA};
    try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
      while (cursor != null && cursor.moveToNext()) {
        String path = cursor.getString(0);
        if (path != null && new File(path).exists()) {
          images.add(path);
        }
      }
    }
  }

  private void onCell(int position) {
    if (showCamera && position == 0) {
      File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
      cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
      Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
      if (capture.resolveActivity(getPackageManager()) != null) {
        startActivityForResult(capture, REQUEST_CAMERA);
      }
      return;
    }
    String path = images.get(showCamera ? position - 1 : position);
    if (!multi) {
      ArrayList<String> one = new ArrayList<>();
      one.add(path);
      finishWith(one);
    } else if (selected.contains(path)) {
      selected.remove(path);
    } else if (selected.size() < maxCount) {
      selected.add(path);
    }
    updateDone();
    adapter.notifyDataSetChanged();
  }

  private void updateDone() {
    done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    done.setEnabled(!selected.isEmpty());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
      ArrayList<String> result = new ArrayList<>(selected);
      result.add(cameraFile.getAbsolutePath());
      finishWith(result);
    }
  }

  private void finishWith(ArrayList<String> paths) {
    setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
    finish();
  }

  private class Cells extends BaseAdapter {
    @Override public int getCount() {
      return images.size() + (showCamera ? 1 : 0);
    }

    @Override public Object getItem(int position) {
      return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      int size = parent.getWidth() / 3;
      FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
      cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
      String path = (String) getItem(position);
      if (path == null) {
        TextView camera = new TextView(MultiImageSelectorActivity.this);
        camera.setText("拍摄照片");
        camera.setGravity(android.view.Gravity.CENTER);
        cell.addView(camera);
        return cell;
      }
      ImageView image = new ImageView(MultiImageSelectorActivity.this);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      Glide.with(MultiImageSelectorActivity.this).load(new File(path)).centerCrop().into(image);
      cell.addView(image);
      if (selected.contains(path)) {
        View mark = new View(MultiImageSelectorActivity.this);
        mark.setBackgroundColor(0x66000000);
        cell.addView(mark);
        TextView tick = new TextView(MultiImageSelectorActivity.this);
        tick.setText("✓");
        tick.setTextColor(Color.WHITE);
        cell.addView(tick, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.RIGHT));
      }
      return cell;
    }
  }
}
