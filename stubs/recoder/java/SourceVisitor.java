/* Stand-in for recoder's SourceVisitor, which no package registry serves: the visits of the nodes that
 * the transformations look at; each does nothing here. */
package recoder.java;

import recoder.java.declaration.ClassDeclaration;
import recoder.java.declaration.MethodDeclaration;

public abstract class SourceVisitor {

	public void visitPackageSpecification(PackageSpecification packageSpecification) {
	}

	public void visitImport(Import importDeclaration) {
	}

	public void visitClassDeclaration(ClassDeclaration classDeclaration) {
	}

	public void visitMethodDeclaration(MethodDeclaration methodDeclaration) {
	}

}
