// Stand-in for an ads-SDK protobuf message type held by SettingsMessage.
package app.core;

public final class SettingsDetail {}
