package com.yandex.metrica;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class whose calls are to stay out of line, so newer platform APIs are only touched
 * inside it.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DoNotInline {
}
