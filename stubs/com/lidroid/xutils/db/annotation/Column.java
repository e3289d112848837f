/* Stand-in for xUtils 2's db.annotation.Column (com.lidroid.xutils): ORM mapping annotation naming the
   database column of the annotated field. */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
public @interface Column {
  String column();
}
