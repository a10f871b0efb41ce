// Stand-in for an ads-SDK internal component's options (no member is used).
package app.core;

public class ComponentOptions {}
