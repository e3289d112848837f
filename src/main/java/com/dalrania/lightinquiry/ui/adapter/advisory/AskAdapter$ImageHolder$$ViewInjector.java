/*
 * Looks up the views with ids iv and delete in the source, casts each to ImageView and stores them
 * in the matching fields of an AskAdapter.ImageHolder; lookup fails if either view is missing, and
 * reset clears both fields.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class AskAdapter$ImageHolder$$ViewInjector<T extends AskAdapter.ImageHolder> implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = ((ImageView)finder.castView(view, R.id.iv, "field 'iv'"));
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = ((ImageView)finder.castView(view, R.id.delete, "field 'delete'"));
  }

  @Override
  public void reset(T target)
  {
    target.iv = null;
    target.delete = null;
  }
}
