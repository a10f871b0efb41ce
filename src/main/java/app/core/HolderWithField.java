/*
 * Mutable holder for a single HolderValue reference.
 */
package app.core;

public final class HolderWithField {
    public HolderValue field;
}
