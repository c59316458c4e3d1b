// Stand-in for the unserved Aliyun Sophix hot-fix SDK: names the real application class for a
// SophixApplication (kept at run time, read by nothing in this build).
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
