/* Stand-in for recoder's MethodDeclaration, which no package registry serves: a method with its
 * modifiers (type parameters among them), return type, parameters, throws clause and body. */
package recoder.java.declaration;

import java.util.List;

import recoder.java.Identifier;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.SourceVisitor;
import recoder.java.StatementBlock;
import recoder.java.reference.TypeReference;
import recoder.list.generic.ASTArrayList;
import recoder.list.generic.ASTList;

public class MethodDeclaration extends JavaProgramElement implements MemberDeclaration {

	private final ASTList<DeclarationSpecifier> specifiers;

	private final TypeReference typeReference;

	private final Identifier name;

	private final ASTList<ParameterDeclaration> parameters;

	private final Throws exceptions;

	private StatementBlock body;

	/** No parameter when parameters is null. */
	public MethodDeclaration(ASTList<DeclarationSpecifier> specifiers, TypeReference typeReference, Identifier name, ASTList<ParameterDeclaration> parameters, Throws exceptions) {
		this.specifiers = specifiers;
		this.typeReference = typeReference;
		this.name = name;
		// A null list becomes empty here, so getParameters never gives null; recoder keeps the
		// null and counts it as zero parameters.
		this.parameters = parameters == null ? new ASTArrayList<ParameterDeclaration>() : parameters;
		this.exceptions = exceptions;
	}

	public TypeReference getTypeReference() {
		return typeReference;
	}

	public String getName() {
		return name.getText();
	}

	public ASTList<ParameterDeclaration> getParameters() {
		return parameters;
	}

	public int getParameterDeclarationCount() {
		return parameters.size();
	}

	/** Null for a method without body. */
	public StatementBlock getBody() {
		return body;
	}

	public void setBody(StatementBlock body) {
		this.body = body;
	}

	public void accept(SourceVisitor visitor) {
		visitor.visitMethodDeclaration(this);
	}

	protected List<ProgramElement> children() {
		return elements(specifiers, typeReference, name, parameters, exceptions, body);
	}

	protected String code() {
		String throwsClause = exceptions.toSource();
		return join(specifiers, " ", " ") + typeReference.toSource() + " " + name.toSource() + "(" + join(parameters, ", ", "") + ")"
				+ (throwsClause.isEmpty() ? "" : " " + throwsClause) + (body == null ? ";" : " " + body.toSource());
	}

}
