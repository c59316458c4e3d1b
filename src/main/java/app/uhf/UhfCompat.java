/*
 * Static fallbacks for UHF reader operations, each taking the reader as its first argument. Every
 * getter, setter and tag operation ignores its arguments and throws UnsupportedFeatureException
 * with a message naming the operation. startDefaultInventory is the only method that calls the
 * reader.
 */
package app.uhf;

import com.lorrevan.uhf.api.UHFReader;
import com.lorrevan.uhf.api.exception.UHFException;
import com.lorrevan.uhf.api.exception.UnsupportedFeatureException;
import com.lorrevan.uhf.api.model.InventoryConfig;
import com.lorrevan.uhf.api.model.MultiTagFilterConfig;
import com.lorrevan.uhf.api.model.TagConfig;
import com.lorrevan.uhf.api.model.WorkMode;

/** Default implementations: everything but starting a default inventory is unsupported. */
public final class UhfCompat {
    /**
     * No reader state is read or changed. A caller gets the exception on every call, so capability
     * checks must catch it rather than test a return value.
     */
    public static int getPower(UHFReader s) throws UHFException { throw new UnsupportedFeatureException("getPower is not supported"); }
    public static int getSession(UHFReader s) throws UHFException { throw new UnsupportedFeatureException("getSession is not supported"); }
    public static int getTarget(UHFReader s) throws UHFException { throw new UnsupportedFeatureException("getTarget is not supported"); }
    /**
     * Tag operations never look at the TagConfig, so even a null config raises the same
     * UnsupportedFeatureException and not a NullPointerException.
     */
    public static void killTag(UHFReader s, TagConfig c) throws UHFException { throw new UnsupportedFeatureException("killTag is not supported"); }
    public static void lockTag(UHFReader s, TagConfig c) throws UHFException { throw new UnsupportedFeatureException("lockTag is not supported"); }
    public static String readTag(UHFReader s, TagConfig c) throws UHFException { throw new UnsupportedFeatureException("readTag is not supported"); }
    public static void setMultiTagFilter(UHFReader s, MultiTagFilterConfig c) throws UHFException { throw new UnsupportedFeatureException("setMultiTagFilter is not supported"); }
    /**
     * Setters reject every value, and the matching getters also throw. A read-then-write sequence
     * therefore fails at the first getter.
     */
    public static void setPower(UHFReader s, int p) throws UHFException { throw new UnsupportedFeatureException("setPower is not supported"); }
    public static void setSession(UHFReader s, int v) throws UHFException { throw new UnsupportedFeatureException("setSession is not supported"); }
    public static void setTarget(UHFReader s, int v) throws UHFException { throw new UnsupportedFeatureException("setTarget is not supported"); }
    public static void setWorkMode(UHFReader s, WorkMode m) throws UHFException { throw new UnsupportedFeatureException("setWorkMode is not supported"); }
    public static void unlockTag(UHFReader s, TagConfig c) throws UHFException { throw new UnsupportedFeatureException("unlockTag is not supported"); }
    public static void writeTag(UHFReader s, TagConfig c) throws UHFException { throw new UnsupportedFeatureException("writeTag is not supported"); }
    /**
     * Starts inventory with the multi-tag settings from InventoryConfig.defaultMulti(). A null
     * reader raises NullPointerException here, and any exception from startInventory propagates
     * unchanged.
     */
    public static void startDefaultInventory(UHFReader s) throws UHFException {
        s.startInventory(InventoryConfig.defaultMulti());
    }
}
