/* Stand-in for recoder's Operator, which no package registry serves: a prefix operator on one operand
 * or an infix operator on two, printed without parentheses. */
package recoder.java.expression;

import java.util.List;

import recoder.java.Expression;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;

public class Operator extends JavaProgramElement implements Expression {

	private final String symbol;

	private final Expression[] operands;

	public Operator(String symbol, Expression... operands) {
		this.symbol = symbol;
		this.operands = operands;
	}

	protected List<ProgramElement> children() {
		return elements((Object[]) operands);
	}

	protected String code() {
		return operands.length == 1 ? symbol + operands[0].toSource() : operands[0].toSource() + " " + symbol + " " + operands[1].toSource();
	}

}
