package com.belbeno.nexpose.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.belbeno.io.IOTools;
import com.belbeno.nexpose.install4j.exceptions.InstallerInfoGatheringException;
import com.belbeno.os.OSException;
import com.belbeno.util.StringUtils;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

/**
 * This class holds simple utility methods which are used in the 
 * product installation. This class extends the InstallerUIUtils
 * class and expands on the features provided by it. 
 *
 */
public class InstallerUtils extends InstallerUIUtils
{
  /**
   * Compared against getPasswordScore. For example, a 12-character password with lowercase,
   * uppercase and digits scores (12 - 8) / 4 = 1 plus 3 * 2 = 6, which just reaches this
   * threshold.
   */
  public static final int MIN_STRONG_PASSWORD_SCORE = 6;
  
  /**
   * The Decimal format used to perform the mb to gb String conversion.
   */
  private static DecimalFormat ms_df = new DecimalFormat("#.##");
  
  /**
   * This is the variable name used to store the SigarSysInfoUtils object in the installer context.
   */
  protected static String ms_sysinfoVarName = "sysinfo";
  
  /**
   * This is the variable name used to store the logger object in the installer context.
   */
  protected static String ms_logger = "logger";
  
  /**
   * This pattern is used to validate alphanumeric characters with spaces, plus, at, ampersand, dot, underscore, hyphen
   * and apostrophe and a length between 1 and 50 (inclusive).  
   */
  private static final String ALPHANUMERIC_PATTERN = "[- +@&._'\\w\\p{Lu}\\p{L}]{1,50}";
  
  /**
   * This is the pattern used to validate phone numbers.
   */
  private static final String PHONE_PATTERN = "[- +\\(\\).x0-9]{1,20}";
  
  /**
   * The pattern used to validate email addresses.
   */
  private static final String EMAIL_PATTERN = "^[\\w-]+(\\.[\\w-]+)*@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$";
  
  /**
   * MIN_STRONG_PASSWORD_LENGTH is the minimum accepted length for a strong password.
   */
  private static final int MIN_STRONG_PASSWORD_LENGTH = 8;
  
  /**
   * HARD_MIN_PASSWORD_LENGTH is to be strictly enforced as the smallest length password that can be accepted.
   */
  private static final int HARD_MIN_PASSWORD_LENGTH = 6;
  
  /**
   * This string is a regular expression pattern that matches to a string with whitespace.
   */
  private static final String INTERNAL_WHITESPACE_PATTERN = "[^\\s]*\\s[^\\s]*";
  
  /**
   * This method is responsible for converting a given long value (representing
   * an amount of memory in MB) to GB and returning a string representing this
   * GB value.
   * 
   * @param value
   *          The memory in MB to represent as a GB String.
   *          
   * @return This returns a string representation of a memory value in GB.
   */
  public static String longMBtoGBString(long value)
  {
    // Divides by 1024 and formats with at most two decimals, dropping trailing zeros. So 1536
    // gives "1.5", 2048 gives "2" and 1000 gives "0.98".
    double gb = ((double) value / 1024.0);
    return ms_df.format(gb);
  }
  
  /**
   * This method tests if the current system meets the minimum supported
   * resolution for this installer.  
   * 
   * @param minRes
   *          The String representation of the minimum supported resolution in
   *          the form 1024x768.
   * 
   * @return Returns true if the minimum resolution is met and false if it is
   *         not.
   */
  public static boolean isSupportedResolution(String minRes)
  {
    // Uses the platform toolkit; the protected overload accepts any Toolkit.
    return isSupportedResolution(minRes, Toolkit.getDefaultToolkit());
  }
  
  /**
   * This method will validate certain installer methods to ensure that
   * they shouldn't contain strange characters which might be used in
   * a HTML/JavaScript injection attack. This method will accept
   * alphanumerical characters and spaces.
   * 
   * @param input
   *            The string to be processed for magic characters.
   * @return True if the string conforms to the pattern and false if it doesn't
   *         conform.
   */
  public static boolean isInstallerInputSafe(String input)
  {
    // The trim check rejects input that is only spaces, even though the pattern allows spaces. The
    // pattern also caps the length at 50 characters.
    return (input != null && !input.trim().isEmpty() && input.matches(ALPHANUMERIC_PATTERN));
  }
  
