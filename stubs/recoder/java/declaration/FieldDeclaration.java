/* Stand-in for recoder's FieldDeclaration, which no package registry serves: one field with its
 * modifiers and type. */
package recoder.java.declaration;

import java.util.List;

import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.reference.TypeReference;
import recoder.list.generic.ASTList;

public class FieldDeclaration extends JavaProgramElement implements MemberDeclaration {

	private final ASTList<DeclarationSpecifier> specifiers;

	private final TypeReference typeReference;

	/**
	 * One variable only; recoder's FieldDeclaration keeps a list, so int a, b; is one declaration.
	 */
	private final VariableSpecification variable;

	public FieldDeclaration(ASTList<DeclarationSpecifier> specifiers, TypeReference typeReference, VariableSpecification variable) {
		this.specifiers = specifiers;
		this.typeReference = typeReference;
		this.variable = variable;
	}

	protected List<ProgramElement> children() {
		return elements(specifiers, typeReference, variable);
	}

	protected String code() {
		return join(specifiers, " ", " ") + typeReference.toSource() + " " + variable.toSource() + ";";
	}

}
