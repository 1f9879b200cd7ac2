/*
 * Declares a runtime-retained annotation for classes. It carries two boolean switches, enabled and
 * value, both false unless set, and reflection can read them while the app runs.
 */
package com.ralvaro.hair.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记特殊的response,用法:
 * {@code @ResponseFlag(enabled = true)}
 * public class CheckLoginResponse {
 * 	
 * }
 *
 */
@Retention(RetentionPolicy.RUNTIME)  
@Target(ElementType.TYPE) 
public @interface ResponseFlag {
	boolean enabled() default false;

	boolean value() default false;
}
