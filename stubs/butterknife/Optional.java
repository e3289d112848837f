/* Stand-in for ButterKnife 6's @Optional annotation: the generated injector looks the view up with
   Finder.findOptionalView, so a missing id leaves the field null. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target({ElementType.FIELD, ElementType.METHOD})
public @interface Optional {
}
