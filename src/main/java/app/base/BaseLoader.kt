/*
 * Open loader type that extends LoaderBase and adds no members of its own.
 */
package app.base

import util.LoaderBase

open class BaseLoader : LoaderBase()
