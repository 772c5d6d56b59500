/*
 * Three landmark settings, each carrying a fixed number from 0 to 2.
 */
package app.wire;

public enum LandmarkMode implements Sized {
   UNKNOWN_LANDMARKS(0),
   NO_LANDMARKS(1),
   ALL_LANDMARKS(2);

   public final int number;

   private LandmarkMode(int number) {
      this.number = number;
   }

   /**
    * Reports the stored number rather than a count, so ALL_LANDMARKS gives 2.
    */
   @Override
   public final int size() {
      return this.number;
   }
}
