/*
 * Supplies a new empty ArrayList per invocation, used as the lazy initializer of
 * BaseTemplateFragment's list, so each fragment instance gets its own list.
 */
package app.jalrarix;

import java.util.ArrayList;

public final class WorksListFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final WorksListFactory INSTANCE = new WorksListFactory();

   public WorksListFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new ArrayList<>();
   }
}
