/* Stand-in for ButterKnife's @OnPageChange annotation (ButterKnife 6/7 API): marks a method that the
   generated X$$ViewInjector class wires as the ViewPager page-change callback named by callback. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface OnPageChange {
  int[] value();

  Callback callback() default Callback.PAGE_SELECTED;

  /** Which page-change callback the method receives. */
  enum Callback {
    PAGE_SELECTED, PAGE_SCROLLED, PAGE_SCROLL_STATE_CHANGED
  }
}
