/*
 * Static precondition checks that throw jsoup's ValidationException when a check fails; the
 * variants differ in where the message comes from: a fixed text, the caller's text, or a format
 * filled with a name or arguments. fail throws unconditionally, and illegalState throws
 * IllegalStateException instead.
 */
package app.html;

import apkmanager.stringen.v1.StringDecoder;

import org.jsoup.helper.ValidationException;

public abstract class Validate
{
  public static void fail(String message)
  {
    throw new ValidationException(message);
  }
  
  public static void failIfTrue(boolean condition){
    if (condition) {
      throw new ValidationException(StringDecoder._se_v1("").intern());
    }
  }
  
  
  public static void isTrue(boolean condition)
  {
    if (!condition) {
      throw new ValidationException(StringDecoder._se_v1("").intern());
    }
  }
  
  public static void isTrueWithMessage(boolean condition,String message)
  {
    if (!condition) {
      throw new ValidationException(message);
    }
  }
  
  
  public static void notEmpty(String value){
    // null is tested first so length is never called on null; "" fails as well as null, but " "
    // passes.
    if ((value == null) || (value.length() == 0)) {
      throw new ValidationException(StringDecoder._se_v1("").intern());
    }
  }
  
  
  public static void notEmptyFormatted(String value,String name){
    if ((value == null) || (value.length() == 0)) {
      // The caller's name is put into the fixed format, so the message identifies which value was
      // empty.
      throw new ValidationException(String.format(StringDecoder._se_v1("").intern(), new Object[] { name }));
    }
  }
  
  
  public static void notEmptyWithMessage(String value,String message)
  {
    if ((value == null) || (value.length() == 0)) {
      throw new ValidationException(message);
    }
  }
  
  
  /**
   * Same check as noNullElementsWithMessage, with a fixed message.
   */
  public static void noNullElements(Object[] objects){
    noNullElementsWithMessage(objects, StringDecoder._se_v1("").intern());
  }
  
  public static void noNullElementsWithMessage(Object[] objects, String message){
    // The scan stops at the first null, e.g. {"a", null, "b"} fails on the second element; a null
    // array throws NullPointerException here instead of ValidationException.
    for (Object obj : objects) {
      if (obj == null) {
        throw new ValidationException(message);
      }
    }
  }
  
  public static void notNullFormatted(Object value, String name){
    if (value == null) {
      throw new ValidationException(String.format(StringDecoder._se_v1("").intern(), new Object[] { name }));
    }
  }
  
  
  public static void notNullWithMessage(Object value, String message)
  {
    if (value == null) {
      throw new ValidationException(message);
    }
  }
  
  
  public static void notNull(Object value)
  {
    if (value == null) {
      throw new ValidationException(StringDecoder._se_v1("").intern());
    }
  }


  
  /**
   * Returns its argument so a caller can check and assign in one expression; String.format runs
   * only when obj is null.
   */
  public static Object notNullFormattedArgs(Object obj, String format, Object... args) {
    if (obj == null) {
      throw new ValidationException(String.format(format, args));
    }
    return obj;
  }

  
  public static void illegalState(String message) {
    throw new IllegalStateException(message);
  }
}
