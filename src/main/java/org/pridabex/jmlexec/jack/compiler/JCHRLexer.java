package org.pridabex.jmlexec.jack.compiler;

import antlr.CharBuffer;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.NoViableAltForCharException;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

import java.io.Reader;
import java.util.Hashtable;

/**
 * Lexer for handler files, written by hand on ANTLR's CharScanner. Operators: SIMPOP "<=>",
 * PROPOP "==>", MINUSOP "\", ANDOP "&&", EQUALSOP "=". Identifiers may be dotted names. Whitespace,
 * line comments and block comments are skipped, as in Java; line breaks are counted for error
 * messages.
 */
public class JCHRLexer extends antlr.CharScanner implements JCHRParserTokenTypes, TokenStream {

  /** Keyword text to token type, taken from the quoted entries of JCHRParser._tokenNames. */
  private static final Hashtable<String, Integer> keywords = new Hashtable<String, Integer>();
  static {
    for (int i = 0; i < JCHRParser._tokenNames.length; i++) {
      String name = JCHRParser._tokenNames[i];
      if (name.startsWith("\"")) keywords.put(name.substring(1, name.length() - 1), i);
    }
  }

  public JCHRLexer(Reader in) {
    super(new CharBuffer(in));
  }

  /**
   * Skips whitespace and comments, then reads one token; its text is the source text as written.
   * A character no token can start with ends the stream with a TokenStreamRecognitionException.
   */
  public Token nextToken() throws TokenStreamException {
    try {
      while (true) {
        resetText();
        char c = LA(1);
        if (c == EOF_CHAR) {
          uponEOF();
          return makeToken(Token.EOF_TYPE);
        }
        if (c == '\r' || c == '\n') {
          consume();
          // "\r\n" counts as one line break.
          if (c == '\r' && LA(1) == '\n') consume();
          newline();
        }
        else if (Character.isWhitespace(c)) {
          consume();
        }
        else if (c == '/' && LA(2) == '/') {
          while (LA(1) != '\r' && LA(1) != '\n' && LA(1) != EOF_CHAR) consume();
        }
        else if (c == '/' && LA(2) == '*') {
          match("/*");
          while (!(LA(1) == '*' && LA(2) == '/')) {
            if (LA(1) == EOF_CHAR) match("*/");
            char d = LA(1);
            consume();
            if (d == '\n' || d == '\r' && LA(1) != '\n') newline();
          }
          match("*/");
        }
        else {
          Token t = makeToken(token(c));
          t.setText(getText());
          return t;
        }
      }
    }
    catch (RecognitionException e) {
      throw new TokenStreamRecognitionException(e);
    }
    catch (CharStreamException e) {
      if (e instanceof CharStreamIOException) throw new TokenStreamIOException(((CharStreamIOException)e).io);
      throw new TokenStreamException(e.getMessage());
    }
  }

  /** Consumes the token that starts with c and gives its type. */
  private int token(char c) throws RecognitionException, CharStreamException {
    switch (c) {
    case '{': consume(); return LBLOCKPARENT;
    case '}': consume(); return RBLOCKPARENT;
    case '(': consume(); return LARGPARENT;
    case ')': consume(); return RARGPARENT;
    case ';': consume(); return SEMICOLON;
    case ',': consume(); return COMMA;
    case '\\': consume(); return MINUSOP;
    case '&': match("&&"); return ANDOP;
    case '<': match("<=>"); return SIMPOP;
    case '=':
      if (LA(2) != '=') {
        consume();
        return EQUALSOP;
      }
      match("==>");
      return PROPOP;
    case '"': quoted('"'); return STRING_LITERAL;
    case '\'': quoted('\''); return CHAR_LITERAL;
    }
    if (c >= '0' && c <= '9') return number();
    if (Character.isJavaIdentifierStart(c)) {
      consume();
      while (Character.isJavaIdentifierPart(LA(1)) || LA(1) == '.' && Character.isJavaIdentifierStart(LA(2))) consume();
      Integer keyword = keywords.get(getText());
      return keyword == null ? IDENT : keyword;
    }
    throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
  }

  /** A string or character literal; a backslash takes the next character as it is. */
  private void quoted(char quote) throws RecognitionException, CharStreamException {
    match(quote);
    while (LA(1) != quote && LA(1) != '\n' && LA(1) != '\r' && LA(1) != EOF_CHAR) {
      if (LA(1) == '\\') consume();
      consume();
    }
    match(quote);
  }

  /**
   * Digits with an optional fraction and exponent, then an optional suffix, as in Java: "L" makes
   * NUM_LONG, "F" NUM_FLOAT, "D" or a fraction or exponent NUM_DOUBLE, else NUM_INT.
   */
  private int number() throws RecognitionException, CharStreamException {
    int type = NUM_INT;
    digits();
    if (LA(1) == '.' && LA(2) >= '0' && LA(2) <= '9') {
      consume();
      digits();
      type = NUM_DOUBLE;
    }
    if (LA(1) == 'e' || LA(1) == 'E') {
      consume();
      if (LA(1) == '+' || LA(1) == '-') consume();
      digits();
      type = NUM_DOUBLE;
    }
    switch (LA(1)) {
    case 'l': case 'L':
      if (type != NUM_INT) break;
      consume();
      return NUM_LONG;
    case 'f': case 'F':
      consume();
      return NUM_FLOAT;
    case 'd': case 'D':
      consume();
      return NUM_DOUBLE;
    }
    return type;
  }

  private void digits() throws RecognitionException, CharStreamException {
    matchRange('0', '9');
    while (LA(1) >= '0' && LA(1) <= '9') consume();
  }
}
