// Stand-in for protobuf-lite's Internal.EnumVerifier, as the ads SDK's shaded copy names it.
package app.core;

public interface IntValidator {
    boolean isValid(int number);
}