  /**
   * Tests if the given input is empty or not.  
   * 
   * @param input
   *            The input string to test if it is empty or not.
   * @return True if the input isn't empty and false if the input is empty.
   */
  public static boolean isInstallerInputNotEmpty(String input)
  {
    // Null, empty and whitespace-only input all count as empty.
    return (input != null && !input.trim().isEmpty());
  }
  
  /**
   * Tests if the given input character is empty or not. A space is accepted.  
   * 
   * @param character
   *            The input character to test if it is empty or not.
   * @return True if the input isn't empty and false if the input is empty.
   */
  public static boolean isInstallerInputNotEmpty(char character)
  {
    // A single space is accepted here because the String overload would trim it to empty and
    // reject it. Other whitespace, such as a tab, is still rejected.
    return (character == ' ' ? true : isInstallerInputNotEmpty(String.valueOf(character)));
  }
  
  /**
   * This method will validate certain installer methods to ensure that
   * they shouldn't contain strange characters which might be used in
   * a HTML/JavaScript injection attack. This method will accept
   * alphanumerical characters and spaces.
   * 
   * @param character
   *            The character to be processed for magic characters.
   * @return True if the string conforms to the pattern and false if it doesn't
   *         conform.
   */
  public static boolean isInstallerInputSafe(char character)
  {
    // A space is accepted up front because the String overload would trim it away and reject it.
    return (character == ' ' ? true : isInstallerInputSafe(String.valueOf(character)));
  }
  
  /**
   * This method will validate certain installer methods to ensure that
   * they shouldn't contain strange characters which might be used in
   * a HTML/JavaScript injection attack. 
   * 
   * @param input
   *            The string to be processed for magic characters.
   * @return True if the string conforms to the pattern and false if it doesn't
   *         conform.
   */
  public static boolean isPhoneInputSafe(String input)
  {
    boolean returnVal = false;
    
    if (input != null)
    {      
      // Only the digits are counted, so "(555) 123-4567" has ten; the whole input must match
      // PHONE_PATTERN, which allows digits and phone separators up to 20 characters.
      String test = input.replaceAll("[^0-9]", "");
      // Requires at least 7 digits.
      returnVal = !test.isEmpty() && test.length() >= 7 && input.matches(PHONE_PATTERN);
    }
    
    return returnVal;
  }
  
  /**
   * This method will validate certain installer methods to ensure that
   * they shouldn't contain strange characters which might be used in
   * a HTML/JavaScript injection attack. 
   * 
   * @param character
   *            The character to be processed for magic characters.
   * @return True if the string conforms to the pattern and false if it doesn't
   *         conform.
   */
  public static boolean isPhoneInputSafe(char character)
  {
    // One character is tested against the full pattern, so any digit, space, hyphen, plus,
    // parenthesis, dot or 'x' passes.
    String value = String.valueOf(character);
    
    return (value.matches(PHONE_PATTERN));
  }
  
  /**
   * This method will validate certain installer methods to ensure that
   * they shouldn't contain strange characters which might be used in
   * a HTML/JavaScript injection attack. This method accepts well formed
   * email addresses.
   * 
   * @param input
   *            The string to be processed for magic characters.
   * @return True if the string conforms to the pattern and false if it doesn't
   *         conform.
   */
  public static boolean isEmailInputSafe(String input)
  {
    return (input != null && !input.trim().isEmpty() && input.matches(EMAIL_PATTERN));
  }
  
  /**
   * This method tests the username field and says whether it is a well formatted
   * username.
   * 
   * @param username
   *            The username to test.
   * @return True if the username is a well formatted username and false if it
   *         isn't.
   */
  public static boolean isUsernameInputValid(String username)
  {
    // The username must not be null; calling matches on null throws. Only ASCII letters and digits
    // pass, and an empty string fails.
    return username.matches("[a-zA-Z0-9]+");
  }
  
