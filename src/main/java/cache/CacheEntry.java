package cache;

/**
 * A record held in one of the local caches. Used as a parameter type by the cache predicates
 * (see AddGenericCacheAlwaysTrue); it declares nothing of its own.
 */
public interface CacheEntry {
}
