// Stand-in for an ads-SDK protobuf message type named in ConfigMessage's schema.
package app.core;

public final class ConfigEntry {}
