/* Part of the recoder stand-in (no recoder class): a statement the stand-in does not model (a loop, a
 * try, a switch, a labelled or synchronized statement), kept as its source text but for the statements
 * it holds, which are nodes of their own. */
package recoder.java;

import java.util.List;

public class StatementText extends JavaProgramElement implements Statement {

	/** The text before each held statement, then the text after the last one. */
	private final List<String> texts;

	private final List<Statement> statements;

	public StatementText(List<String> texts, List<Statement> statements) {
		this.texts = texts;
		this.statements = statements;
	}

	protected List<ProgramElement> children() {
		return elements(statements);
	}

	protected String code() {
		StringBuilder source = new StringBuilder(texts.get(0));
		for (int i = 0; i < statements.size(); i++)
			source.append(statement(statements.get(i))).append(texts.get(i + 1));
		return source.toString();
	}

}
