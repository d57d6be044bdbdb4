/*
 * Holds an iterable of items of any element type, along with a cache that stores no null values,
 * which the given storage manager creates.
 */
package app.storage

import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class LazyCollection(storageManager: StorageManager, items: Iterable<*>) :
    LazyValueSource {

    private val items: Iterable<*> = items
    private val cache: CacheWithNotNullValues<Any, Any> = storageManager.createCacheWithNotNullValues()
}
