/* Stand-in for ButterKnife's @OnItemClick annotation (ButterKnife 6/7 API): marks a method that the generated
   X$$ViewInjector / X$$ViewBinder class wires as the listener of the views with these ids. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface OnItemClick {
  int[] value();
}