  /**
   * This method tests whether the username is at least 3 characters long or not.
   * 
   * @param username
   *            The username to test against.
   * @return true if the username is at least 3 characters and is a properly
   *         formatted username.
   */
  public static boolean isUsernameValid(String username)
  {
    boolean returnValue = false;
    // The null check has to come first because isUsernameInputValid dereferences the string. Since
    // only letters and digits get past it, the length counted is the raw length.
    if (username != null && isUsernameInputValid(username))
    {
      if (username.trim().length() >= 3)
        returnValue = true;
    }
    return returnValue;
  }
  
  /**
   * This method will test if the username is part of the password for the
   * user. The username counts as found if the password equals the username
   * (ignoring case) or if the password contains the username and the rest of
   * the password doesn't meet the minimum requirements. This method will
   * return false if the username being supplied is null. 
   * 
   * @param username
   *            The username that will be searched for within the user
   *            password.
   * @param password
   *            The user password to search for the username.
   * @return True if the username is found within the password and false if
   *         it isn't.
   */
  public static boolean isUsernameInPassword(String username, String password)
  {
    // When username is non-null, password must not be null. Containment is case-sensitive and only
    // the whole-password comparison ignores case. With username "admin", "admin12" counts as found
    // because "12" is under 6 characters. "adminPass99" does not count, because "Pass99" meets the
    // minimum.
    boolean returnVal = false;
    
    // Test if the username is null.
    if (username != null)
    {
      // The username is found if the password is the username or if what remains of the password
      // without the username doesn't meet the minimum requirements.
      if ((password.contains(username) && !isPasswordMinValid(password.replace(username, "")))  || 
          password.equalsIgnoreCase(username))
        returnVal = true;
      else
        returnVal = false;
    }
    
    return returnVal;
  }
  
  /**
   * This returns whether or not the password meets the minimum requirements.
   * 
   * @param password
   *            The password to validate.
   * @return True if the password meets the minimum requirements and false if
   *         it doesn't meet the minimum requirements.
   */
  public static boolean isPasswordMinValid(String password)
  {
    // Minimum means at least 6 characters, not blank and no whitespace anywhere.
    return isPasswordMinValid(password, HARD_MIN_PASSWORD_LENGTH);
  }
  
  /**
   * This returns whether or not the password meets the high value requirements.
   * 
   * @param password
   *            The password to validate.
   * @return True if the password meets the high value requirements and false if
   *         it doesn't meet them.
   */
  public static boolean isPasswordHighValid(String password)
  {
    // A password below the hard minimum scores 0, so it can never be rated strong.
    boolean returnVal = false;
    
    // Check if the password score reaches the strong password score.
    if (getPasswordScore(password) >= MIN_STRONG_PASSWORD_SCORE)
      returnVal = true;
    
    return returnVal;
  }
  
  /**
   * This method gives the user a score which represents the strength of the
   * password.
   * 
   * A score of 0 is given to a password that does not meet the minimum
   * requirements. A score of MIN_STRONG_PASSWORD_SCORE or above represents
   * a strong password.
   * 
   * @param password
   *            The password to be tested.
   * @return A score rating the strength of the password.
   */
  public static int getPasswordScore(String password)
  {
    // Passwords below 6 characters score 0. Passwords of 6 or 7 characters start at -1. From 8
    // characters on, one point is added per four extra characters using integer division, so
    // lengths 8 to 11 add 0 and 12 to 15 add 1.
    int returnValue = 0;
    
    // Test if the password meets the minimum password length.
    if (isPasswordMinValid(password, HARD_MIN_PASSWORD_LENGTH))
    {
      // Determine if it meets the minimum strong password requirements.
      if (isPasswordMinValid(password, MIN_STRONG_PASSWORD_LENGTH) == false)
      {
        // Reduce the value of the password score by one.
        returnValue -= 1;
      }
      else
      {
        // Add a point for every four characters above the minimum strong password length.
        returnValue += (password.length() - MIN_STRONG_PASSWORD_LENGTH) / 4;
      }

      // \W matches anything outside [a-zA-Z0-9_]. An underscore therefore counts for no class at
      // all, while non-ASCII letters count as symbols.
      double complexity = 0;
      
      // Add points for containing lowercase characters.
      if (Pattern.matches(".*[a-z].*", password))
        complexity += 1;
      // Add point for containing uppercase characters.
      if (Pattern.matches(".*[A-Z].*", password))
        complexity += 1;
      // Add point for containing number characters.
      if (Pattern.matches(".*[0-9].*", password))
        complexity += 1;
      // Add points for containing symbols.
      if (Pattern.matches(".*[\\W].*", password))
        complexity += 1;
      
      // Each class is worth two points, so four classes add 8. The compound assignment narrows the
      // double back to int; the values are always whole numbers.
      returnValue += complexity + complexity;
      
      // Check the return value to ensure it doesn't return a negative value.
      if (returnValue < 0)
        returnValue = 0;
    }
    
    return returnValue;
  }
  
