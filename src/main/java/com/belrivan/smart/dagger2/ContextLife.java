/*
 * Qualifier that tells apart bindings of the same type by a string, used here to mark the
 * application-level object.
 */
package com.belrivan.smart.dagger2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/***********************
 * 为了让AppComponent编写的时候有所区分
 ********************/

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}
