package app.pool;

/**
 * A pool of reusable objects, held as the target of a DispatchHolder of kind 13.
 */
public class Pool {
}