  /*
   * This method will make sure that the password confirmation
   * is the same and that it isn't a null value. 
   * 
   * @param password1
   *            The first password to compare against a second password.
   * @param password2
   *            The second password to compare against a second password.
   * @return True if the password combination is valid and false if its isn't.
   */
  public static boolean isPasswordCombinationValid(String password1, String password2)
  {
    // The whole && chain is the ternary's condition. The comparison is exact and case-sensitive,
    // so a blank password2 fails whenever password1 is not blank.
    return (password1 != null && password2 != null && !password1.trim().isEmpty() &&
        password1.contentEquals(password2) ? true : false);
  }
  
  /**
   * This method tests if the current version parameter is the same as or newer than the installed version.
   * 
   * @param installedVersion - The installed version.
   * 
   * @param currentVersion - The version to compare against the installed version.
   * 
   * @return This method will return true if the current version is the same as or newer than the installed version
   *         and false if it's not.
   * 
   * @throws InstallerInfoGatheringException
   */
  public static boolean isNewerVersion(String installedVersion, String currentVersion) throws InstallerInfoGatheringException
  {
    // Only the major and minor parts are compared, so installed "5.1.9" against current "5.1.0"
    // returns true. Installed "6.4" against current "6" returns false, because no branch handles a
    // current version without a minor part.
    if (installedVersion != null && currentVersion != null)
    {
      boolean returnVal = false;
      
      // split takes a regular expression, so the dot is escaped. An empty version splits to one
      // empty part, which parseInt rejects.
      String[] installedVersionValues = installedVersion.split("\\.");
      String[] currentVersionValues = currentVersion.split("\\.");
      
      try
      {
        // Get the Major Value of the Versions.
        int installedMajorVersion = Integer.parseInt(installedVersionValues[0]);
        int currentMajorVersion = Integer.parseInt(currentVersionValues[0]);
        
        // If the current version's major version is greater than the installed version.     
        if (currentMajorVersion > installedMajorVersion)
          returnVal = true;
        // If the major versions are equal, test the minor version.
        else if (currentMajorVersion == installedMajorVersion)
        {
          // If the versions only have a Major version, that is considered equality.
          if (installedVersionValues.length == 1 && currentVersionValues.length == 1)
            returnVal = true;
          // Else test the minor versions if they exist.  
          else if (installedVersionValues.length == 1 && currentVersionValues.length > 1)
            returnVal = true;
          else if (installedVersionValues.length > 1 && currentVersionValues.length > 1)
          {
            // Compare the minor versions.  
            int installedMinorVersion = Integer.parseInt(installedVersionValues[1]);
            int currentMinorVersion = Integer.parseInt(currentVersionValues[1]);
            
            if (currentMinorVersion >= installedMinorVersion)
              returnVal = true;
          }
        }
      }
      catch(NumberFormatException e)
      {
        // Reached when either version has a non-numeric major or minor part.
        throw new InstallerInfoGatheringException("The version " + currentVersion + " contains non-numeric characters");
      }
      
      return returnVal;      
    }
    else
      throw new IllegalArgumentException("The Version supplied cannot be null");
  }
  
