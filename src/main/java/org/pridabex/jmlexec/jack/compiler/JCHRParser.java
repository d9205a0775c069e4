/*
 * Recursive-descent parser that reads a token stream with one token of lookahead and builds a tree
 * of JCHRAST nodes for a handler program. The program holds a handler name, class imports,
 * constraint declarations, an optional rules block and goals. Each grammar method starts a fresh
 * ASTPair, matches its tokens and leaves its finished subtree in the inherited returnAST field,
 * which the caller attaches with addASTChild right after the call returns. A call must therefore
 * be followed by that attach before any other grammar method overwrites returnAST. Every method
 * catches its own RecognitionException, reports it, skips one token, sets errorFlag and returns a
 * null subtree.
 */
package org.pridabex.jmlexec.jack.compiler;

import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;

import java.util.Hashtable;

/**
 * Keyword, operator and literal tokens become nodes only where a method creates them; brackets,
 * parentheses and semicolons are matched but never put into the tree.
 */
public class JCHRParser extends antlr.LLkParser       implements JCHRParserTokenTypes
 {

/**
 * Cleared only at the start of program() and set to true by any method that recovers from an
 * error, so it reports whether any error happened during the last full parse; calling a sub-rule
 * directly leaves any earlier value in place.
 */
public boolean errorFlag;

/**
 * k is the lookahead depth handed to the base parser; the public constructors all pass 1, which
 * every decision below relies on since each one tests only LA(1).
 */
protected JCHRParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  // Token names are used when error messages describe the offending or expected token.
  tokenNames = _tokenNames;
  // The map must exist before the factory is built, because the factory reads the map when it is
  // constructed.
  buildTokenTypeASTClassMap();

  astFactory = new ASTFactory(getTokenTypeToASTClassMap()); // set/change as required
}

/**
 * Convenience form fixing lookahead at one token.
 */
public JCHRParser(TokenBuffer tokenBuf) {
  this(tokenBuf,1);
}

protected JCHRParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();

  astFactory = new ASTFactory(getTokenTypeToASTClassMap()); // set/change as required
}

/**
 * Lexer-driven form, again with one token of lookahead.
 */
public JCHRParser(TokenStream lexer) {
  this(lexer,1);
}

/**
 * Shares input state with another parser, so both read from the same token position.
 */
