package camera.quirks;

import l0.c_2;

/**
 * Declares no members and adds no state to c_2.
 */
public final class NoOpQuirkMarker implements c_2 {
}
