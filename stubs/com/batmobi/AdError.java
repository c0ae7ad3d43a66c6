/* Stand-in for the Batmobi ad SDK, which no package registry serves: it answers every request with "no ad". */
package com.batmobi;

public class AdError {
}
