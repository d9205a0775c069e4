/* Stand-in for recoder's DeclarationSpecifier, which no package registry serves: a modifier or an
 * annotation of a declaration. */
package recoder.java.declaration;

import recoder.java.ProgramElement;

public interface DeclarationSpecifier extends ProgramElement {
}
