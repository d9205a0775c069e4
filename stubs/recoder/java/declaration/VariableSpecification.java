/* Stand-in for recoder's VariableSpecification, which no package registry serves: the name of a field or
 * parameter and its initializer, if any. */
package recoder.java.declaration;

import java.util.List;

import recoder.java.Expression;
import recoder.java.Identifier;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;

public class VariableSpecification extends JavaProgramElement {

	private final Identifier identifier;

	private final Expression initializer;

	public VariableSpecification(Identifier identifier, Expression initializer) {
		this.identifier = identifier;
		this.initializer = initializer;
	}

	public Identifier getIdentifier() {
		return identifier;
	}

	protected List<ProgramElement> children() {
		return elements(identifier, initializer);
	}

	protected String code() {
		return identifier.toSource() + (initializer == null ? "" : " = " + initializer.toSource());
	}

}
