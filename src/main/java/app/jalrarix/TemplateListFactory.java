package app.jalrarix;

import java.util.ArrayList;

public final class TemplateListFactory extends yc.i_2 implements xc.a_2 {
   public static final TemplateListFactory INSTANCE = new TemplateListFactory();

   public TemplateListFactory() {
      super(0);
   }

   /**
    * Each call returns a new empty list, so every adapter owns its own list.
    */
   @Override
   public Object a() {
      return new ArrayList<>();
   }
}
