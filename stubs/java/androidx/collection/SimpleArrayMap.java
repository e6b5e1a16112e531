/* Stand-in for androidx.collection.SimpleArrayMap (AndroidX is not served here), which Glide 4.12 uses at
 * run time: a map kept as index-ordered key and value lists, with the members Glide calls. */
package androidx.collection;

import java.util.ArrayList;
import java.util.Map;

public class SimpleArrayMap<K, V> {
    final ArrayList<K> keys = new ArrayList<K>();
    final ArrayList<V> values = new ArrayList<V>();

    public SimpleArrayMap() {
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : values.get(i);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        int n = size();
        if (other instanceof SimpleArrayMap) {
            SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) other;
            if (map.size() != n) {
                return false;
            }
            for (int i = 0; i < n; i++) {
                int j = map.indexOfKey(keyAt(i));
                if (j < 0 || !eq(valueAt(i), map.valueAt(j))) {
                    return false;
                }
            }
            return true;
        }
        if (other instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) other;
            if (map.size() != n) {
                return false;
            }
            for (int i = 0; i < n; i++) {
                if (!map.containsKey(keyAt(i)) || !eq(valueAt(i), map.get(keyAt(i)))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < size(); i++) {
            K k = keyAt(i);
            V v = valueAt(i);
            h += (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
        }
        return h;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                b.append(", ");
            }
            b.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return b.append('}').toString();
    }
}
