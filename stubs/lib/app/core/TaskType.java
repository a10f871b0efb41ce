// Stand-in for the ads SDK's task names.
package app.core;

public enum TaskType { GET_CACHE_KEY }
