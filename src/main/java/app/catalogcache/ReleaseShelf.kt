package app.catalogcache

/** The screens' name for the static release shelf in CacheStore. */
typealias ReleaseShelf = CacheStore
