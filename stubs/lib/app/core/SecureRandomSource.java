// Stand-in for an ads-SDK internal: a source of secure random numbers.
package app.core;

import java.security.SecureRandom;

public class SecureRandomSource extends SecureRandom {}
