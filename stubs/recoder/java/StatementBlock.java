/* Stand-in for recoder's StatementBlock, which no package registry serves: a block of statements. */
package recoder.java;

import java.util.List;

import recoder.list.generic.ASTList;

public class StatementBlock extends JavaProgramElement implements Statement {

	private final ASTList<Statement> body;

	public StatementBlock(ASTList<Statement> body) {
		this.body = body;
	}

	public ASTList<Statement> getBody() {
		return body;
	}

	protected List<ProgramElement> children() {
		return elements(body);
	}

	protected String code() {
		StringBuilder source = new StringBuilder("{");
		for (Statement statement : body)
			source.append("\n\t").append(indent(statement(statement)));
		return source.append("\n}").toString();
	}

}
