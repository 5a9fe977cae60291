package it.drarivo.revagent.util;

import java.math.BigDecimal;
import java.util.StringTokenizer;

public class NumberUtil {
  
  
  
  /**
   * Checks if two floating point numbers are equal within a given tolerance.
   * 
   * @param val1 
   * @param val2
   * @param tolerance
   * @return
   */
  public static boolean areEqual (double val1, 
                                  double val2, 
                                  double tolerance ) {
    
    // If they are exactly equal just go home.
    if ( val1 == val2 )
      return true;
    
    // The tolerance bound is inclusive, so areEqual(1.0, 1.5, 0.5) is true. A NaN on either side
    // always gives false.
    double diff = val2 - val1;
    if ( diff < 0 )
      diff = -diff;
    
    if ( diff <= tolerance )
      return true;
    else
      return false;
    
  }

  
  
  /**
   * Gets the formatted string of an integer number in hexadecimal form 
   * to assign it of a fixed number of integer digits, filled with leading 
   * zeroes to the left.
   * 
   * @param val
   * @param len
   * @return formatted string
   */
  public static String formatIntHex (int val, int len) {

    // A negative value gives its 32-bit two's complement form, so -1 becomes "FFFFFFFF". Padding
    // only ever lengthens the text; a result longer than len is never cut.
    String retVal = Integer.toHexString( val ).toUpperCase();

    while ( retVal.length() < len )
      retVal = "0" + retVal;

    return retVal;

  }



  /**
   * Gets the formatted string of an integer number to assign it a fixed
   * number of integer digits, filled with leading zeroes to the left.
   * 
   * @param val
   * @param len
   * @return formatted string
   */
  public static String formatInt (int val, int len) {

    // formatInt(7, 3) gives "007", while formatInt(1234, 3) stays "1234".
    String retVal = "" + val;

    while ( retVal.length() < len )
      retVal = "0" + retVal;

    return retVal;

  }
  
  
  
  /**
   * Formats the string representing a floating point number retaining up to 
   * a given number of digits after the decimal point. The value is rounded
   * by moving it half a unit of the last retained digit away from zero before truncation.
   * 
   * @param floatVal
   * @param decDigits
   * @return formatted number as a string
   */
  public static String formatFloat (float floatVal, int decDigits) {
    
    float roundedVal = floatVal;
    
    // incr is half a unit of the last kept digit. For decDigits 2 it is 0.005, so 3.146 becomes
    // about 3.151 and is then cut to "3.15".
    float incr = (float) ( floatVal < 0 ? -0.5 : 0.5 );
    for ( int j = decDigits; j > 0; j-- )
      incr = incr / 10.0F;
    
    roundedVal = roundedVal + incr;
    
    String floatStr = Float.isNaN( roundedVal ) || Float.isInfinite( roundedVal ) ? "" + roundedVal
        : new BigDecimal( Float.toString( roundedVal ) ).toPlainString();
    
    StringTokenizer strTok = new StringTokenizer( floatStr, ".");
    // A single token means the text has no '.', so every decimal is appended as a zero.
    if ( strTok.countTokens() == 1 ) {
      
      if ( decDigits == 0 )
        return floatStr;
      
      // We must add the decimal number.
      floatStr = floatStr + ".";
      for ( int i = 0; i < decDigits; i++ )
        floatStr = floatStr + "0";
      
    }
    else {
      
      String integerPart = strTok.nextToken();
      String decimalPart = strTok.nextToken();
      
      // Extra digits are dropped, not rounded again, because the rounding was already done by
      // adding incr.
      if ( decimalPart.length() >= decDigits )
        floatStr = integerPart + "." + decimalPart.substring( 0, decDigits );
      else {
        // We must add some zeros.
        for ( int i = 0; i < decDigits - decimalPart.length(); i++ )
          decimalPart = decimalPart + "0";
        
        floatStr = integerPart + "." + decimalPart;
      }
      
    }
    
    return floatStr;
    
  }
  
  
  
  /**
   * Formats the string representing a double floating point number retaining 
   * up to a given number of digits after the decimal point.
   * 
   * @param doubleVal
   * @param decDigits
   * @return formatted number as a string
   */
  public static String formatDouble (double doubleVal, int decDigits) {
    
    double roundedVal = doubleVal;
    
    // This is the same half-unit rounding as formatFloat, done in double precision.
    double incr = doubleVal < 0 ? -0.5 : 0.5;
    for ( int j = decDigits; j > 0; j-- )
      incr = (double) (incr / 10.0);
    
    roundedVal = roundedVal + incr;
    
    String doubleStr = Double.isNaN( roundedVal ) || Double.isInfinite( roundedVal ) ? "" + roundedVal
        : new BigDecimal( Double.toString( roundedVal ) ).toPlainString();
    
    StringTokenizer strTok = new StringTokenizer( doubleStr, ".");
    if ( strTok.countTokens() == 1 ) {
      
      if ( decDigits == 0 )
        return doubleStr;
      
      // We must add the decimal number.
      doubleStr = doubleStr + ".";
      for ( int i = 0; i < decDigits; i++ )
        doubleStr = doubleStr + "0";
      
    }
    else {
      
      String integerPart = strTok.nextToken();
      String decimalPart = strTok.nextToken();
      
      if ( decimalPart.length() >= decDigits )
        doubleStr = integerPart + "." + decimalPart.substring( 0, decDigits );
      else {
        // We must add some zeros.
        for ( int i = 0; i < decDigits - decimalPart.length(); i++ )
          decimalPart = decimalPart + "0";
        
        doubleStr = integerPart + "." + decimalPart;
      }
      
    }
    
    return doubleStr;
  }
  
  
  
  
}