public JCHRParser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
  buildTokenTypeASTClassMap();

  astFactory = new ASTFactory(getTokenTypeToASTClassMap()); // set/change as required
}

  /**
   * Parses `handler IDENT { classimport* constraintdecl* ruledecl? goaldecl* }` into a tree rooted
   * at the handler keyword, whose children are the name, then imports, constraints, the rules
   * subtree and goals, in that order.
   */
  public final void program() throws RecognitionException, TokenStreamException {
    
    JCHRAST program_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      errorFlag = false;
      AST tmp1_AST = null;
      // The node is created from LT(1) before match() consumes the token; after the match, LT(1)
      // would already be the name.
      tmp1_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp1_AST);
      match(LITERAL_handler);
      AST tmp2_AST = null;
      // Created without a class name, so the node class comes from the factory's type map; the
      // JCHRAST cast requires that class to be JCHRAST or a subclass.
      tmp2_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp2_AST);
      match(IDENT);
      match(LBLOCKPARENT);
      {    // ( ... )*
        _loop3:
        do {
          // Class imports are accepted only at the front; once any other token appears, a later
          // class keyword is not taken here and fails at the rules switch below.
          if ((LA(1)==LITERAL_class)) {
            classimport();
            astFactory.addASTChild(currentAST, returnAST);
          }
          else {
            break _loop3;
          }
          
        } while (true);
      }
      {    // ( ... )*
        _loop5:
        do {
          if ((LA(1)==LITERAL_constraint)) {
            constraintdecl();
            astFactory.addASTChild(currentAST, returnAST);
          }
          else {
            break _loop5;
          }
          
        } while (true);
      }
      {
        // At most one rules block; with none, the next token must already be goal or the closing
        // brace.
        switch ( LA(1)) {
        case LITERAL_rules:
        {
          ruledecl();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case LITERAL_goal:
        case RBLOCKPARENT:
        {
          break;
        }
        default:
        {
          // NoViableAltException is a RecognitionException, so it lands in the catch below rather
          // than escaping the method.
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      {    // ( ... )*
        _loop9:
        do {
          if ((LA(1)==LITERAL_goal)) {
            goaldecl();
            astFactory.addASTChild(currentAST, returnAST);
          }
          else {
            break _loop9;
          }
          
        } while (true);
      }
      match(RBLOCKPARENT);
      // The root is read only after the closing brace matches, so an error anywhere leaves
      // program_AST null and drops the partial tree.
      program_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	// Recovery skips exactly one token and returns; the remaining input is not parsed by this
      	// call.
      	consume();
      errorFlag = true;
      
    }
    returnAST = program_AST;
  }
  
  /**
   * Parses `class IDENT ;` into a class node with the identifier as its only child.
   */
  public final void classimport() throws RecognitionException, TokenStreamException {
    
    JCHRAST classimport_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp3_AST = null;
      tmp3_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp3_AST);
      match(LITERAL_class);
      AST tmp4_AST = null;
      tmp4_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp4_AST);
      match(IDENT);
      match(SEMICOLON);
      classimport_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = classimport_AST;
  }
  
  /**
   * Parses `constraint IDENT ( arglist? ) ;` into a constraint node holding the name and, if
   * present, the comma-nested argument subtree.
   */
  public final void constraintdecl() throws RecognitionException, TokenStreamException {
    
    JCHRAST constraintdecl_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp5_AST = null;
      tmp5_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp5_AST);
      match(LITERAL_constraint);
      AST tmp6_AST = null;
      tmp6_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp6_AST);
      match(IDENT);
      match(LARGPARENT);
      {
        // These are exactly the tokens that can begin termORconstraint; a closing parenthesis
        // means an empty argument list with no child added.
        switch ( LA(1)) {
        case LITERAL_csref:
        case LITERAL_new:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case LARGPARENT:
        case IDENT:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          arglist();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case RARGPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(RARGPARENT);
      match(SEMICOLON);
      constraintdecl_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = constraintdecl_AST;
  }
  
  /**
   * Parses `rules { (variabledecl | instancedecl)* rule* }` into a rules node; declarations may
   * interleave freely but must all precede the first rule.
   */
  public final void ruledecl() throws RecognitionException, TokenStreamException {
    
    JCHRAST ruledecl_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp6_AST = null;
      tmp6_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp6_AST);
      match(LITERAL_rules);
      match(LBLOCKPARENT);
      {
        _loop30:
        do {
          switch ( LA(1)) {
          case LITERAL_variable:
          {
            variabledecl();
            astFactory.addASTChild(currentAST, returnAST);
            break;
          }
          case LITERAL_instance:
          {
            instancedecl();
            astFactory.addASTChild(currentAST, returnAST);
            break;
          }
          default:
          {
            break _loop30;
          }
          }
        } while (true);
      }
      {    // ( ... )*
        _loop33:
        do {
          // A rule begins either with its guard keyword or directly with the opening brace of its
          // head.
          if (((LA(1) == LITERAL_if || LA(1) == LBLOCKPARENT))) {
            rule();
            astFactory.addASTChild(currentAST, returnAST);
          }
          else {
            break _loop33;
          }
          
        } while (true);
      }
      // Any token that neither starts a rule nor closes the block makes this match fail, which
      // discards the whole rules subtree.
      match(RBLOCKPARENT);
      ruledecl_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = ruledecl_AST;
  }
  
  /**
   * Parses `goal IDENT { declarations* constraintlist? }` into a goal node with the name, the
   * declarations and the optional constraint list as children.
   */
  public final void goaldecl() throws RecognitionException, TokenStreamException {
    
    JCHRAST goaldecl_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp7_AST = null;
      tmp7_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp7_AST);
      match(LITERAL_goal);
      AST tmp8_AST = null;
      tmp8_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp8_AST);
      match(IDENT);
      match(LBLOCKPARENT);
      {
        _loop36:
        do {
          switch ( LA(1)) {
          case LITERAL_variable:
          {
            variabledecl();
            astFactory.addASTChild(currentAST, returnAST);
            break;
          }
          case LITERAL_instance:
          {
            instancedecl();
            astFactory.addASTChild(currentAST, returnAST);
            break;
          }
          default:
          {
            break _loop36;
          }
          }
        } while (true);
      }
      {
        // A goal body may be empty, in which case the closing brace follows the declarations
        // directly.
        switch ( LA(1)) {
        case LITERAL_csref:
        case LITERAL_new:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case LARGPARENT:
        case IDENT:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          constraintlist();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case RBLOCKPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(RBLOCKPARENT);
      goaldecl_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = goaldecl_AST;
  }
  
  /**
   * Parses `variable IDENT idlist ;`; the tree is the variable node with the leading identifier
   * and then the idlist subtree, for example `variable T a, b;` gives (variable T (, a b)).
   */
  public final void variabledecl() throws RecognitionException, TokenStreamException {
    
    JCHRAST variabledecl_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp9_AST = null;
      tmp9_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp9_AST);
      match(LITERAL_variable);
      AST tmp10_AST = null;
      tmp10_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp10_AST);
      match(IDENT);
      idlist();
      astFactory.addASTChild(currentAST, returnAST);
      match(SEMICOLON);
      variabledecl_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = variabledecl_AST;
  }
  
  /**
   * Right-recursive list of identifiers: each comma becomes the root over the identifier before it
   * and the rest of the list, so `a, b, c` gives (, a (, b c)) and a single `a` gives just the a
   * node.
   */
  public final void idlist() throws RecognitionException, TokenStreamException {
    
    JCHRAST idlist_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp11_AST = null;
      tmp11_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp11_AST);
      match(IDENT);
      {    // ( ... )?
        switch ( LA(1)) {
        // The list must end at a semicolon, which is left for the caller to match; any other
        // follower is an error.
        case SEMICOLON:
        {
          break;
        }
        case COMMA:
        {
          {
            AST tmp12_AST = null;
            tmp12_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            // The comma is made root after the identifier is added as a child, so that identifier
            // becomes the comma's left child.
            astFactory.makeASTRoot(currentAST, tmp12_AST);
            match(COMMA);
            idlist();
            astFactory.addASTChild(currentAST, returnAST);
          }
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      idlist_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = idlist_AST;
  }
  
  /**
   * Same comma-rooted, right-nested shape as idlist, but the elements are terms and the list must
   * end at a closing parenthesis, so `x, y` gives (, x y).
   */
  public final void arglist() throws RecognitionException, TokenStreamException {
    
    JCHRAST arglist_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      termORconstraint();
      astFactory.addASTChild(currentAST, returnAST);
      {
        switch ( LA(1)) {
        case COMMA:
        {
          {
            AST tmp13_AST = null;
            tmp13_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            astFactory.makeASTRoot(currentAST, tmp13_AST);
            match(COMMA);
            arglist();
            astFactory.addASTChild(currentAST, returnAST);
          }
          break;
        }
        case RARGPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      arglist_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = arglist_AST;
  }
  
  /**
   * Parses `instance IDENT IDENT = new IDENT ( arglist? ) ;`; the tree keeps the instance node,
   * the two leading identifiers and the argument subtree, while the equals sign, the new keyword
   * and the identifier after it are matched without being added.
   */
  public final void instancedecl() throws RecognitionException, TokenStreamException {
    
    JCHRAST instancedecl_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp14_AST = null;
      tmp14_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp14_AST);
      match(LITERAL_instance);
      AST tmp15_AST = null;
      tmp15_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp15_AST);
      match(IDENT);
      AST tmp16_AST = null;
      tmp16_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp16_AST);
      match(IDENT);
      match(EQUALSOP);
      match(LITERAL_new);
      match(IDENT);
      match(LARGPARENT);
      {
        switch ( LA(1)) {
        case LITERAL_csref:
        case LITERAL_new:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case LARGPARENT:
        case IDENT:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          arglist();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case RARGPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(RARGPARENT);
      match(SEMICOLON);
      instancedecl_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = instancedecl_AST;
  }
  
  /**
   * Parses `[guard] { head } op { constraintlist } [IDENT] ;` where op is SIMPOP or PROPOP; the
   * operator ends up as root with children guard (if any), head, body and the optional trailing
   * identifier, in that order.
   */
  public final void rule() throws RecognitionException, TokenStreamException {
    
    JCHRAST rule_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      {
        // A guard is tried only when the next token is the if keyword; otherwise the head's
        // opening brace must come next.
        switch ( LA(1)) {
        case LITERAL_if:
        {
          guard();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case LBLOCKPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(LBLOCKPARENT);
      head();
      astFactory.addASTChild(currentAST, returnAST);
      match(RBLOCKPARENT);
      {
        switch ( LA(1)) {
        case SIMPOP:
        {
          {
            AST tmp17_AST = null;
            tmp17_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            // Making the operator root after guard and head were added pushes those existing
            // children under it, which is how the operator ends up above the earlier parts.
            astFactory.makeASTRoot(currentAST, tmp17_AST);
            match(SIMPOP);
          }
          break;
        }
        case PROPOP:
        {
          {
            AST tmp18_AST = null;
            tmp18_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            astFactory.makeASTRoot(currentAST, tmp18_AST);
            match(PROPOP);
          }
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(LBLOCKPARENT);
      constraintlist();
      astFactory.addASTChild(currentAST, returnAST);
      match(RBLOCKPARENT);
      {
        // The identifier between the body and the semicolon is optional and, when present, becomes
        // the last child.
        switch ( LA(1)) {
        case SEMICOLON:
        {
          break;
        }
        case IDENT:
        {
          {
            AST tmp19_AST = null;
            tmp19_AST = (JCHRAST)astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp19_AST);
            match(IDENT);
          }
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(SEMICOLON);
      rule_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = rule_AST;
  }
  
  /**
   * Right-recursive list of constraints joined by ANDOP, so `a ANDOP b ANDOP c` gives (ANDOP a
   * (ANDOP b c)) and a single constraint is returned without an ANDOP node.
   */
  public final void constraintlist() throws RecognitionException, TokenStreamException {
    
    JCHRAST constraintlist_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      constraint();
      astFactory.addASTChild(currentAST, returnAST);
      {
        switch ( LA(1)) {
        case ANDOP:
        {
          {
            AST tmp20_AST = null;
            tmp20_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            astFactory.makeASTRoot(currentAST, tmp20_AST);
            match(ANDOP);
            constraintlist();
            astFactory.addASTChild(currentAST, returnAST);
          }
          break;
        }
        // The tokens allowed after a list: MINUSOP inside a head, a closing parenthesis at the end
        // of a guard, and a closing brace at the end of a head, body or goal.
        case MINUSOP:
        case RARGPARENT:
        case RBLOCKPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      constraintlist_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = constraintlist_AST;
  }
  
  /**
   * Parses `if ( constraintlist )` into an if node whose only child is the list; the parentheses
   * are dropped.
   */
  public final void guard() throws RecognitionException, TokenStreamException {
    
    JCHRAST guard_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp21_AST = null;
      tmp21_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp21_AST);
      match(LITERAL_if);
      match(LARGPARENT);
      constraintlist();
      astFactory.addASTChild(currentAST, returnAST);
      match(RARGPARENT);
      guard_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = guard_AST;
  }
  
  /**
   * Parses a constraint list optionally followed by MINUSOP and a second list; with MINUSOP
   * present it becomes (MINUSOP first second), otherwise the first list is returned unchanged.
   */
  public final void head() throws RecognitionException, TokenStreamException {
    
    JCHRAST head_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      constraintlist();
      astFactory.addASTChild(currentAST, returnAST);
      {
        switch ( LA(1)) {
        // The first list's own lookahead treats MINUSOP as a legal end, which is what lets control
        // return here to see it.
        case MINUSOP:
        {
          {
            AST tmp22_AST = null;
            tmp22_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            astFactory.makeASTRoot(currentAST, tmp22_AST);
            match(MINUSOP);
            constraintlist();
            astFactory.addASTChild(currentAST, returnAST);
          }
          break;
        }
        case RBLOCKPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      head_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = head_AST;
  }
  
  /**
   * Parses a term optionally followed by EQUALSOP and a second term, giving (EQUALSOP left right)
   * or just the term when no EQUALSOP follows.
   */
  public final void constraint() throws RecognitionException, TokenStreamException {
    
    JCHRAST constraint_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      termORconstraint();
      astFactory.addASTChild(currentAST, returnAST);
      {
        switch ( LA(1)) {
        case EQUALSOP:
        {
          {
            AST tmp23_AST = null;
            tmp23_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
            astFactory.makeASTRoot(currentAST, tmp23_AST);
            match(EQUALSOP);
            termORconstraint();
            astFactory.addASTChild(currentAST, returnAST);
          }
          break;
        }
        case MINUSOP:
        case ANDOP:
        case RARGPARENT:
        case RBLOCKPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      constraint_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = constraint_AST;
  }
  
  /**
   * Parses an optional cast followed by a literal, identifier form or object creation; with no
   * root set, a cast and the term are returned as sibling nodes, cast first, rather than the term
   * nested under the cast.
   */
  public final void termORconstraint() throws RecognitionException, TokenStreamException {
    
    JCHRAST termORconstraint_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      {
        switch ( LA(1)) {
        case LITERAL_new:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case IDENT:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          break;
        }
        // An opening parenthesis here can only start a cast, since no parenthesised expression
        // form exists.
        case LARGPARENT:
        {
          typeCast();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case LITERAL_csref:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      {
        // This switch sees the token after any cast, so a second cast in a row, such as `(A)(B)x`,
        // finds a parenthesis here and is rejected.
        switch ( LA(1)) {
        case LITERAL_csref:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case IDENT:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          constORmethodORconstr();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case LITERAL_new:
        {
          object();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      termORconstraint_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = termORconstraint_AST;
  }
  
  /**
   * Parses `( IDENT )` into one node whose child is the type name; the node comes from the opening
   * parenthesis token.
   */
  public final void typeCast() throws RecognitionException, TokenStreamException {
    
    JCHRAST typeCast_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    AST tmp26_AST = null;
    AST tmp27_AST = null;
    
    try {      // for error handling
      AST tmp25_AST = null;
      tmp25_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp25_AST);
      match(LARGPARENT);
      tmp26_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp26_AST);
      match(IDENT);
      match(RARGPARENT);
      // Only the type changes to TYPECAST after the match; the node keeps the text it took from
      // the parenthesis token.
      tmp25_AST.setType(TYPECAST);
      typeCast_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = typeCast_AST;
  }
  
  /**
   * Builds a single-node tree for the csref keyword, a boolean, null or a literal; otherwise it
   * builds an identifier node, optionally with an argument subtree, retyped as METHODORCONSTRAINT.
   */
  public final void constORmethodORconstr() throws RecognitionException, TokenStreamException {
    
    JCHRAST constORmethodORconstr_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    AST tmp29_AST = null;
    AST tmp30_AST = null;
    
    try {      // for error handling
      {
        switch ( LA(1)) {
        case LITERAL_csref:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          {
            // Each branch makes its token the root of an empty pair, so the returned tree is that
            // one node with no children.
            switch ( LA(1)) {
            case LITERAL_csref:
            {
              AST tmp40_AST = null;
              tmp40_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
              astFactory.makeASTRoot(currentAST, tmp40_AST);
              match(LITERAL_csref);
              break;
            }
            case LITERAL_true:
            {
              AST tmp28_AST = null;
              tmp28_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
              astFactory.makeASTRoot(currentAST, tmp28_AST);
              match(LITERAL_true);
              break;
            }
            case LITERAL_false:
            {
              tmp29_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
              astFactory.makeASTRoot(currentAST, tmp29_AST);
              match(LITERAL_false);
              break;
            }
            case LITERAL_null:
            {
              tmp30_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
              astFactory.makeASTRoot(currentAST, tmp30_AST);
              match(LITERAL_null);
              break;
            }
            case STRING_LITERAL:
            {
              AST tmp31_AST = null;
              tmp31_AST = (JCHRAST)astFactory.create(LT(1));
              astFactory.makeASTRoot(currentAST, tmp31_AST);
              match(STRING_LITERAL);
              break;
            }
            case NUM_INT:
            {
              AST tmp32_AST = null;
              tmp32_AST = (JCHRAST)astFactory.create(LT(1));
              astFactory.makeASTRoot(currentAST, tmp32_AST);
              match(NUM_INT);
              break;
            }
            case NUM_FLOAT:
            {
              AST tmp33_AST = null;
              tmp33_AST = (JCHRAST)astFactory.create(LT(1));
              astFactory.makeASTRoot(currentAST, tmp33_AST);
              match(NUM_FLOAT);
              break;
            }
            case NUM_LONG:
            {
              AST tmp34_AST = null;
              tmp34_AST = (JCHRAST)astFactory.create(LT(1));
              astFactory.makeASTRoot(currentAST, tmp34_AST);
              match(NUM_LONG);
              break;
            }
            case NUM_DOUBLE:
            {
              AST tmp35_AST = null;
              tmp35_AST = (JCHRAST)astFactory.create(LT(1));
              astFactory.makeASTRoot(currentAST, tmp35_AST);
              match(NUM_DOUBLE);
              break;
            }
            case CHAR_LITERAL:
            {
              AST tmp36_AST = null;
              tmp36_AST = (JCHRAST)astFactory.create(LT(1));
              astFactory.makeASTRoot(currentAST, tmp36_AST);
              match(CHAR_LITERAL);
              break;
            }
            default:
            {
              throw new NoViableAltException(LT(1), getFilename());
            }
            }
          }
          constORmethodORconstr_AST = (JCHRAST)currentAST.root;
          break;
        }
        case IDENT:
        {
          {
            AST tmp37_AST = null;
            tmp37_AST = (JCHRAST)astFactory.create(LT(1));
            astFactory.makeASTRoot(currentAST, tmp37_AST);
            match(IDENT);
            {
              // A bare identifier ends at any token that may follow a term inside constraints,
              // lists or arguments; only an opening parenthesis continues it into a call form.
              switch ( LA(1)) {
              case MINUSOP:
              case ANDOP:
              case EQUALSOP:
              case COMMA:
              case RARGPARENT:
              case RBLOCKPARENT:
              {
                break;
              }
              case LARGPARENT:
              {
                {
                  match(LARGPARENT);
                  {
                    switch ( LA(1)) {
                    case LITERAL_csref:
                    case LITERAL_new:
                    case LITERAL_true:
                    case LITERAL_false:
                    case LITERAL_null:
                    case LARGPARENT:
                    case IDENT:
                    case STRING_LITERAL:
                    case NUM_INT:
                    case NUM_FLOAT:
                    case NUM_LONG:
                    case NUM_DOUBLE:
                    case CHAR_LITERAL:
                    {
                      arglist();
                      astFactory.addASTChild(currentAST, returnAST);
                      break;
                    }
                    // Empty parentheses add no child, so `f` and `f()` both yield the same
                    // childless METHODORCONSTRAINT node.
                    case RARGPARENT:
                    {
                      break;
                    }
                    default:
                    {
                      throw new NoViableAltException(LT(1), getFilename());
                    }
                    }
                  }
                  match(RARGPARENT);
                }
                break;
              }
              default:
              {
                throw new NoViableAltException(LT(1), getFilename());
              }
              }
            }
            // The retyping happens after any arguments are attached and applies to every
            // identifier branch, bare or called; the node keeps the identifier's text.
            tmp37_AST.setType(METHODORCONSTRAINT);
            constORmethodORconstr_AST = (JCHRAST)currentAST.root;
          }
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = constORmethodORconstr_AST;
  }
  
  /**
   * Parses `new IDENT ( arglist? )` into a new node with the class identifier and, if present, the
   * argument subtree as children.
   */
  public final void object() throws RecognitionException, TokenStreamException {
    
    JCHRAST object_AST = null;
    returnAST = null;
    ASTPair currentAST = new ASTPair();
    
    try {      // for error handling
      AST tmp38_AST = null;
      tmp38_AST = (JCHRAST)astFactory.create(LT(1),"org.pridabex.jmlexec.jack.compiler.JCHRAST");
      astFactory.makeASTRoot(currentAST, tmp38_AST);
      match(LITERAL_new);
      AST tmp39_AST = null;
      tmp39_AST = (JCHRAST)astFactory.create(LT(1));
      astFactory.addASTChild(currentAST, tmp39_AST);
      match(IDENT);
      match(LARGPARENT);
      {
        switch ( LA(1)) {
        case LITERAL_csref:
        case LITERAL_new:
        case LITERAL_true:
        case LITERAL_false:
        case LITERAL_null:
        case LARGPARENT:
        case IDENT:
        case STRING_LITERAL:
        case NUM_INT:
        case NUM_FLOAT:
        case NUM_LONG:
        case NUM_DOUBLE:
        case CHAR_LITERAL:
        {
          arglist();
          astFactory.addASTChild(currentAST, returnAST);
          break;
        }
        case RARGPARENT:
        {
          break;
        }
        default:
        {
          throw new NoViableAltException(LT(1), getFilename());
        }
        }
      }
      match(RARGPARENT);
      object_AST = (JCHRAST)currentAST.root;
    }
    catch (RecognitionException e) {
      	reportError(e);
      	consume();
      errorFlag = true;
      
    }
    returnAST = object_AST;
  }
  
  
  /**
   * Indexed by token type number, so positions must stay aligned with the values in
   * JCHRParserTokenTypes; some entries are readable phrases so error messages can name the
   * expected kind of token.
   */
  public static final String[] _tokenNames = {
    "<0>",
    "EOF",
    "<2>",
    "NULL_TREE_LOOKAHEAD",
    "TYPECAST",
    "METHODORCONSTRAINT",
    "\"csref\"",
    "\"handler\"",
    "\"rules\"",
    "\"goal\"",
    "\"if\"",
    "\"new\"",
    "\"variable\"",
    "\"constraint\"",
    "\"instance\"",
    "\"class\"",
    "\"true\"",
    "\"false\"",
    "\"null\"",
    "SIMPOP",
    "PROPOP",
    "MINUSOP",
    "ANDOP",
    "EQUALSOP",
    "SEMICOLON",
    "COMMA",
    "LARGPARENT",
    "RARGPARENT",
    "LBLOCKPARENT",
    "RBLOCKPARENT",
    "an identifer",
    "a string",
    "an integer",
    "NUM_FLOAT",
    "NUM_LONG",
    "NUM_DOUBLE",
    "a character",
    "WS",
    "SL_COMMENT",
    "ML_COMMENT",
    "INT_SUFFIX",
    "LONG_SUFFIX",
    "FLOAT_SUFFIX",
    "DOUBLE_SUFFIX",
    "EXPONENT"
  };
  
/**
 * Maps the listed token types to JCHRAST for factory calls that give no class name; types absent
 * here, such as identifiers and literals, fall back to the factory's default node class. Each
 * constructor calls this before creating the factory.
 */
protected void buildTokenTypeASTClassMap() {
  tokenTypeToASTClassMap=new Hashtable();
  tokenTypeToASTClassMap.put(new Integer(TYPECAST), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(METHODORCONSTRAINT), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(SIMPOP), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(PROPOP), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(MINUSOP), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(ANDOP), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(EQUALSOP), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(SEMICOLON), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(COMMA), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(LARGPARENT), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(RARGPARENT), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(LBLOCKPARENT), JCHRAST.class);
  tokenTypeToASTClassMap.put(new Integer(RBLOCKPARENT), JCHRAST.class);
}
 }
