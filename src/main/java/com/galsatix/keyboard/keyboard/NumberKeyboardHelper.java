/*
 * Builds the character strings for the numeric keyboard pages from the bits of Settings.inputType,
 * which uses Android InputType constants. The digits are always first, followed by separators that
 * suit number, date/time or phone fields.
 */
package com.galsatix.keyboard.keyboard;

import com.galsatix.keyboard.Settings;

import static android.text.InputType.TYPE_CLASS_DATETIME;
import static android.text.InputType.TYPE_CLASS_NUMBER;
import static android.text.InputType.TYPE_CLASS_PHONE;
import static android.text.InputType.TYPE_DATETIME_VARIATION_DATE;
import static android.text.InputType.TYPE_DATETIME_VARIATION_TIME;
import static android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;
import static android.text.InputType.TYPE_NUMBER_FLAG_SIGNED;

public class NumberKeyboardHelper {

  /**
   * Picks the landscape string or the portrait string depending on the current orientation
   * setting.
   */
  public static String getExtraNumbers() {
    String value = KbLayout.keyboardNumbers;
    if (!Settings.isLanscape) {
      value = KbLayout.keyboardNumbersPort;
    }
    return value;
  }

  public static String getNumberKeyboard() {
    StringBuffer buffer = new StringBuffer("1234567890");

    if (isNumberInputType()) {
      // When every bit of the 0x20002 mask is set, ".," is appended and the signed check is
      // skipped.
      if ((Settings.inputType & 0x20002) == 0x20002) {
        buffer.append(".,");
      } else if ((Settings.inputType & TYPE_NUMBER_FLAG_SIGNED) == TYPE_NUMBER_FLAG_SIGNED) {
        buffer.append("-");
      }
      // Checked separately from the branch above, so a decimal field gets "." whichever of those
      // branches ran.
      if ((Settings.inputType & TYPE_NUMBER_FLAG_DECIMAL) == TYPE_NUMBER_FLAG_DECIMAL) {
        buffer.append(".");
      }
    }

    if (isDateTimeInputType()) {
      boolean isTime = (Settings.inputType & TYPE_DATETIME_VARIATION_TIME) == TYPE_DATETIME_VARIATION_TIME;
      boolean isDate = (Settings.inputType & TYPE_DATETIME_VARIATION_DATE) == TYPE_DATETIME_VARIATION_DATE;
      // isDateTimeInputType has already confirmed the class bit, so ':' is added whenever the date
      // variation is absent.
      if ((isTime || (Settings.inputType & TYPE_CLASS_DATETIME) == TYPE_CLASS_DATETIME) && !isDate) {
        buffer.append(":");
      }
      if (isDate) {
        buffer.append(".");
      }
    }

    if (isPhoneInputType()) {
      buffer.append("+");
    }

    return buffer.toString();
  }

  public static boolean isNumberInputType() {
    return (Settings.inputType & TYPE_CLASS_NUMBER) == TYPE_CLASS_NUMBER;
  }

  public static boolean isDateTimeInputType() {
    return (Settings.inputType & TYPE_CLASS_DATETIME) == TYPE_CLASS_DATETIME;
  }

  public static boolean isPhoneInputType() {
    return (Settings.inputType & TYPE_CLASS_PHONE) == TYPE_CLASS_PHONE;
  }

  /**
   * Holds only separators, with no digits. For example, a phone field gives ".,-*#()/N;+".
   */
  public static String getNumberKeyboardPage2() {
    StringBuffer buffer = new StringBuffer();

    if (isNumberInputType()) {
      if ((Settings.inputType & TYPE_NUMBER_FLAG_SIGNED) == TYPE_NUMBER_FLAG_SIGNED
          || ((Settings.inputType & TYPE_NUMBER_FLAG_DECIMAL) == TYPE_NUMBER_FLAG_DECIMAL)
      ) {
        buffer.append("");
      }
    }

    if (isDateTimeInputType()) {
      boolean isTime = (Settings.inputType & TYPE_DATETIME_VARIATION_TIME) == TYPE_DATETIME_VARIATION_TIME;
      boolean isDate = (Settings.inputType & TYPE_DATETIME_VARIATION_DATE) == TYPE_DATETIME_VARIATION_DATE;
      // Inside this block the class check is always true, so "-/" is added exactly when the time
      // variation is absent.
      if (isDate || (Settings.inputType & TYPE_CLASS_DATETIME) == TYPE_CLASS_DATETIME) {
        if (!isTime) {
          buffer.append("-/");
        }
      }
    }

    if (isPhoneInputType()) {
      buffer.append(".,-*#()/N;+");
    }

    return buffer.toString();
  }
}
