// Stand-in for an ads-SDK internal: the state beside a set of counters (no member is used).
package app.core;

public class MetricState {}
