/*
 * Picker modes: CONTENT returns the picked media directly, while FACE runs face detection on it
 * first.
 */
package app.action;

public enum PickerMode {
    CONTENT,
    FACE;
}
