/* Stand-in for recoder's CopyAssignment, which no package registry serves: the assignment a = b. */
package recoder.java.expression.operator;

import recoder.java.Expression;
import recoder.java.ExpressionStatement;
import recoder.java.expression.Operator;

public class CopyAssignment extends Operator implements ExpressionStatement {

	public CopyAssignment(Expression lhs, Expression rhs) {
		super("=", lhs, rhs);
	}

}
