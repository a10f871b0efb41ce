package app.values;

// Represents an integer value paired with a string label
public final class ValuePair implements ValueHolder {
    
    // Integer value associated with the pair
    public final int count;
    
    // String label describing the value
    public final String label;
    
    public ValuePair(String str, int i) {
        label = str;
        count = i;
    }
}
