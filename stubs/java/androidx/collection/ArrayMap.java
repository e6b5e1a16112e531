/* Stand-in for androidx.collection.ArrayMap (AndroidX is not served here), which Glide 4.12 uses at run
 * time: SimpleArrayMap as a java.util.Map. */
package androidx.collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    public ArrayMap() {
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    /** A live view: removing through its iterator removes from this map. */
    private final AbstractMap<K, V> view = new AbstractMap<K, V>() {
        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    return new Iterator<Map.Entry<K, V>>() {
                        int next = 0;

                        @Override
                        public boolean hasNext() {
                            return next < ArrayMap.this.size();
                        }

                        @Override
                        public Map.Entry<K, V> next() {
                            final int i = next++;
                            return new AbstractMap.SimpleEntry<K, V>(keyAt(i), valueAt(i)) {
                                @Override
                                public V setValue(V value) {
                                    super.setValue(value);
                                    return setValueAt(i, value);
                                }
                            };
                        }

                        @Override
                        public void remove() {
                            removeAt(--next);
                        }
                    };
                }

                @Override
                public int size() {
                    return ArrayMap.this.size();
                }
            };
        }
    };

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return view.entrySet();
    }

    @Override
    public Set<K> keySet() {
        return view.keySet();
    }

    @Override
    public Collection<V> values() {
        return view.values();
    }
}
