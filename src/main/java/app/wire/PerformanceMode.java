package app.wire;

public enum PerformanceMode implements Sized {
   UNKNOWN_PERFORMANCE(0),
   FAST(1),
   ACCURATE(2);

   public final int number;

   private PerformanceMode(int number) {
      this.number = number;
   }

   @Override
   public final int size() {
      return this.number;
   }
}
