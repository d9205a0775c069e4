/* Stand-in for recoder's ClassDeclaration, which no package registry serves: a class with its
 * modifiers, name, members and enclosing class; type parameters, extends, implements and permits are
 * kept as text. */
package recoder.java.declaration;

import java.util.List;

import recoder.java.Identifier;
import recoder.java.JavaProgramElement;
import recoder.java.ProgramElement;
import recoder.java.SourceVisitor;
import recoder.list.generic.ASTArrayList;
import recoder.list.generic.ASTList;

public class ClassDeclaration extends JavaProgramElement implements MemberDeclaration {

	private final ASTList<DeclarationSpecifier> specifiers;

	private final Identifier name;

	private final String header;

	private final ClassDeclaration containingClass;

	private final ASTList<MemberDeclaration> members = new ASTArrayList<MemberDeclaration>();

	/** header: the text between the name and the body; containingClass: null for a top level class. */
	public ClassDeclaration(ASTList<DeclarationSpecifier> specifiers, Identifier name, String header, ClassDeclaration containingClass) {
		this.specifiers = specifiers;
		this.name = name;
		this.header = header;
		this.containingClass = containingClass;
	}

	public String getName() {
		return name.getText();
	}

	public ClassDeclaration getContainingClassType() {
		return containingClass;
	}

	public ASTList<MemberDeclaration> getMembers() {
		return members;
	}

	public void accept(SourceVisitor visitor) {
		visitor.visitClassDeclaration(this);
	}

	protected List<ProgramElement> children() {
		return elements(specifiers, name, members);
	}

	protected String code() {
		return join(specifiers, " ", " ") + "class " + name.toSource() + header + " {" + (members.isEmpty() ? "" : "\n\t" + indent(join(members, "\n\n", ""))) + "\n}";
	}

}
