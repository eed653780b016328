/*
 * Immutable value that pairs an integer with a label string, with equality and hashing over both
 * fields.
 */
package app.ui.chart;

public final class CustomLineOption {
   public final int value;
   public final String label;

   public CustomLineOption(int value, String label) {
      this.value = value;
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CustomLineOption) {
            CustomLineOption option = (CustomLineOption)other;
            // label is dereferenced here and in hashCode, so a null label makes both throw
            // NullPointerException.
            if (this.value == option.value && this.label.equals(option.label)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Example: value 2 with label "A" gives 65 + 2 * 31 = 127. Equal objects always hash alike
      // because both fields feed the sum.
      return this.label.hashCode() + Integer.hashCode(this.value) * 31;
   }

   @Override
   public final String toString() {
      return "CustomLineOption(value=" + this.value + ", label=" + this.label + ')';
   }
}
