// Stand-in for Tink's key proto (MessageLite) in the ads SDK's shaded copy.
package app.core;

public class KeyMessage {}
