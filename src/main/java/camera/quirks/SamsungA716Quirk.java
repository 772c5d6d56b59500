package camera.quirks;

import f0.g1_2;

/**
 * Has no data. QuirkRegistry adds it only for Samsung SM-A716 models.
 */
public class SamsungA716Quirk implements g1_2 {
}
