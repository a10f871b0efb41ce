/*
 * Event consumer that passes its stored number and flag to update on each object it receives,
 * which must be a StateTarget.
 */
package app.core;

public final class BooleanIntConsumer implements EventConsumer {
    public final int number;

    public final boolean flag;

    public BooleanIntConsumer(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }

    @Override
    public final void accept(final Object obj) {
        ((StateTarget)obj).update(number, flag);
    }
}
