/* Stand-in for recoder's MethodReference, which no package registry serves: the call of a method by its
 * name. */
package recoder.java.reference;

import java.util.List;

import recoder.java.Expression;
import recoder.java.ExpressionStatement;
import recoder.java.Identifier;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.list.generic.ASTList;

public class MethodReference extends JavaProgramElement implements ExpressionStatement {

	private final Identifier name;

	private final ASTList<Expression> arguments;

	public MethodReference(Identifier name, ASTList<Expression> arguments) {
		this.name = name;
		this.arguments = arguments;
	}

	protected List<ProgramElement> children() {
		return elements(name, arguments);
	}

	protected String code() {
		return name.toSource() + "(" + join(arguments, ", ", "") + ")";
	}

}
