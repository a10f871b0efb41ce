// Stand-in for the ads SDK's ad response parser (no member is used).
package app.core;

public interface ResponseParser {}
