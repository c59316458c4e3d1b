/*
 * Holds a comma-separated versions string and a hide int; containsVersion looks for an exact match
 * in that list.
 */
package com.cytatix.operator.pojo;

public class VersionConfig {
    public String versions;
    public int hide;

    /**
     * Whether the comma separated version list names this version.
     */
    public boolean containsVersion(String version) {
        if (versions == null || version == null) {
            return false;
        }
        // Each entry is trimmed before an exact, case-sensitive match. "1.2, 1.3" splits into
        // "1.2" and " 1.3", so "1.3" matches, while "1.30" and " 1.3" do not.
        for (String v : versions.split(",")) {
            if (version.equals(v.trim())) {
                return true;
            }
        }
        return false;
    }
}
