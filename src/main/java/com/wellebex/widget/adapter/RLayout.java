package com.wellebex.widget.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the layout resource a RViewHolder class inflates; RAdapter reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RLayout {
    /**
     * "" means not given. The value element is then read instead.
     */
    String layoutName() default "";

    /** Same as layoutName; used when layoutName is not given. */
    String value() default "";
}
