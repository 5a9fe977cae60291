package it.drarivo.revagent.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JLabel;

public class StringUtil {

  private static long lastUniqueId = 0;

  /**
   * Replaces all occurrences of a given substring in a source string with a 
   * replacement string.
   * 
   * @param src
   * @param substr
   * @param replacement
   * @return the source string with substitutions or the source string if no 
   *         substitution is found
   */
  public static String replaceAll( String src,
                                   String substr,
                                   String replacement ) {
    // replaceAll("aa", "a", "ba") gives "baba". The search restarts after each inserted
    // replacement, so text inside a replacement is never matched again.
    String retStr = src;
    int indexOfSubstr = retStr.indexOf( substr );
    while ( indexOfSubstr != -1 ) {
      retStr = retStr.substring( 0, indexOfSubstr ) + replacement +
               retStr.substring( indexOfSubstr + substr.length() );
      // Continue searching after the inserted replacement.
      indexOfSubstr = retStr.indexOf( substr,
                                      indexOfSubstr + replacement.length() );

    }

    return retStr;
  }
  
  /**
   * Breaks the given string in multiple fragments, considering a maximum size
   * and the given font characteristics.
   * 
   * @param htmlStr
   * @param usedFont
   * @param maxWidth
   * @return the string made of the fragments, each followed by a space
   */
  public static String breakHtmlString(
                          String htmlStr,
                          Font usedFont,
                          int maxWidth ) {
    
    // The label only supplies FontMetrics for measuring and is never shown. A null font falls back
    // to plain 11 pt Dialog.
    JLabel dummyLabel = new JLabel();
    Font actualFont = usedFont;
    
    if ( actualFont == null )
      actualFont = new Font( "Dialog", Font.PLAIN, 11 );
    
    dummyLabel.setFont( actualFont );
    
    FontMetrics fm = dummyLabel.getFontMetrics( actualFont );
    
    String retStr = "";
    String curFragm = "";
    
    // Each fragment must fit within maxWidth minus this 2-pixel margin.
    int margin = 2;
    
    StringTokenizer strTok = new StringTokenizer( htmlStr, " ");
    while ( strTok.hasMoreTokens() ) {
              
      String curTok = strTok.nextToken();
      
      int startPos = 0;

      while ( startPos < curTok.length() ) {
        
        curFragm = curTok.substring( startPos );
        
        // Check if current string fits in given space.
        while ( curFragm.length() > 1 &&
                fm.stringWidth( curFragm ) >
                (maxWidth - margin) )
          curFragm = curFragm.substring( 0, curFragm.length() - 1 );
        
        // At least one character is kept even if it does not fit, otherwise
        // we enter in an infinite loop.
        if ( curFragm.length() > 0 ) {
          // The pieces of one word are emitted in order, each followed by a space, so a non-empty
          // result always ends with a space.
          startPos = startPos + curFragm.length();
          retStr = retStr + curFragm + " ";
        }        
        
      } // while ( startPos < curTok.length() )
      
    } // while ( strTok.hasMoreTokens() )
     
    return retStr;
    
  }
  
  
  
