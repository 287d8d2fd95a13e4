/*
 * Implements a Map on top of ArrayMapBase, whose single array holds each entry's key and value in
 * adjacent slots. The entrySet, keySet and values views come from one CollectionsHelper. That
 * helper is built on first use and kept in collectionsCache. Its callbacks route every view
 * operation back to this map's clear, put, removeAt, setValueAt, indexOfKey and indexOfValue, so
 * changes made through a view land in the map. Each view is created once and the same instance is
 * returned on later calls.
 */
package app.collect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayBackedMap<K, V> extends ArrayMapBase<K, V> implements Map<K, V> {

    /**
     * Null until getCollectionsHelper first runs. After that it holds the one helper shared by all
     * three views.
     */
    public CollectionsHelper<K, V> collectionsCache;


    @Override
    public void putAll(final Map<? extends K, ? extends V> map) {
        final int oldSize = size;
        // Reserves room for the case where no incoming key is already present, so the puts below
        // do not grow the array repeatedly. For example, size 3 plus a 5-entry map reserves at
        // least 8; keys that are already present simply leave spare slots.
        ensureCapacity(oldSize + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }


    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        final CollectionsHelper<K, V> helper = getCollectionsHelper();
        // The view is built lazily and stored on the helper, so repeated calls return the same Set
        // object.
        if (helper.entrySetCache == null) {
            helper.entrySetCache = helper.new EntrySet();
        }
        return helper.entrySetCache;
    }


    @Override
    public Set<K> keySet() {
        final CollectionsHelper<K, V> helper = getCollectionsHelper();
        if (helper.keySetCache == null) {
            helper.keySetCache = helper.new KeySet();
        }
        return helper.keySetCache;
    }


    @Override
    public Collection<V> values() {
        final CollectionsHelper<K, V> helper = getCollectionsHelper();
        if (helper.valuesCache == null) {
            helper.valuesCache = helper.new ValuesCollection();
        }
        return helper.valuesCache;
    }


    public final CollectionsHelper<K, V> getCollectionsHelper() {
        if (collectionsCache == null) {
            // Anonymous subclass that binds the helper's callbacks to this map instance.
            collectionsCache = new CollectionsHelper<K, V>() {
                @Override
                public final void colClear() {
                    ArrayBackedMap.this.clear();
                }

                @Override
                public final Object colGetEntry(int index, int offset) {
                    // Entry index is doubled and offset picks the slot within the pair. For
                    // example, index 2 with offset 1 reads array[5].
                    return ArrayBackedMap.this.array[(index << 1) + offset];
                }

                @Override
                public final Map<K, V> colGetMap() {
                    return ArrayBackedMap.this;
                }

                @Override
                public final int colGetSize() {
                    return ArrayBackedMap.this.size;
                }

                @Override
                public final int colIndexOfKey(Object key) {
                    return ArrayBackedMap.this.indexOfKey(key);
                }

                @Override
                public final int colIndexOfValue(Object value) {
                    return ArrayBackedMap.this.indexOfValue(value);
                }

                @Override
                public final void colPut(K key, V value) {
                    ArrayBackedMap.this.put(key, value);
                }

                @Override
                public final void colRemoveAt(int index) {
                    ArrayBackedMap.this.removeAt(index);
                }

                @Override
                public final V colSetValue(int index, V value) {
                    return ArrayBackedMap.this.setValueAt(index, value);
                }

            };
        }
        return collectionsCache;
    }


    public ArrayBackedMap() {
    }


    public ArrayBackedMap(final int capacity) {
        super(capacity);
    }


    public ArrayBackedMap(final ArrayMapBase map) {
        super(map);
    }

}
