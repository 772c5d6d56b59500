package app.jalrarix;

import java.util.ArrayList;

public final class WorksListFactory extends yc.i_2 implements xc.a_2 {
   public static final WorksListFactory INSTANCE = new WorksListFactory();

   public WorksListFactory() {
      super(0);
   }

   /**
    * Each call returns a new empty list, so every fragment gets its own list.
    */
   @Override
   public Object a() {
      return new ArrayList<>();
   }
}
