/* Stand-in for recoder's ProgramElement, which no package registry serves: a node of the syntax tree. */
package recoder.java;

public interface ProgramElement {

	/** The node printed as Java source, its comments first. */
	String toSource();

	void accept(SourceVisitor visitor);

	int getChildCount();

	ProgramElement getChildAt(int index);

}
