// Stand-in for protobuf-lite's ExtensionRegistryLite in the ads SDK's shaded copy.
package app.core;

public final class Registry {}
