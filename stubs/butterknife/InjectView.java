/* Stand-in for ButterKnife's @InjectView annotation (ButterKnife 6/7 API): marks a field that the generated
   X$$ViewInjector / X$$ViewBinder class fills; kept only in the source. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.FIELD)
public @interface InjectView {
  int value();
}
