/* Stand-in for Album 1.x's AlbumWrapper (com.yanzhenjie.album): the settings of an image pick (how many,
   grid columns, camera cell, already checked images); start(code) opens the picker screen. */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AlbumWrapper extends Album.BasicWrapper<AlbumWrapper> {
  private int selectCount = 1;
  private int columnCount = 3;
  private boolean camera = true;
  private ArrayList<String> checkedList;

  AlbumWrapper(Activity activity) {
    super(activity);
  }

  public AlbumWrapper selectCount(int selectCount) {
    this.selectCount = selectCount;
    return this;
  }

  /** The picker screen always shows three columns. */
  public AlbumWrapper columnCount(int columnCount) {
    this.columnCount = columnCount;
    return this;
  }

  public Album.BasicWrapper camera(boolean camera) {
    this.camera = camera;
    return this;
  }

  public AlbumWrapper checkedList(ArrayList<String> checkedList) {
    this.checkedList = checkedList;
    return this;
  }

  public void start(int requestCode) {
    Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, camera);
    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, selectCount);
    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
    if (checkedList != null) {
      intent.putStringArrayListExtra("default_list", checkedList);
    }
    activity.startActivityForResult(intent, requestCode);
  }
}
