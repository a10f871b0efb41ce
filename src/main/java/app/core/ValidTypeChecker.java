/*
 * Stateless validator accepting exactly the integers 0 through 4; negatives and values of 5 or
 * more are rejected.
 */
package app.core;

public final class ValidTypeChecker implements IntValidator {
    public static final ValidTypeChecker INSTANCE = new ValidTypeChecker();

    @Override
    public final boolean isValid(int i) {
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }
}
