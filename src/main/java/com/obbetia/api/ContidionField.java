package com.obbetia.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a BaseModel field that goes into its condition JSON (toCondition), under name() or, when
 * that is empty, the field name in lower case.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ContidionField {
	String name() default "";
}
