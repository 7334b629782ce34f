/*
 * Wraps a LinkedHashMap whose get and put are synchronized on the cache, so several threads can
 * share one instance.
 */
package com.melneren.pai_my.cache;

import java.util.LinkedHashMap;

/**
 * Map缓存
 */
public class MapCache<K, V> {

    private LinkedHashMap<K, V> map;

    public MapCache(int size) {
        map = new LinkedHashMap<K, V>(size);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

}