  /**
   * This method will execute a command known to the runtime, using the command and
   * arguments to perform that task. This will return a value of true if it completes
   * successfully and a false if it doesn't.
   * 
   * @param command
   *            The command and arguments of the command to execute.
   * @return True if the command was executed successfully and false if the 
   *         command failed to execute.
   * @throws IOException
   * @throws OSException
   */
  public static boolean didCommandExecuteSuccessfully(String[] command) throws IOException, OSException
  {
    boolean returnValue = false;
    
    // Execute the command and do what we came here for.
    int result = executeCommand(command);
    // Only exit code 0 counts as success. executeCommand blocks until the process has exited.
    if (result == 0)
    {
      // Everything is good
      returnValue = true;
    }
        
    return returnValue;
  }
  
  /**
   * Returns true as soon as one line of standard output matches. Pattern.matches must match the
   * whole line, so finding a substring needs ".*" on both sides. IO and OS failures are swallowed
   * and give false.
   */
  public static boolean didCommandOutputContainPattern(String[] command, String searchPatten)
  {
    if (command == null)
      throw new IllegalArgumentException("The command string cannot be null.");
    
    if (searchPatten == null)
      throw new IllegalArgumentException("The pattern to search for cannot be null");
    
    boolean returnValue = false; 
    
    BufferedReader reader = null;
    
    try
    {
      reader = executeCmdAndGetOutput(command);
      
      String line = null;
      
      while ((line = reader.readLine()) != null)
      {
        returnValue = Pattern.matches(searchPatten, line);
        
        if (returnValue)
          break;
      }
      
    }
    catch (IOException e)
    {
      // don't care about this.
    }
    catch (OSException e)
    {
      // don't care about this either.
    }
    finally
    {
      try
      {
        // The reader is only closed here; executeCmdAndGetOutput hands ownership of it to this
        // method.
        if (reader != null)
        {
          reader.close();
          reader = null;
        }
      }
      catch (IOException e)
      {
        // Don't care about this error.
      }
    } 
    
    return returnValue;
  }
  
  /**
   * This method will retrieve the SigarSysInfoUtils object from the InstallerContext, if it exists. 
   * 
   * @param context
   *            This is the Installer context.
   * @return The retrieved SigarSysInfoUtils object and will return null if the object wasn't found.
   */
  public static SigarSysInfoUtils getSigarSysInfoUtilsFromInstallerContext(InstallerContext context)
  {
    if (context == null)
      throw new IllegalArgumentException("The Installer context cannot be null.");
    
    // Returns null when the variable is unset; a value of another type throws ClassCastException.
    SigarSysInfoUtils returnVal = (SigarSysInfoUtils)context.getVariable(ms_sysinfoVarName);
    
    return returnVal;
  }
  
  /**
   * This method will retrieve the InstallerLogger object from the Installer context, if it exists. 
   * 
   * @param context
   *            This is the Installer context.
   * @return The retrieved InstallerLogger object and will return null if the object wasn't found.
   */
  public static InstallerLogger getLoggerFromInstallerContext(Context context)
  {
    if (context == null)
      throw new IllegalArgumentException("The Installer context cannot be null.");
    
    // Returns null when no logger has been stored under "logger"; callers that use the result
    // directly need it to be set.
    InstallerLogger returnVal = (InstallerLogger)context.getVariable(ms_logger);
    
    return returnVal;
  }
  
  /**
   * This checks if the security console installer has completed installation. This will show an error
   * and finish the Installer with exit code 1 if security console installer hasn't finished installation yet.
   * 
   * @param context
   *            The installer context for the installer.
   * @param logger
   *            The logger used to store the installation log entries.
   */
  public static void checkIfInstallerCompleted(Context context, IInstallerLogger logger)
  {
    if (context == null)
      throw new IllegalArgumentException("The context cannot be null.");
    
    if (logger == null)
      throw new IllegalArgumentException("The logger cannot be null.");
    
    // Check if the install completed variable exists.
    if (!context.getBooleanVariable("installSuccess"))
    {
      // If the variable isn't found, something is wrong.
      File productInstallationDir = context.getInstallationDirectory();
      // Look to see if the install4j tempfiles exists.
      File install4jDir = new File(productInstallationDir, ".install4j");
      // Only when installSuccess reads false, .install4j exists and files.log does not is the
      // install treated as unfinished or still running. If .install4j is absent, nothing happens.
      if (install4jDir.exists())
      {
        File fileLogPath = new File(install4jDir, "files.log");
        // If the file isn't there, then install4j is likely running on the system.
        if (!fileLogPath.exists())
        {
          logger.logInfo("isInstallerRunning", "The installer did not finish installation OR the installer is still running. Exiting.");
          Util.showErrorMessage(context.getMessage("InstallError3", 
              context.getCompilerVariable("PRODUCT_ACRONYM"), 
              context.getInstallationDirectory().toString()));
          // Ends the installer with exit code 1, after the error dialog has been shown.
          context.finish(1);
        }
      }
    }
  }
  
