/*
 * Shared static values for HTML handling: a charset and its name, a character array, a compiled
 * pattern and a parsed jsoup selector, all built once when the class is initialised.
 * Charset.forName throws for an unsupported name, which would fail that initialisation.
 */
package app.html;

import apkmanager.stringen.v1.StringDecoder;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

public abstract class HtmlConstants
{
  public static final Charset defaultCharset=Charset.forName(StringDecoder._se_v1("").intern());
  
  /**
   * Taken from the Charset itself, so it is the canonical name rather than an alias.
   */
  static final String defaultCharsetName=defaultCharset.name();
  
  private static final char[] specialChars=StringDecoder._se_v1("").intern().toCharArray();
  
  private static final Pattern pattern=Pattern.compile(StringDecoder._se_v1("").intern());
  
  private static final Evaluator rootSelector=QueryParser.parse(StringDecoder._se_v1("").intern());
}
