/*
 * Gives source-only int constants for gender, using 0 for unknown, 1 and 2. The annotation can
 * mark parameters, fields or methods, and it is not kept after compilation.
 */
package com.tuya.community.android.house.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface TuyaCommunityGenderType {

    int Unknown = 0;

    int Male = 1;

    int Female = 2;
}
