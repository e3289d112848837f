/*
 * Marker annotation for methods; with source retention it is discarded at compilation and cannot
 * be seen at runtime.
 */
package com.dalrania.lightinquiry.ui.widget.rangeslideview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.METHOD } )
@Retention( RetentionPolicy.SOURCE )
public @interface AnimateMethod {
}
