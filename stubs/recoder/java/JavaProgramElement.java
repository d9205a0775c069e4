/* Stand-in for recoder's JavaProgramElement, which no package registry serves: the comments of a node,
 * its children and the printing the nodes share. */
package recoder.java;

import java.util.ArrayList;
import java.util.List;

import recoder.list.generic.ASTList;

public abstract class JavaProgramElement implements ProgramElement {

	private ASTList<Comment> comments;

	public ASTList<Comment> getComments() {
		return comments;
	}

	public void setComments(ASTList<Comment> comments) {
		this.comments = comments;
	}

	public String toSource() {
		StringBuilder source = new StringBuilder();
		if (comments != null)
			for (Comment comment : comments)
				source.append(comment.toSource()).append('\n');
		return source.append(code()).toString();
	}

	/** The node printed without its comments. */
	protected abstract String code();

	/** Children in source order; none unless a node says otherwise. */
	protected List<ProgramElement> children() {
		return List.of();
	}

	public int getChildCount() {
		return children().size();
	}

	public ProgramElement getChildAt(int index) {
		return children().get(index);
	}

	public void accept(SourceVisitor visitor) {
	}

	/** The elements and the elements of the lists among parts, nulls left out. */
	protected static List<ProgramElement> elements(Object... parts) {
		List<ProgramElement> elements = new ArrayList<ProgramElement>();
		for (Object part : parts) {
			if (part instanceof List)
				for (Object element : (List<?>) part)
					elements.add((ProgramElement) element);
			else if (part != null)
				elements.add((ProgramElement) part);
		}
		return elements;
	}

	/** The sources joined by separator, followed by after; empty for no element. */
	protected static String join(List<? extends ProgramElement> elements, String separator, String after) {
		StringBuilder source = new StringBuilder();
		for (ProgramElement element : elements)
			source.append(source.length() == 0 ? "" : separator).append(element.toSource());
		return elements.isEmpty() ? "" : source.append(after).toString();
	}

	/** A statement's source; an expression used as a statement gets its semicolon. */
	protected static String statement(Statement statement) {
		return statement.toSource() + (statement instanceof ExpressionStatement ? ";" : "");
	}

	/** The source with a tab before every line but the first, empty lines left empty. */
	protected static String indent(String source) {
		return source.replaceAll("\n(?!\n)", "\n\t");
	}

}
