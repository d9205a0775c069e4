/* Stand-in for recoder's UncollatedReferenceQualifier, which no package registry serves: a name used as
 * an expression. */
package recoder.java.reference;

import java.util.List;

import recoder.java.Expression;
import recoder.java.Identifier;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;

public class UncollatedReferenceQualifier extends JavaProgramElement implements Expression {

	private final Identifier name;

	public UncollatedReferenceQualifier(Identifier name) {
		this.name = name;
	}

	protected List<ProgramElement> children() {
		return elements(name);
	}

	protected String code() {
		return name.toSource();
	}

}
