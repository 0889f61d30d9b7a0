package app.liveness;

import app.target.Target;

/**
 * The target a DispatchHolder of an unlisted kind starts with; it receives nothing itself.
 */
public final class DefaultTarget implements Target {
}
