// Stand-in for Glide's CachedHashCodeArrayMap.
package collection;

/** A plain map. */
public class ListMap<K, V> extends java.util.HashMap<K, V> {
}
