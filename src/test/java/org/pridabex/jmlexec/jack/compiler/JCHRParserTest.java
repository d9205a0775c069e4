/*
 * Runs the ANTLR-generated JCHR lexer and parser on a handler resource and on inline text, and
 * checks the AST against the printed tree and against node types collected by ofType. The parser
 * is subclassed so that recognition errors land in a list rather than the default report. Lexer
 * failures escape as exceptions, while parser failures set errorFlag and leave no tree.
 */
package org.pridabex.jmlexec.jack.compiler;

import static org.junit.Assert.*;

import antlr.RecognitionException;
import antlr.TokenStreamRecognitionException;
import antlr.collections.AST;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JCHRParserTest implements JCHRParserTokenTypes {

  private final List<String> errors = new ArrayList<String>();

  private JCHRParser parse(Reader in) throws Exception {
    // The anonymous subclass overrides reportError so that each error is recorded in order.
    JCHRParser parser = new JCHRParser(new JCHRLexer(in)) {
      public void reportError(RecognitionException e) {
        errors.add(e.toString());
      }
    };
    // Nodes are built as JCHRAST instances.
    parser.setASTNodeClass("org.pridabex.jmlexec.jack.compiler.JCHRAST");
    parser.program();
    return parser;
  }

  /** Texts of the nodes of the given type, in preorder. */
  private static String ofType(AST t, int type) {
    String s = "";
    // Walks each sibling and then its children, so text comes out in preorder with a leading blank
    // per match.
    for (; t != null; t = t.getNextSibling())
      s += (t.getType() == type ? " " + t.getText() : "") + ofType(t.getFirstChild(), type);
    return s;
  }

  @Test
  public void parsesHandlerFile() throws Exception {
    JCHRParser parser = parse(new InputStreamReader(getClass().getResourceAsStream("leq.jchr")));
    assertFalse(parser.errorFlag);
    assertEquals("[]", errors.toString());
    assertEquals(" ( handler leq ( class java.lang.Integer ) ( class java.util.ArrayList )"
        + " ( constraint leq ( , java.lang.Integer java.lang.Integer ) )"
        + " ( constraint size ( , java.util.ArrayList java.lang.Integer ) ) ( constraint done )"
        + " ( rules ( variable java.lang.Integer ( , x y ) ) ( instance java.util.ArrayList list )"
        + " ( <=> ( if ( = x y ) ) ( leq ( , x y ) ) done )"
        + " ( ==> ( && ( leq ( , x y ) ) ( leq ( , y x ) ) ) ( = x y ) )"
        + " ( <=> ( \\ ( leq ( , x y ) ) ( leq ( , x y ) ) ) ( size ( , list ( ( java.lang.Integer ) 0 ) ) duplicate ) )"
        + " ( goal g ( variable java.lang.Integer a ) ( && ( leq ( , a 1 ) ) ( leq ( , 1 a ) ) ) ) )",
        parser.getAST().toStringTree());
    AST root = parser.getAST();
    // Only the "(" of the one cast in the handler file is a TYPECAST node.
    assertEquals(" (", ofType(root, TYPECAST));
    assertEquals(" <=> <=>", ofType(root, SIMPOP));
    assertEquals(" java.lang.Integer java.lang.Integer java.util.ArrayList java.lang.Integer x y leq x y done"
        + " leq x y leq y x x y leq x y leq x y size list leq a leq a", ofType(root, METHODORCONSTRAINT));
  }

  @Test
  public void readsLiteralsAndSkipsComments() throws Exception {
    JCHRParser parser = parse(new StringReader("handler h { // one line\n goal g { p(\"a\\\"b\", 'c', 1,"
        + " 2L, 1.5f, 2.5, 3e2, 4d, /* two\n lines */ true, false, null, csref) }\r\n}"));
    assertFalse(parser.errorFlag);
    String literals = "";
    // Groups are joined with ";", so the NUM_DOUBLE group shows all of 2.5, 3e2 and 4d in one
    // entry.
    for (int type : new int[] { STRING_LITERAL, CHAR_LITERAL, NUM_INT, NUM_LONG, NUM_FLOAT, NUM_DOUBLE,
        LITERAL_true, LITERAL_false, LITERAL_null, LITERAL_csref })
      literals += ofType(parser.getAST(), type) + ";";
    assertEquals(" \"a\\\"b\"; 'c'; 1; 2L; 1.5f; 2.5 3e2 4d; true; false; null; csref;", literals);
  }

  @Test
  public void reportsSyntaxErrors() throws Exception {
    JCHRParser parser = parse(new StringReader("handler h {\n/* a\n b */ class A\n constraint p();\n}"));
    assertTrue(parser.errorFlag);
    assertNull(parser.getAST());
    assertEquals("line 4:2: expecting SEMICOLON, found 'constraint'", errors.get(0));
    try {
      // An illegal character fails in the lexer and is thrown rather than passed to reportError.
      parse(new StringReader("handler h {\n #"));
      fail();
    } catch (TokenStreamRecognitionException e) {
      assertEquals("line 2:2: unexpected char: '#'", e.toString());
    }
  }
}
