package org.pridabex.jmlexec.jack.compiler;

import antlr.CommonAST;

/**
 * Tree node of a parsed handler file. JCHRParser creates it by name through its ASTFactory, so it
 * keeps the public no-argument constructor; pass its name to the parser's setASTNodeClass so that
 * every node, identifiers and literals included, is of this class.
 */
public class JCHRAST extends CommonAST {

  public JCHRAST() {
  }
}
