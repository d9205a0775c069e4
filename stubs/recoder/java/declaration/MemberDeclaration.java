/* Stand-in for recoder's MemberDeclaration, which no package registry serves: a member of a class. */
package recoder.java.declaration;

import recoder.java.ProgramElement;

public interface MemberDeclaration extends ProgramElement {
}
