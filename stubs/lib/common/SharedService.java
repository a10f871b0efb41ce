// Stand-in for an ads-SDK shared service (no member is used).
package common;

public interface SharedService {}
