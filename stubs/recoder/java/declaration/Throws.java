/* Stand-in for recoder's Throws, which no package registry serves: the throws clause of a method. */
package recoder.java.declaration;

import java.util.List;

import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.reference.TypeReference;
import recoder.list.generic.ASTList;

public class Throws extends JavaProgramElement {

	private final ASTList<TypeReference> exceptions;

	public Throws(ASTList<TypeReference> exceptions) {
		this.exceptions = exceptions;
	}

	protected List<ProgramElement> children() {
		return elements(exceptions);
	}

	/** Empty when no exception is named. */
	protected String code() {
		return exceptions.isEmpty() ? "" : "throws " + join(exceptions, ", ", "");
	}

}
