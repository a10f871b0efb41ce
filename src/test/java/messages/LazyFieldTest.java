/*
 * Checks LazyField's message-and-bytes pairing through its map entry wrapper. The iterator wraps
 * only entries whose value is a LazyField. Setting a message through the entry returns the old one
 * and updates the bytes, a non-message value is refused, and an entry holding a null field reads
 * as null.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class LazyFieldTest {
    @Test
    public void entryExposesTheMessageAndBytesFollowANewValue() {
        LazyField field = new LazyField();
        Timestamp first = Timestamp.getDefaultInstance();
        assertSame(first, field.getValue2(first));
        // A default Timestamp has every field at its default, so protobuf serializes it to zero
        // bytes.
        assertEquals(ByteString.EMPTY, field.getBytes());

        Map<String, Object> map = new HashMap<>();
        map.put("t", field);
        map.put("plain", 5);
        Iterator<Map.Entry<String, Object>> it = new LazyField.LazyIterator<>(map.entrySet().iterator());
        int wrapped = 0;
        while (it.hasNext()) {
            Object entry = it.next();
            // The Integer entry comes back unwrapped, which the final count of 1 checks.
            if (entry instanceof LazyField.LazyEntry) {
                wrapped++;
                LazyField.LazyEntry<String> lazy = (LazyField.LazyEntry<String>) entry;
                Timestamp second = Timestamp.newBuilder().setSeconds(5).build();
                assertSame(first, lazy.setValue(second));
                assertSame(second, lazy.getValue());
                assertEquals(second.toByteString(), field.getBytes());
                assertThrows(IllegalArgumentException.class, () -> lazy.setValue("x"));
            }
        }
        assertEquals(1, wrapped);

        Map.Entry<String, LazyField> nullEntry = new AbstractMap.SimpleEntry<>("n", null);
        assertEquals(null, new LazyField.LazyEntry<>(nullEntry).getValue());
    }
}
