/* Stand-in for TakePhoto's model.TImage (com.jph.takephoto): one picture of a result, by file path. */
package com.jph.takephoto.model;

public class TImage {
  private final String originalPath;

  private TImage(String originalPath) {
    this.originalPath = originalPath;
  }

  public static TImage of(String path) {
    return new TImage(path);
  }

  public String getOriginalPath() {
    return originalPath;
  }
}
