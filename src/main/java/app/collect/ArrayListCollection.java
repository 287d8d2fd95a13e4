/*
 * Adapts an ItemSet to the CollectionsHelper callbacks, where every element fills a single slot.
 * Key and value lookups search the same elements, put stores only the key, and the two map-only
 * callbacks throw UnsupportedOperationException.
 */
package app.collect;

import java.util.Map;

public final class ArrayListCollection extends CollectionsHelper<Object, Object> {

    public final ItemSet backing;


    @Override
    public final Object colGetEntry(int index, int offset) {
        // Offset is ignored because each element occupies one slot, so both offsets at index i
        // return the same element.
        return backing.elements[index];
    }

    @Override
    public final int colGetSize() {
        return backing.size;
    }

    @Override
    public final Map<Object, Object> colGetMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int colIndexOfKey(Object key) {
        return backing.indexOf(key);
    }

    @Override
    public final int colIndexOfValue(Object value) {
        return backing.indexOf(value);
    }

    @Override
    public final void colPut(Object key, Object value) {
        // The value argument is discarded; only the key is added.
        backing.add(key);
    }

    @Override
    public final void colRemoveAt(int index) {
        backing.removeAt(index);
    }

    @Override
    public final Object colSetValue(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final void colClear() {
        backing.clear();
    }


    public ArrayListCollection(final ItemSet backing) {
        this.backing = backing;
    }

}
