package org.pridabex.jmlexec.jack.compiler;

/**
 * Token type numbers shared by JCHRLexer and JCHRParser. Each value is the index of its name in
 * JCHRParser._tokenNames; keywords are named LITERAL_ followed by their text.
 */
public interface JCHRParserTokenTypes {
  int EOF = 1;
  int NULL_TREE_LOOKAHEAD = 3;
  int TYPECAST = 4;
  int METHODORCONSTRAINT = 5;
  int LITERAL_csref = 6;
  int LITERAL_handler = 7;
  int LITERAL_rules = 8;
  int LITERAL_goal = 9;
  int LITERAL_if = 10;
  int LITERAL_new = 11;
  int LITERAL_variable = 12;
  int LITERAL_constraint = 13;
  int LITERAL_instance = 14;
  int LITERAL_class = 15;
  int LITERAL_true = 16;
  int LITERAL_false = 17;
  int LITERAL_null = 18;
  int SIMPOP = 19;
  int PROPOP = 20;
  int MINUSOP = 21;
  int ANDOP = 22;
  int EQUALSOP = 23;
  int SEMICOLON = 24;
  int COMMA = 25;
  int LARGPARENT = 26;
  int RARGPARENT = 27;
  int LBLOCKPARENT = 28;
  int RBLOCKPARENT = 29;
  int IDENT = 30;
  int STRING_LITERAL = 31;
  int NUM_INT = 32;
  int NUM_FLOAT = 33;
  int NUM_LONG = 34;
  int NUM_DOUBLE = 35;
  int CHAR_LITERAL = 36;
  int WS = 37;
  int SL_COMMENT = 38;
  int ML_COMMENT = 39;
  int INT_SUFFIX = 40;
  int LONG_SUFFIX = 41;
  int FLOAT_SUFFIX = 42;
  int DOUBLE_SUFFIX = 43;
  int EXPONENT = 44;
}
