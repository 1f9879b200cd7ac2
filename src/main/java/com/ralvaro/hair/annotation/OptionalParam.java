package com.ralvaro.hair.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A parameter that is left out when its value is null, empty or equal to defaultValue.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OptionalParam {
	String value() default "";

	String name() default "";

	String defaultValue() default "0";
}
