/*
 * Binds the image, title and content views of a QuestionHeadAdapter.ViewHolder from its item view,
 * and sends taps on the main_contain view to the holder's onclick method. The holder's constructor
 * calls inject, and reset later clears only the three view fields.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class QuestionHeadAdapter$ViewHolder$$ViewInjector<T extends QuestionHeadAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails when the id is missing from the item layout; the quoted text names
    // the field in that error.
    View view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = ((ImageView)finder.castView(view, R.id.mImage, "field 'mImage'"));
    view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
    target.mTitle = ((TextView)finder.castView(view, R.id.mTitle, "field 'mTitle'"));
    view = finder.findRequiredView(source, R.id.mContent, "field 'mContent'");
    target.mContent = ((TextView)finder.castView(view, R.id.mContent, "field 'mContent'"));
    // DebouncingOnClickListener ignores taps that repeat in quick succession, so onclick runs once
    // per burst of taps.
    finder.findRequiredView(source, R.id.main_contain, "method 'onclick'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onclick(clickedView);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener set in inject stays on main_contain.
   */
  @Override
  public void reset(T target)
  {
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
  }
}
