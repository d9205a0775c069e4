/* Stand-in for recoder's ExpressionStatement, which no package registry serves: an expression that may
 * stand as a statement, printed with a semicolon there. */
package recoder.java;

public interface ExpressionStatement extends Expression, Statement {
}
