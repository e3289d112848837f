/*
 * Binds the seven views of a LoveCarHolder from its source view and forwards clicks on three of
 * them. inject finds each required view by id, casts it into the holder's public field, and puts a
 * listener on the edit, delete and default-car views that calls the holder's OnClick.
 * findRequiredView fails with an exception when the layout lacks one of these ids. reset sets
 * every bound field back to null.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class LoveCarHolder$$ViewInjector<T extends LoveCarHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // Edit, delete and default-car share one handler, target.OnClick, which tells them apart by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.edite, "field 'edite' and method 'OnClick'");
    target.edite = finder.castView(view, R.id.edite, "field 'edite'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.defaultcar, "field 'defaultcar' and method 'OnClick'");
    target.defaultcar = finder.castView(view, R.id.defaultcar, "field 'defaultcar'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.defaulttext, "field 'defaulttext'");
    target.defaulttext = finder.castView(view, R.id.defaulttext, "field 'defaulttext'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.mImage, "field 'mImage'");
  }

  /**
   * Only the fields are cleared here, and the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.edite = null;
    target.delete = null;
    target.defaultcar = null;
    target.defaulttext = null;
    target.logo = null;
    target.mImage = null;
  }
}
