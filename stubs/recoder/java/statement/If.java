/* Stand-in for recoder's If, which no package registry serves: a condition, kept as text when parsed,
 * with its then branch and its else branch, if any. */
package recoder.java.statement;

import java.util.List;

import recoder.java.Expression;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.Statement;

public class If extends JavaProgramElement implements Statement {

	private final Expression condition;

	private final Then thenBranch;

	private Else elseBranch;

	public If(Expression condition, Then thenBranch) {
		this.condition = condition;
		this.thenBranch = thenBranch;
	}

	public Then getThen() {
		return thenBranch;
	}

	/** Null when the if has no else. */
	public Else getElse() {
		return elseBranch;
	}

	public void setElse(Else elseBranch) {
		this.elseBranch = elseBranch;
	}

	protected List<ProgramElement> children() {
		return elements(condition, thenBranch, elseBranch);
	}

	protected String code() {
		return "if (" + condition.toSource() + ") " + thenBranch.toSource() + (elseBranch == null ? "" : " else " + elseBranch.toSource());
	}

}
