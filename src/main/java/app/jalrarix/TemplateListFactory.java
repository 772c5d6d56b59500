/*
 * Supplies a new empty ArrayList each time it is invoked, as the initializer for
 * TemplateListAdapter's lazy items, so each adapter gets its own list.
 */
package app.jalrarix;

import java.util.ArrayList;

public final class TemplateListFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final TemplateListFactory INSTANCE = new TemplateListFactory();

   public TemplateListFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ArrayList<>();
   }
}
