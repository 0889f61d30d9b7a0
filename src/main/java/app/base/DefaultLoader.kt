/*
 * Open subclass of BaseLoader with no members, so inherited behaviour passes through unchanged.
 */
package app.base

open class DefaultLoader : BaseLoader()
