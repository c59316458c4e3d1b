package app.registry;

import com.landicorp.android.eptapi.log.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceRegistry {

    static final a_2 log = a_2.d(InstanceRegistry.class);

    private static Map<String, InstanceRegistry> instances = new ConcurrentHashMap<>();

    /**
     * Private, so instances can be created only inside this class.
     */
    private InstanceRegistry() {

    }
}
