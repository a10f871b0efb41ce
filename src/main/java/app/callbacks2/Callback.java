package app.callbacks2;

// Callback without arguments
public interface Callback {
    void execute();
}
