// Stand-in for a Tink secret key proto in the ads SDK's shaded copy.
package app.core;

public class SecretKeyMessage extends KeyMessage {}
