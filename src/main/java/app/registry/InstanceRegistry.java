/*
 * Keeps a class-wide logger and a concurrent map from string keys to registry objects, and its
 * private constructor stops other classes from creating instances.
 */
package app.registry;

import com.landicorp.android.eptapi.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceRegistry {

    static final Logger log = Logger.getLogger(InstanceRegistry.class);

    private static Map<String, InstanceRegistry> instances = new ConcurrentHashMap<>();

    private InstanceRegistry() {

    }
}
