/* Stand-in for recoder's TypeReference, which no package registry serves: a type as written, with its
 * name (the simple name of a class or interface type, else the type as written). */
package recoder.java.reference;

import java.util.List;

import recoder.java.Identifier;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;

public class TypeReference extends JavaProgramElement {

	private final Identifier name;

	private final String text;

	public TypeReference(Identifier name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name.getText();
	}

	protected List<ProgramElement> children() {
		return elements(name);
	}

	protected String code() {
		return text;
	}

}
