/*
 * Immutable holder grouping a primary component, a secondary component and their options, each set
 * once in the constructor.
 */
package app.core;

public final class ComponentBundle {
    public final PrimaryComponent first;
    public final SecondaryComponent second;
    public final ComponentOptions third;

    public ComponentBundle(PrimaryComponent primary, SecondaryComponent secondary, ComponentOptions options) {
        first = primary;
        second = secondary;
        third = options;
    }
}
