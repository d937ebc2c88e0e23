package d.i;

/**
 * Superclass of l; nothing of it is called.
 */
class k {
}