  /**
   * This function will check if the running installer is older than the
   * number of days given by the expiry date compiler variable.
   * 
   * @param context
   *            The context running the installer.
   * @param logger
   *            The logger to add log messages to.
   * @param currentTime
   *            The time that represents when the current installer is running.
   * @return True if the installer is too old and false if the installer is ok.
   */
  public static boolean isInstallerTooOld(Context context, IInstallerLogger logger, Calendar currentTime)
  {
    // Test the input parameters.
    if (context == null)
      throw new IllegalArgumentException("The context cannot be null.");
    
    if (logger == null)
      throw new IllegalArgumentException("The logger cannot be null.");
    
    boolean returnValue = false;
    
    String buildDate = context.getCompilerVariable("BUILD_DATE");
    logger.logInfo(InstallerUtils.class, "Build date: " + buildDate);    
    // EXPIRY_DATE is a number of days and BUILD_DATE uses the yyyyMMdd form. A non-numeric expiry
    // throws NumberFormatException, which the catch below does not cover.
    Long expiryTime = Long.parseLong(context.getCompilerVariable("EXPIRY_DATE"));
    
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
    
    
    Calendar buildCal = Calendar.getInstance();
    
    try
    {
      buildCal.setTime(formatter.parse(buildDate));
      
      // 24 * 60 * 60 * 1000 = 86,400,000 ms fits in an int. The division truncates, so 30 days and
      // 23 hours counts as 30. Age equal to the limit still passes because the test is strictly
      // greater.
      long actualExpiryTime = (currentTime.getTimeInMillis() - buildCal.getTimeInMillis()) / (24 * 60 * 60 * 1000);
      // Check if the installer is too old.
      if (actualExpiryTime > expiryTime)
      {
        logger.logInfo("testIfInstallerIsOlderThanDate", "Installer fails the expiry date check. The installer is " + 
            actualExpiryTime + " days old. The expiry date is after " + expiryTime + " days old.");
        returnValue = true;
      }
      else
      {
        logger.logInfo("testIfInstallerIsOlderThanDate", "Installer passed the expiry date check. The installer is " +
            actualExpiryTime + " days old. The expiry date is after " + expiryTime + " days old.");
      }
    }
    catch (ParseException e)
    {
      // Log the parsing failure.
      logger.logError("testIfInstallerIsOlderThanDate", "Could not parse dates. Ignoring the installer date check. Continuing.");
      // An unparsable build date is treated as not too old, so the installer continues.
      returnValue = false;
    }    
    
    return returnValue;
  }
  
  /**
   * This method is responsible for testing the string passed in and validating if it conforms to the format
   * of the port passed in.
   * 
   * @param port
   *            The port to be tested.
   * @return True if the port is a integer and false if it isn't.
   */
  public static boolean isPortInputValid(String port)
  {
    // Digits only, with no range check, so "0" passes. A null port throws.
    return port.matches("[0-9]+");
  }

  
  /**
   * Checks if the supplied port is in the range accepted for ports.
   * 
   * @param port
   *            The port string to validate.
   * @return True if in the range and false if the port is out of range.
   */
  public static boolean isPortInRange(String port)
  {
    boolean returnValue = false;
    // The accepted range is 1024 to 65535, and a leading zero is rejected, so "08080" fails. The
    // first test only needs some digit somewhere; callers pass digit-only strings because
    // Integer.valueOf throws on anything like "80a".
    if (Pattern.matches(".*[0-9].*", port) && Integer.valueOf(port) >= 1024 &&
        Integer.valueOf(port) <= 65535 && port.charAt(0) != '0')
      returnValue = true;
    
    return returnValue;
  }
  
