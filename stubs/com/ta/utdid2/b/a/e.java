// Stand-in for the unserved Aliyun UTDID SDK's string helper (its own obfuscated name e):
// a(String) tells whether a string is null or empty.
package com.ta.utdid2.b.a;

public class e {
    public static boolean a(String value) {
        return value == null || value.length() == 0;
    }
}
