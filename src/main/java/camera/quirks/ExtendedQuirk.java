package camera.quirks;

import f0.g1_2;

/**
 * Declares no members of its own beyond those of g1_2.
 */
public interface ExtendedQuirk extends g1_2 {
}
