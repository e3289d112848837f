/* Stand-in for xUtils 2's db.annotation.Table (com.lidroid.xutils): ORM mapping annotation naming the
   database table of the annotated class. */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Table {
  String name();
}