  /**
   * Tests whether the port is available on this machine.
   * 
   * @param context
   *            The context that will give access to the logger from the 
   *            installer.
   * @param port
   *            The port to test for.
   * @return True if the port is available and false if it isn't.
   */
  public static boolean isPortAvailable(Context context, String port)
  {
    // The port must parse as an int. The logger comes from the context variable and is null if it
    // was never stored.
    InstallerLogger logger = getLoggerFromInstallerContext(context);
    PortUtils portUtils = new PortUtils(logger);
    return portUtils.isLocalPortAvailable(Integer.valueOf(port));
  }
  
  /**
   * This method deletes the directory and everything underneath it.
   * 
   * @param context
   *            The context of the installer. This is needed for the logging.
   * @param directory
   *            The path to the directory, relative to the installation directory.
   */
  public static void deleteDirectory(Context context, String directory)
  {
    InstallerLogger logger = getLoggerFromInstallerContext(context);
    // The directory name is resolved against the installation directory. The logger must be set
    // whenever the directory exists, since it is used before the delete.
    File sfcDirectory = context.getInstallationDirectory();
    File installationDir = new File(sfcDirectory, directory);
    
    // Check if directory exists.
    if (installationDir.exists())
    {
      logger.logInfo(installationDir, installationDir + " directory exists, attempting to delete.");
      try
      {
        // Only SecurityException is caught here; it is logged and the method returns normally.
        IOTools.deleteDirectory(installationDir);
      }
      catch(SecurityException e)
      {
        logger.log(e);
      }
    }
  }
  
  /**
   * Writes four integer values under the Tcpip Parameters key, which needs write access to
   * HKEY_LOCAL_MACHINE. The map is a HashMap, so the write order is unspecified; no value depends
   * on another.
   */
  public static void executeWindowsRegistryTCPTweaks()
  {
    // Values written to the Tcpip parameters in the registry.
    Map<String, Integer> registryTweakMap = new HashMap<String, Integer>(4);
    registryTweakMap.put("TcpTimedWaitDelay", 30);
    registryTweakMap.put("MaxFreeTcbs", 3000);
    registryTweakMap.put("MaxUserPort", 65534);
    registryTweakMap.put("StrictTimeWaitSeqCheck", 1);
    
    Iterator<Entry<String, Integer>> registryIterator = registryTweakMap.entrySet().iterator();
    
    while (registryIterator.hasNext())
    {
      Entry<String, Integer> tweak = registryIterator.next();
      WinRegistry.setValue(RegistryRoot.HKEY_LOCAL_MACHINE, "SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters", tweak.getKey(), tweak.getValue());
    }
  }
  
  /**
   * This returns whether the password isn't empty, is at least the given length
   * and doesn't contain whitespace.
   * 
   * @see #isPasswordMinValid(String)
   * 
   * @param password
   *            The password to validate.
   * @param minLength
   *            The minimum length of the password.
   * @return True if the password meets these requirements and false if it doesn't.
   */
  protected static boolean isPasswordMinValid(String password, int minLength)
  {
    // Length is measured on the untrimmed string. find() with the whitespace pattern rejects
    // whitespace at any position, so both "secret 1" and " secret1" fail.
    return (password != null && !password.trim().isEmpty() && password.length() >= minLength
        // Check that there isn't a space in the password.
        && !Pattern.compile(INTERNAL_WHITESPACE_PATTERN).matcher(password).find());
  }
  
