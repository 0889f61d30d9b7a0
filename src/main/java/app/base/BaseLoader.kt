package app.base

import app.loader.LoaderBase

/**
 * Adds nothing to LoaderBase; open so loaders can extend it.
 */
open class BaseLoader : LoaderBase()
