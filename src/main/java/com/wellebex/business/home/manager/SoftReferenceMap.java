package com.wellebex.business.home.manager;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Map whose values are held by soft references, so the system may reclaim them when memory is
 * low; a reclaimed entry reads as absent.
 */
public class SoftReferenceMap<K, V> extends AbstractMap<K, V> {

    private final HashMap<K, SoftReference<V>> map = new HashMap<>();

    @Override
    public V get(Object key) {
        SoftReference<V> ref = map.get(key);
        if (ref == null) {
            return null;
        }
        V value = ref.get();
        if (value == null) {
            // Drops the key once its value is reclaimed, so dead entries don't pile up.
            map.remove(key);
        }
        return value;
    }

    @Override
    public boolean containsKey(Object key) {
        // Both a reclaimed value and a stored null read as absent.
        return get(key) != null;
    }

    @Override
    public V put(K key, V value) {
        SoftReference<V> old = map.put(key, new SoftReference<>(value));
        // Also returns null when the old value was already reclaimed.
        return old == null ? null : old.get();
    }

    @Override
    public V remove(Object key) {
        SoftReference<V> old = map.remove(key);
        return old == null ? null : old.get();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Returns a snapshot. Changes to it don't reach the map, and reclaimed values are left
        // out, so size() counts only live entries.
        Set<Entry<K, V>> entries = new HashSet<>();
        for (Map.Entry<K, SoftReference<V>> entry : map.entrySet()) {
            V value = entry.getValue().get();
            if (value != null) {
                entries.add(new SimpleEntry<>(entry.getKey(), value));
            }
        }
        return entries;
    }
}
