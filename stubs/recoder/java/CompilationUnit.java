/* Stand-in for recoder's CompilationUnit, which no package registry serves: package, imports and type
 * declarations of a source file. */
package recoder.java;

import java.util.List;

import recoder.java.declaration.MemberDeclaration;
import recoder.list.generic.ASTList;

public class CompilationUnit extends JavaProgramElement {

	private final PackageSpecification packageSpecification;

	private final ASTList<Import> imports;

	private final ASTList<MemberDeclaration> declarations;

	public CompilationUnit(PackageSpecification packageSpecification, ASTList<Import> imports, ASTList<MemberDeclaration> declarations) {
		this.packageSpecification = packageSpecification;
		this.imports = imports;
		this.declarations = declarations;
	}

	protected List<ProgramElement> children() {
		return elements(packageSpecification, imports, declarations);
	}

	protected String code() {
		return (packageSpecification == null ? "" : packageSpecification.toSource() + "\n\n") + join(imports, "\n", "\n\n")
				+ join(declarations, "\n\n", "\n");
	}

}
