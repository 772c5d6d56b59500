/*
 * Contract for values that expose an integer number.
 */
package app.wire;

public interface NumberedEnum {
   int getNumber();
}
