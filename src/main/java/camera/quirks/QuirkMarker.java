package camera.quirks;

import f0.g1_2;

/**
 * Holds no state, so any meaning comes from its type alone.
 */
public class QuirkMarker implements g1_2 {
}
