/*
 * Immutable holder of eleven values copied from an OptionsBuilder: five texts, a Settings, three
 * Boolean flags and two Integer numbers.
 */
package app.wire;

public final class Options {
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final String fourthText;
   public final Settings settings;
   public final String fifthText;
   public final Boolean firstFlag;
   public final Boolean secondFlag;
   public final Boolean thirdFlag;
   public final Integer firstNumber;
   public final Integer secondNumber;

   /**
    * References are copied once at construction, so reassigning a builder field afterwards leaves
    * this object unchanged.
    */
   public Options(OptionsBuilder builder) {
      this.firstText = builder.firstText;
      this.secondText = builder.secondText;
      this.thirdText = builder.thirdText;
      this.fourthText = builder.fourthText;
      this.settings = builder.settings;
      this.fifthText = builder.fifthText;
      this.firstFlag = builder.firstFlag;
      this.secondFlag = builder.secondFlag;
      this.thirdFlag = builder.thirdFlag;
      this.firstNumber = builder.firstNumber;
      this.secondNumber = builder.secondNumber;
   }
}
