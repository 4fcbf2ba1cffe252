package app.storage

/** Short name of the catalogue store. */
typealias Cache = CacheStore
