package app.storage

import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.m_2

class LazyCollection(storageManager: m_2, items: Iterable<*>) :
    LazyValueSource {

    private val items: Iterable<*> = items
    private val cache: b_2 = storageManager.d()
}
