// Stand-in for the JD Kepler SDK: only the members this app calls.
// Checked exception declared by the Kepler page openers (never thrown here).
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
