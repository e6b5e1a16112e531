package com.wellebex.business.home.manager;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
            map.remove(key);
        }
        return value;
    }

    @Override
    public boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public V put(K key, V value) {
        SoftReference<V> old = map.put(key, new SoftReference<>(value));
        return old == null ? null : old.get();
    }

    @Override
    public V remove(Object key) {
        SoftReference<V> old = map.remove(key);
        return old == null ? null : old.get();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        Set<Entry<K, V>> entries = new HashSet<>();
        for (Map.Entry<K, SoftReference<V>> entry : map.entrySet()) {
            V value = entry.getValue().get();
            if (value != null) {
                entries.add(new SimpleEntry<>(entry.getKey(), value));
            }
        }
        // Removing through the set or its iterator (clear, keySet, values) removes from the map too.
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                final Iterator<Entry<K, V>> it = entries.iterator();
                return new Iterator<Entry<K, V>>() {
                    private Entry<K, V> last;

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Entry<K, V> next() {
                        return last = it.next();
                    }

                    @Override
                    public void remove() {
                        it.remove();
                        map.remove(last.getKey());
                    }
                };
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
