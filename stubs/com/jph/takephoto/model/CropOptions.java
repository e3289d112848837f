/* Stand-in for TakePhoto's model.CropOptions (com.jph.takephoto): size of the cropped picture and
   whether TakePhoto's own cropper is used (the stand-in always crops by itself). */
package com.jph.takephoto.model;

public class CropOptions {
  private int outputX;
  private int outputY;
  private boolean withOwnCrop;

  public int getOutputX() {
    return outputX;
  }

  public int getOutputY() {
    return outputY;
  }

  public static class Builder {
    private final CropOptions options = new CropOptions();

    public Builder setOutputX(int outputX) {
      options.outputX = outputX;
      return this;
    }

    public Builder setOutputY(int outputY) {
      options.outputY = outputY;
      return this;
    }

    public Builder setWithOwnCrop(boolean withOwnCrop) {
      options.withOwnCrop = withOwnCrop;
      return this;
    }

    public CropOptions create() {
      return options;
    }
  }
}
