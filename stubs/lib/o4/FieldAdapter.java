// Stand-in for datatransport's EventInternal (R8 package o4): an event with its metadata;
// j() is toBuilder, and ViewHolder its Builder (b = addMetadata, c = build).
package o4;

import java.util.HashMap;
import java.util.Map;

public final class FieldAdapter {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public FieldAdapter(String transportName, long eventMillis, long uptimeMillis, byte[] payload,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public ViewHolder j() { return new ViewHolder(this); }

    public static final class ViewHolder {
        public final FieldAdapter event;
        public final HashMap<String, String> metadata;

        public ViewHolder(FieldAdapter event) {
            this.event = event;
            this.metadata = new HashMap<>(event.metadata);
        }

        public ViewHolder b(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        /**
         * Builds with no check of required fields, unlike the AutoValue builder of EventInternal,
         * which throws IllegalStateException when one is unset.
         */
        public FieldAdapter c() {
            return new FieldAdapter(event.transportName, event.eventMillis, event.uptimeMillis, event.payload, metadata);
        }
    }
}
