/* Stand-in for recoder's ParameterDeclaration, which no package registry serves: a method parameter. */
package recoder.java.declaration;

import java.util.List;

import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.reference.TypeReference;
import recoder.list.generic.ASTList;

public class ParameterDeclaration extends JavaProgramElement {

	private final ASTList<DeclarationSpecifier> specifiers;

	private final TypeReference typeReference;

	private final boolean varArg;

	private final VariableSpecification variable;

	public ParameterDeclaration(ASTList<DeclarationSpecifier> specifiers, TypeReference typeReference, boolean varArg, VariableSpecification variable) {
		this.specifiers = specifiers;
		this.typeReference = typeReference;
		this.varArg = varArg;
		this.variable = variable;
	}

	public VariableSpecification getVariableSpecification() {
		return variable;
	}

	protected List<ProgramElement> children() {
		return elements(specifiers, typeReference, variable);
	}

	protected String code() {
		return join(specifiers, " ", " ") + typeReference.toSource() + (varArg ? "... " : " ") + variable.toSource();
	}

}
