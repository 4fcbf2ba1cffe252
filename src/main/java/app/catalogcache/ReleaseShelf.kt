package app.catalogcache

/** The release shelf's name for the catalogue store of the home rows. */
typealias ReleaseShelf = CacheStore