  /**
   * This method tests whether the current resolution setting on the system is
   * greater than or equal to the targetted minimum resolution.
   * 
   * @param minRes
   *          The minRes to test in String from such as 640x480.
   * @param toolkit
   * @return True if the system supports the given min resolution.
   */
  protected static boolean isSupportedResolution(String minRes, Toolkit toolkit)
  {
    if (minRes == null || minRes.trim().isEmpty())
      throw new IllegalArgumentException("minRes cannot be null or empty");
    
    // The separator must be a lowercase x. "1024X768" or "1024x" split into one part and throw
    // below, and a part such as " 768" makes parseInt throw.
    String [] dimensions = minRes.split("x");
    
    if (dimensions.length != 2)
      throw new IllegalArgumentException("minRes must be in the form ####x####, e.g. 640x480, 1024x768, 3600x1200");
    
    final int testedXValue = Integer.parseInt(dimensions[0]);
    final int testedYValue = Integer.parseInt(dimensions[1]);
    
    boolean screenMeetsRequirements = false;
    
    try
    {
      // A headless environment reports false instead of throwing, so a run without a display
      // counts as unsupported.
      Dimension screenDimensions = toolkit.getScreenSize();
      
      int xRes = (int)screenDimensions.getWidth();
      int yRes = (int)screenDimensions.getHeight();
      
      screenMeetsRequirements = ((xRes >= testedXValue) && (yRes >= testedYValue));
    }
    catch (HeadlessException e)
    {
      screenMeetsRequirements = false;
    }
    
    return screenMeetsRequirements;
  }
  
  @SuppressWarnings("deprecation") private static int executeCommand(String[] command)throws IOException, OSException
  {
    try
    {
      // The output is discarded, so the process cannot block on a full pipe.
      Process proc = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
      // Blocks until the process exits and returns its exit code. An interrupt is rethrown as
      // OSException.
      return proc.waitFor();
    }
    catch (InterruptedException e)
    {
      throw new OSException("Error executing command[" + StringUtils.join(command) + "]", e);
    }
  }  
  
  @SuppressWarnings("deprecation") private static BufferedReader executeCmdAndGetOutput(String[] command) throws IOException, OSException
  {
    BufferedReader reader = null;
    InputStreamReader isr = null;
    try
    {
      // Standard error is discarded, and standard output is read to its end before the wait, so
      // the process cannot block on a full pipe.
      Process proc = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
      

      isr = new InputStreamReader(new ByteArrayInputStream(proc.getInputStream().readAllBytes()));
      reader = IOTools.bufferReader(isr);
      // The process has exited before the reader is returned. The caller owns the reader and must
      // close it.
      proc.waitFor();
    }
    catch (InterruptedException e)
    {
      throw new OSException("Error executing command[" + StringUtils.join(command) + "]", e);
    }
    return reader;
  }
  
  /**
   * The following method will take in the IOSSystemUtils object already created and will use it to create the appropriate linux distribution utilities
   * object so that we do not have to detect the linux distribution type twice.
   * 
   * @param m_sysUtils The IOSSystemUtils object that is used to detect the operating system type.
   * 
   * @return This method will return a ILinuxDistroUtils object if one is created and part of the supported linux distributions.
   * 
   * @throws UnknownDistroException This exception is thrown when the specific linux distribution type cannot be found.
   */
  protected static ILinuxDistroUtils getDistroUtils(IOSSystemUtils m_sysUtils) throws UnknownDistroException
  {
    // The first matching test wins, so a system for which several tests are true gets the earlier
    // utilities. Debian and Kali share DebianDistroUtils.
    ILinuxDistroUtils distroSpecificUtils = null;
    if (m_sysUtils.isUbuntu())
    {
      //Ubuntu builds.
      distroSpecificUtils = new UbuntuDistroUtils();
    }
    else if (m_sysUtils.isRHEL())
    {
      //RHEL OS found.
      distroSpecificUtils = new RHELDistroUtils();
    }
    else if (m_sysUtils.isSLES())
    {
      //SUSE system found.
      distroSpecificUtils = new SUSEDistroUtils();
    }
    else if (m_sysUtils.isCentOS())
    {
      //CentOS found.
      distroSpecificUtils = new CentOSDistroUtils();
    }
    else if (m_sysUtils.isDebian())
    {
      distroSpecificUtils = new DebianDistroUtils();
    }
    // Kali is handled with the Debian utilities.
    else if (m_sysUtils.isKali())
    {
      distroSpecificUtils = new DebianDistroUtils();
    }
    else
    {
      throw new UnknownDistroException("There is no support for this distribution by the product.");
    }
    return distroSpecificUtils;
  }
}