  /**
   * Gets the ArrayList of strings of maximum size obtained breaking the 
   * source string by word boundaries.
   * 
   * @param inputStr
   * @param maxLineLen
   * @return the list of strings, empty if the source string is not longer
   *         than maxLineLen.
   */
  public static ArrayList<String> breakStringInMultiLines(
                                      String inputStr, 
                                      int maxLineLen ) {
    
    ArrayList<String> outputStrList = new ArrayList<String>();
    
    // Input no longer than maxLineLen returns an empty list, so an empty list means the input
    // already fits on one line.
    if ( inputStr.length() > maxLineLen ) {

      // For "aaa bbb ccc" and maxLineLen 8 the result is ["aaa bbb ", "  ccc "].
      int curLineTokenIndex = 0;
      int curLineIndex = 0;

      String curToken = "";
      String curLine = "";
      String oldCurLine = "";

      StringTokenizer patientCommentsTok = 
          new StringTokenizer( inputStr );

      while ( patientCommentsTok.hasMoreTokens() ) {

        curToken = patientCommentsTok.nextToken();
        curLine = curLine + curToken + " ";

        // The length includes each token's trailing space but not the two-space indent added to
        // continuation lines.
        if ( curLine.length() > maxLineLen ) {

          // curLineTokenIndex counts the tokens on this line before the current one. A count of 0
          // means this token alone exceeds maxLineLen, so it is stored as a line of its own.
          if ( curLineTokenIndex > 0 ) {

            // Store previous line.
            if ( curLineIndex > 0 )
              outputStrList.add( "  " + oldCurLine );
            else
              outputStrList.add( oldCurLine );

            curLineIndex++;

            // Start a new line with the last token.
            curLine = curToken + " ";
            curLineTokenIndex = 0;

          }
          else {

            // Just store the long token.
            if ( curLineIndex > 0 )
              outputStrList.add( "  " + curToken );
            else
              outputStrList.add( curToken );

            curLineIndex++;

            curLine = "";
            // This is -1 so that the increment below brings the count back to 0 for the new empty
            // line.
            curLineTokenIndex = -1;

          }

        }

        oldCurLine = curLine;
        curLineTokenIndex++;

      } // while ( patientCommentsTok.hasMoreTokens() )

      if ( curLine.length() > 0 ) {
        if ( curLineIndex > 0 )
          outputStrList.add( "  " + curLine );
        else
          outputStrList.add( curLine );
        curLineIndex++;
      }

    }
    
    return outputStrList;
    
  }
  
  
  
  /**
   * Gets an unique text id string.
   * 
   * @return String with the value of an unique id.
   */
  public synchronized static String getUniqueId() {
    
    // Ids strictly increase even if the clock stalls or steps back. When the method is called more
    // than once per millisecond, the ids run ahead of the clock. The last id lives only in a
    // static field, so ids from separate processes can collide.
    long newUniqueId = System.currentTimeMillis();
    
    if ( newUniqueId <= lastUniqueId )
      newUniqueId = lastUniqueId + 1;
    
    lastUniqueId = newUniqueId;
    
    String retString = "" + newUniqueId;
    
    return retString;
    
  }
  
  
  
  /**
   * Gets the string representing a time in milliseconds expressed as HH:MM:SS.
   * 
   * @param millis
   * @return formatted time as a string
   */
  public static String millisToTimeString( long millis ) {
    
    long localMillis = millis;
    
    // For example, 3723000 ms gives 1 h, 2 min and 3 s, formatted as "01:02:03".
    long hours = localMillis / (60 * 60 * 1000);
    localMillis = localMillis - (hours * 60 * 60 * 1000);
    
    long minutes = localMillis / (60 * 1000);
    localMillis = localMillis - (minutes * 60 * 1000);
    
    long seconds = localMillis / (1000);
    
    // Negative input is shown as "00:00:00".
    if ( hours < 0 || minutes < 0 || seconds < 0 )
      hours = minutes = seconds = 0;
    
    String retStr;
    
    // Any duration of 24 h or more, exactly 24 h included, is shown as "> 24 h". Below that the
    // int casts cannot overflow.
    if ( hours >= 24 )
      retStr = "> 24 h";
    else {
      retStr = 
          NumberUtil.formatInt( (int) hours, 2 ) + 
          ":" +
          NumberUtil.formatInt( (int) minutes, 2 ) +
          ":" +
          NumberUtil.formatInt( (int) seconds, 2 );
    }

    return retStr;
    
  }
  
  
  
  /**
   * @param emailAddress
   * @return true if the supplied string looks like a valid e-mail address.
   */
  public static boolean validateEmail( String emailAddress ) {
    
    String emailTrimmed = emailAddress.trim();
    
    // split drops trailing empty strings, so "name@" yields a single token and is rejected.
    String[] emailTokens = emailTrimmed.split( "@" );
    
    // The placeholder address is rejected whatever its letter case.
    if ( emailTrimmed.equalsIgnoreCase( "someone@somedomain.com" ) )
      return false;
    
    // Exactly two tokens must be present.
    if ( emailTokens.length == 2 ) {
      
      if ( emailTokens[0].length() < 1 || 
           emailTokens[1].length() < 3 )
        return false;
      // The second chunk must contain at least one .
      if ( emailTokens[1].indexOf( "." ) <= 0 ||
            emailTokens[1].endsWith( "." ) )
        return false;
      
    }
    else
      return false;
    
    return true;
    
  }
  
  
}
